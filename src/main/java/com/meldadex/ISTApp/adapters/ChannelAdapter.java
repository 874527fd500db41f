/*
 * Shows YouTube channel entries as cards, each with a title and an image that Picasso loads from
 * the entry's URL. onCreateViewHolder chooses the card layout from a value read from the
 * DigitalDukaan singleton, so that value must be set before the list creates its holders.
 * onBindViewHolder shows the delete icon only when the AppPreference admin flag is set, checking
 * it again on every bind.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.models.youtubechannel.ChannelData;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> {

    private List<ChannelData> VideoDatalist;
    private Context context;
    /**
     * Static, so every instance of this adapter shares it, and each new instance replaces it in
     * the constructor.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    private Random mRandom = new Random();

    Integer count = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cost, quantity, date, time, increment, decrement;

        ImageView product_image, delete_product;
        public TextView productname, details, link;
        RelativeLayout frameLayout;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname = (TextView) view.findViewById(R.id.textView2);
            delete_product = (ImageView) view.findViewById(R.id.delete_product);
            product_image = (ImageView) view.findViewById(R.id.image);
        }
    }

    @DebugLog
    public ChannelAdapter(Context context, List<ChannelData> VideoDatalist) {
        this.VideoDatalist = VideoDatalist;
        this.context = context;
        // Replacing the static map here clears it for every instance of this adapter, not just the
        // new one.
        list = new HashMap<>();
        products = new HashMap<>();
    }

    @DebugLog
    public ChannelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Card layout depends on the screen the list is shown on
        if (DigitalDukaan.getInstance().getCheck() == 8) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_card_home_screen, parent, false);
        }else if(DigitalDukaan.getInstance().getCheck() == 99){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_card_add_youtube, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videos_card, parent, false);
        }
        return new ChannelAdapter.MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ChannelData products = VideoDatalist.get(position);
        // Checked on every bind, so a recycled holder always matches the current admin flag.
        if (AppPreference.getInstance().getAdmin(context)) {
            holder.delete_product.setVisibility(View.VISIBLE);
        } else {
            holder.delete_product.setVisibility(View.GONE);
        }
        try {
            // If the chosen layout has no textView2 view, productname is null, and catching the
            // NullPointerException lets the rest of the bind run.
            holder.productname.setVisibility(View.VISIBLE);
            holder.productname.setText(products.getTitle());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // An empty URL skips the load; a null URL throws inside this call and is caught below,
            // so in both cases the image view is left as it was.
            if (!products.getUrl().equalsIgnoreCase("")) {
                Picasso.with(context).load(products.getUrl())
                        .into(holder.product_image);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @DebugLog
    public int getItemCount() {
        return VideoDatalist.size();
    }


}
