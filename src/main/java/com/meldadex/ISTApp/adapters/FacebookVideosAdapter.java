/*
 * Shows a list of VideoData cards in a RecyclerView, each with a thumbnail and a title, and hides
 * the delete icon on every card. The thumbnail is the first entry of the video's thumbnail data.
 * Picasso loads it from its offline cache first and from the network only if that fails. Bind and
 * count both read the static list, so every instance shows the list passed to the most recent
 * constructor.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.facebookmodel.VideoData;
import com.meldadex.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FacebookVideosAdapter extends RecyclerView.Adapter<FacebookVideosAdapter.MyViewHolder> {
    public static List<VideoData> fbvideoslist;
    Context context;
    public static HashMap<Integer,Integer> list=new HashMap<Integer,Integer>();
    Integer total_quantity=0;
    Integer total=0;
    private Random mRandom = new Random();
    Integer count=0;
    ImageView  delete_video;

    HashMap<Integer,HashMap<Integer,Integer>> products;
    HashMap<Integer,Integer> quantity_data;

    @DebugLog
    public FacebookVideosAdapter(Context context, List<VideoData> fbvideoslist) {
        this.fbvideoslist = fbvideoslist;
        this.context=context;
        // Each constructor replaces the shared static map with an empty one.
        this.list=new HashMap<>();
        this.products=new HashMap<>();
    }

    @DebugLog
    @Override
    public FacebookVideosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same home screen video card layout.
        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_card_home_screen, parent, false);


        return new FacebookVideosAdapter.MyViewHolder(itemView);
    }


    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(FacebookVideosAdapter.MyViewHolder holder, final int position) {
        // Indexes the static list, which must still hold at least position + 1 items.
        final VideoData fbvideos = fbvideoslist.get(position);

        // If a video has no thumbnail data, the call throws here and the exception is printed. No
        // Picasso request is made, so the image view keeps whatever it last showed.
        try {
            // Try the offline cache first, then fall back to the network
            Picasso.with(context).load(fbvideos.getThumbnails().getData().get(0).getUri()).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(holder.product_image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retries without the offline policy so the thumbnail can come from the
                    // network. Width 0 keeps the aspect ratio at the dp_200 height. A second
                    // failure is only logged, and the placeholder stays.
                    Picasso.with(context).load(fbvideos.getThumbnails().getData().get(0).getUri())
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                            .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                            .into(holder.product_image, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    Log.v("Picasso", "Could not fetch image");
                                }
                            });


                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();

        }

        // If reading the title throws a NullPointerException, the title is cleared so the card
        // does not keep a recycled title.
        try {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(fbvideos.getTitle());
        }
        catch ( NullPointerException e)
        {
            holder.title.setText("");
            e.printStackTrace();

        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        // Counts the static list, the same list that bind indexes.
        return fbvideoslist.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView details;
        public TextView cost;
        public TextView increment,decrement;
        public TextView quantity;
        public TextView productname;
        public TextView link;
        public TextView date,time;

        RelativeLayout frameLayout;

        ImageView product_image;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
             title = (TextView) view.findViewById(R.id.textView6);
             // Stores the delete icon in the adapter's field, which ends up holding the icon from
             // the most recently created holder; the icon is hidden right away on every card.
             delete_video=(ImageView)view.findViewById(R.id.delete_product);
             product_image=(ImageView)view.findViewById(R.id.imageyoutube);
             delete_video.setVisibility(View.GONE);
        }
    }


}
