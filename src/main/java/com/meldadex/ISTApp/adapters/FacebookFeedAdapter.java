/*
 * Shows a feed of Datum items in a RecyclerView, each with a picture, an optional message and a
 * play icon for videos. The row layout is chosen from the isFacebookfeeds flag on the
 * DigitalDukaan singleton. Tapping a video row opens InstaVideoActivity with the item's source.
 * Pictures are loaded with Picasso from its offline cache first and from the network only when
 * that fails.
 */
package com.meldadex.ISTApp.adapters;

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
import com.meldadex.ISTApp.models.facebookfeeds.Datum;
import com.meldadex.R;
import com.meldadex.instagram.InstaVideoActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FacebookFeedAdapter extends RecyclerView.Adapter<FacebookFeedAdapter.MyViewHolder> {
    /**
     * This field is static, so across all instances it holds the list from the latest constructor
     * call.
     */
    public static List<Datum> fbvideoslist;
    private List<Datum> feedList;
    Context context;
    /**
     * Each constructor replaces this shared static map with an empty one.
     */
    public static HashMap<Integer,Integer> list=new HashMap<Integer,Integer>();
    Integer total_quantity=0;
    Integer total=0;
    private Random mRandom = new Random();
    Integer count=0;
    ImageView  delete_video;

    HashMap<Integer,HashMap<Integer,Integer>> products;
    HashMap<Integer,Integer> quantity_data;

    @DebugLog
    public FacebookFeedAdapter(Context context, List<Datum> fbvideoslist) {
        // The static list holds the most recently built adapter's list, while each instance reads
        // its own.
        this.fbvideoslist = fbvideoslist;
        this.feedList = fbvideoslist;
        this.context=context;
        this.list=new HashMap<>();
        this.products=new HashMap<>();
    }

    @DebugLog
    @Override
    public FacebookFeedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Uses the feeds layout when the flag is false and the home feeds layout otherwise. The
        // same holder serves both layouts, so both must contain the ids it looks up.
        if (!DigitalDukaan.getInstance().isFacebookfeeds()) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_feeds, parent, false);
        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_feeds, parent, false);
        }

        return new FacebookFeedAdapter.MyViewHolder(itemView);
    }


    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(FacebookFeedAdapter.MyViewHolder holder, final int position) {
        // Reads from this instance's own feedList, not from the static list.
        final Datum fbvideos = feedList.get(position);

        // The listener is set on every bind, but it acts only for items whose type is video,
        // compared ignoring case; taps on other rows do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fbvideos.getType().equalsIgnoreCase("video"))
                {
                    Intent intent=new Intent(context, InstaVideoActivity.class);
                    intent.putExtra("video",fbvideos.getSource());
                    context.startActivity(intent);
                }
            }
        });
        if (fbvideos.getType().equalsIgnoreCase("video"))
        {
            holder.play.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.play.setVisibility(View.GONE);
        }
        // A null message hides the text view; any other value, including an empty string, is
        // shown.
        if (fbvideos.getMessage()==null)
        {
            holder.message.setVisibility(View.GONE);
        }
        else
        {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(""+fbvideos.getMessage());
        }

            try {
                // Visibility is restored first because a recycled holder may have been hidden by
                // an earlier bind that failed.
                holder.itemView.setVisibility(View.VISIBLE);
                // Try the offline cache first, then fall back to the network
                Picasso.with(context).load(fbvideos.getFullPicture()).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                        .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                        .networkPolicy(NetworkPolicy.OFFLINE).into(holder.image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Repeats the request without the offline policy so Picasso can fetch the
                        // image from the network. Width 0 in resize keeps the aspect ratio while
                        // scaling to the dp_200 height in pixels. A second failure is only logged,
                        // and the placeholder stays.
                        Picasso.with(context).load(fbvideos.getFullPicture())
                                .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                                .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                                .into(holder.image, new Callback() {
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
                // Reached when building the request throws, for instance when Picasso rejects an
                // empty path string; the whole row is then hidden.
                holder.itemView.setVisibility(View.GONE);
                e.printStackTrace();
            }


    }

    @DebugLog
    @Override
    public int getItemCount() {
        // Counts this instance's list, the same list that bind reads.
        return feedList.size();
    }


    /**
     * Looks up each view once per holder; the adapter fills message, image and play on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public TextView likes;

        ImageView image;

        ImageView play;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);

            message = (TextView) view.findViewById(R.id.message);
            likes = (TextView) view.findViewById(R.id.likes);
            image=(ImageView)view.findViewById(R.id.image);
            play=(ImageView)view.findViewById(R.id.play);

        }
    }


}
