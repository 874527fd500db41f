/*
 * Shows a list of DataInstaPost records in a RecyclerView, and each row shows a thumbnail, an
 * optional caption and a play overlay. onCreateViewHolder inflates a row, and MyViewHolder looks
 * up its views once. onBindViewHolder then fills those views from the item at the given position
 * in this adapter's own items list. The thumbnail is first requested from Picasso's cache only,
 * and a second request that may use the network is made from the first request's error callback.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.DataInstaPost;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class InstaAdapterPost extends RecyclerView.Adapter<InstaAdapterPost.MyViewHolder> {
  Context context;


    /**
     * Keeps the row's views so each id lookup runs once per inflated row, not on every bind; image
     * takes the thumbnail and video the play icon shown over posts that are not images.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView message, likes;

        ImageView image, video;

        public MyViewHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.message);
            likes = (TextView) view.findViewById(R.id.likes);
            image=(ImageView) view.findViewById(R.id.videoimage);
            video=(ImageView) view.findViewById(R.id.play);
         }
    }

    Integer total = 0;
    Integer total_quantity=0;


    /**
     * Static, so the list handed to the most recent constructor replaces it for every instance;
     * getItemCount and onBindViewHolder read this adapter's own list instead.
     */
    public static List<DataInstaPost> fbvideoslist;
    private final List<DataInstaPost> items;

    /**
     * The caller's list reference is stored, not copied, so later changes to that list show up
     * here after the adapter is notified.
     */
    public InstaAdapterPost(Context context, List<DataInstaPost> fbvideoslists) {
        fbvideoslist = fbvideoslists;
        items = fbvideoslists;

        this.context = context;
        // Replaces the static map with a new empty one, so creating any instance clears it for all
        // instances.
        list = new HashMap<>();
        products = new HashMap<>();
    }

    ImageView delete_video;
    public static HashMap<Integer, Integer> list = new HashMap<>();
    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still applies the layout params from the XML.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_instapost_data, parent, false);

        return new MyViewHolder(itemView);
    }

    private Random mRandom = new Random();

    Integer count = 0;

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final DataInstaPost fbvideos = items.get(position);
        // Any type other than "image", compared ignoring case, keeps the play overlay visible and
        // hides the caption view.
        if(fbvideos.getType().equalsIgnoreCase("image")) {
            holder.video.setVisibility(View.GONE);

            try
            {
                // A caption whose text is the literal string "null" counts as absent; a missing
                // caption object throws here instead, and the catch below hides the caption as
                // well.
                if(fbvideos.getCaption().getText().equals("null"))
                {
                    holder.message.setVisibility(View.GONE);
                }
                else
                {
                    holder.message.setVisibility(View.VISIBLE);
                    holder.message.setText(""+fbvideos.getCaption().getText());

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Every branch sets the caption's visibility, because rows are recycled and would
                // otherwise keep the previous post's state.
                holder.message.setVisibility(View.GONE);
            }
        }
            else{
            holder.video.setVisibility(View.VISIBLE);
            holder.message.setVisibility(View.GONE);

        }
        // Try the cached image first, then fall back to the network
        try {

            // A width of 0 with a fixed height lets Picasso scale by height and keep the aspect
            // ratio; getDimension turns the dp_200 dimension into pixels for the current screen
            // density, and OFFLINE limits this first request to the memory and disk caches.
            Picasso.with(context)
                    .load(fbvideos.getImages().getStandardResolution().getUrl())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.bg))
                    .resize(0,(int) context.getResources().getDimension(R.dimen.dp_200))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The retry leaves out the offline policy so it may reach the network,
                            // and it uses the same placeholder and size so the row looks the same
                            // whichever request succeeds.
                            Picasso.with(context)
                                    .load(fbvideos.getImages().getStandardResolution().getUrl())
                                    .placeholder(ContextCompat.getDrawable(context, R.drawable.bg))
                                    .resize(0,(int) context.getResources().getDimension(R.dimen.dp_200))
                                    .into(holder.image, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            // A second failure is only logged, and the placeholder
                                            // stays in the view.
                                            Log.v("Picasso", "Could not fetch image");

                                        }
                                    });

                        }
                    });
        } catch (Exception e) {
            // Catches failures thrown while the request is built, for example a null images or
            // resolution object; the image view is then left unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        // The count comes from this instance's list, not the static one, so two adapters with
        // different lists each report their own size.
        return items.size();
    }


}
