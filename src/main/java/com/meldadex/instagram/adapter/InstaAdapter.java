/*
 * Fills a RecyclerView with DataInstaPost items, one row per post. onCreateViewHolder inflates one
 * of two row layouts according to a flag on the DigitalDukaan singleton, and MyViewHolder finds
 * its views once. onBindViewHolder shows the caption only on image posts. Other posts get a play
 * icon and a click that opens InstaVideoActivity with the standard-resolution video URL.
 * Thumbnails load through Picasso from the local cache first, then with the default policy.
 */
package com.meldadex.instagram.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.DataInstaPost;
import com.meldadex.instagram.InstaVideoActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class InstaAdapter extends RecyclerView.Adapter<InstaAdapter.MyViewHolder> {
    Context context;
    /**
     * This list is static, so each new adapter replaces it for every instance; getItemCount and
     * onBindViewHolder read this adapter's own list instead.
     */
    public static List<DataInstaPost> fbvideoslist;
    /**
     * Holds the caller's list itself, not a copy, so later edits to that list change what
     * getItemCount reports.
     */
    private final List<DataInstaPost> items;
    /**
     * Static, and replaced by a new empty map in every constructor call, so all adapters share the
     * newest one.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    ImageView delete_video;
    HashMap<Integer, Integer> quantity_data;
    Integer total = 0;
    Integer total_quantity = 0;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    private Random mRandom = new Random();

    Integer count = 0;

    @DebugLog
    public InstaAdapter(Context context, List<DataInstaPost> fbvideoslist) {
        // Writes the static field through this; this adapter keeps its own reference as well.
        this.fbvideoslist = fbvideoslist;
        this.items = fbvideoslist;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<>();


    }


    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // viewType is ignored: the layout follows the flag when a holder is created, and recycled
        // holders keep it. Both layouts need the ids message, videoimage and play, which binding
        // uses without null checks.
        View itemView;
        if (!DigitalDukaan.getInstance().isInstaHomeadapter())
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_insta, parent, false);
        else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_insta_home, parent, false);
        }


        return new MyViewHolder(itemView);
    }

    /**
     * Adds min to nextInt(max), so the result lies in [min, max + min): max 10 and min 3 give 3 to
     * 12. max must be positive or nextInt throws IllegalArgumentException.
     */
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }


    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder,  int position) {

        // position comes from the RecyclerView and must stay below items.size(), which
        // getItemCount reports.
        final DataInstaPost fbvideos = items.get(position);

        // Case-insensitive; every other type, video included, takes the else branch.
        if (fbvideos.getType().equalsIgnoreCase("image")) {
            // Holders are recycled, so a play icon shown by an earlier video binding must be
            // hidden here.
            holder.video.setVisibility(View.GONE);

            try {
                // Text "null" counts as no caption; a null caption object throws, and the catch
                // hides the message too.
                if (fbvideos.getCaption().getText().equals("null")) {
                    holder.message.setVisibility(View.GONE);

                } else {
                    holder.message.setVisibility(View.VISIBLE);

                    holder.message.setText("" + fbvideos.getCaption().getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.message.setVisibility(View.GONE);

            }

        } else {
            // Only video posts show the play overlay; any caption from an earlier image post is
            // hidden on this recycled holder.
            holder.video.setVisibility(View.VISIBLE);
            holder.message.setVisibility(View.GONE);

        }

        try {
            // Each bind replaces the recycled holder's listener with one bound to this post; the
            // try covers only registration, not exceptions thrown later inside onClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fbvideos.getType().equalsIgnoreCase("image")) {

                    } else {

                        Intent intent = new Intent(context, InstaVideoActivity.class);
                        intent.putExtra("video", fbvideos.getVideos().getStandardResolution().getUrl());
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {


            // NetworkPolicy.OFFLINE makes this first try succeed only from Picasso's local cache;
            // resize(0, h) keeps the aspect ratio at a height of dp_200 in pixels, truncated to
            // int.
            Picasso.with(context).load(fbvideos.getImages().getStandardResolution().getUrl()).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).resize(0, (int) context.getResources().getDimension(R.dimen.dp_200)).networkPolicy(NetworkPolicy.OFFLINE).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retries with the default policy, which may go to the network; a second
                    // failure is only logged.
                    Picasso.with(context).load(fbvideos.getImages().getStandardResolution().getUrl()).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).resize(0, (int) context.getResources().getDimension(R.dimen.dp_200)).into(holder.image, new Callback() {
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

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @DebugLog
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so each holder references its adapter; views are looked up once per holder, not
     * on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView message, likes;
        ImageView image, video;

        @DebugLog
        public MyViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            likes = itemView.findViewById(R.id.likes);
            image = itemView.findViewById(R.id.videoimage);
            video = itemView.findViewById(R.id.play);


        }
    }
}
