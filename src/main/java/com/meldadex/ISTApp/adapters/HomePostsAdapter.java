/*
 * Binds a list of PostModelPost entries to home post cards, each with a description, an image area
 * and a play marker. Text posts get a solid background colour from the model, with their
 * description shown over it. Other posts get a transparent background and an image loaded by
 * Picasso: the post image, or the video thumbnail when the image string is empty. Post images are
 * tried from Picasso's offline cache first, then once more without that restriction if the first
 * attempt fails. Building an adapter resets the static list map shared by the class.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HomePostsAdapter extends RecyclerView.Adapter<HomePostsAdapter.MyViewHolder> {

    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    /**
     * Static, so one map is shared by the whole class; each constructor call replaces it with a
     * new empty map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;
    private List<PostModelPost> offerslist;
    private Random mRandom = new Random();

    Context context;
    Integer count = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,posttext;
        public TextView date, time;
        public TextView cost;
        public TextView desc;
        public TextView details,link;
        public TextView productname;
        RelativeLayout frameLayout;
        public TextView increment, decrement, quantity;
        ImageView product_image,delete_video,play;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.post);
            posttext = (TextView) view.findViewById(R.id.posttext);
            product_image = (ImageView) view.findViewById(R.id.imageyoutube);
            play = (ImageView) view.findViewById(R.id.play);
        }
    }


    @DebugLog
    public HomePostsAdapter(Context context, List<PostModelPost> moviesList) {
        this.offerslist = moviesList;
        this.context = context;
        // Replaces the class-wide static map, so maps taken from an earlier adapter are no longer
        // this one.
        list = new HashMap<>();
        products = new HashMap<>();
    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_posts, parent, false);


        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final PostModelPost offers = offerslist.get(position);



        // The title view always shows the description, whatever the post type.
        holder.title.setText(offers.getPostDescription());

        if(offers.getPostType().equals("text")){

            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // for other strings; this line sits outside any try.
            holder.product_image.setBackgroundColor(Color.parseColor(offers.getBackground_color()));
            holder.posttext.setText(offers.getPostDescription());
            holder.posttext.setVisibility(View.VISIBLE);
        }
        else{
            // An alpha of 00 makes this fully transparent, which clears a colour left by a text
            // post on a recycled holder.
            holder.product_image.setBackgroundColor(Color.parseColor("#00ffffff"));
            holder.posttext.setVisibility(View.GONE);
        }

       try {
            // The play marker shows only for posts whose type is exactly "video".
            if(offers.getPostType().equals("video")&&!offers.getPostType().equals(null)){

                holder.play.setVisibility(View.VISIBLE);
            }
            else {
                holder.play.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An empty image string means there is no post image, so non-text posts fall back to
            // the video thumbnail.
            if(offers.getImage().equals("")){

                if( !offers.getPostType().equals("text")) {


                    // A width of 0 tells Picasso to scale the width to keep the aspect ratio, with
                    // the height fixed at dp_200 in pixels.
                    Picasso.with(context).load(offers.getVideo_thumbnail())
                            .resize(
                                    0, (int) context.getResources().getDimension(R.dimen.dp_200))
                            .into(holder.product_image);
                }
                else {
                    // Cancelling a pending load stops an image requested by an earlier binding of
                    // this recycled holder from arriving later over a text post.
                    Picasso.with(context).cancelRequest(holder.product_image);
                    holder.product_image.setImageDrawable(null);
                }
            }
            else{

                // try the cached copy first, then fall back to the network
                Picasso.with(context).load(offers.getImage())
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder2))
                        .resize(
                                0,
                                (int) context.getResources().getDimension(R.dimen.dp_200)) // resizes the image to these dimensions (in pixel)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(holder.product_image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Retries with the default network policy, so the image may now
                                // come from the network; it uses the same placeholder and size as
                                // the cache attempt.
                                Picasso.with(context).load(offers.getImage())
                                        .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder2))
                                        .resize(
                                                0, (int) context.getResources().getDimension(R.dimen.dp_200))

                                        .into(holder.product_image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // After the second failure the placeholder stays and
                                                // the failure is only logged.
                                                Log.v("Picasso","Could not fetch image");
                                            }
                                        });


                            }
                        });
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return offerslist.size();
    }

}
