/*
 * Shows video items as cards with a thumbnail and a title, and shows a delete icon only when
 * AppPreference reports the user as admin. Picasso loads each thumbnail from its cache first
 * (NetworkPolicy.OFFLINE). If that fails, the error callback asks again with the default policy,
 * which may download it. Errors on the thumbnail and title paths are caught so that one malformed
 * item does not stop binding. Each constructor call replaces the static list map, which clears it
 * for every instance.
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

import com.meldadex.ISTApp.models.youtubemodel.Item;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.MyViewHolder> {
    /**
     * Static, and reassigned in every constructor, so all instances share the map made by the most
     * recently built adapter.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    HashMap<Integer, Integer> quantity_data;
    private List<Item> offerslist;
    /**
     * Only getRandomIntInRange draws from this generator.
     */
    private Random mRandom = new Random();
    Integer count = 0;



    @DebugLog
    public YoutubeVideoAdapter(Context context, List<Item> contactList) {

        this.offerslist = contactList;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<>();
    }


    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_card_home_screen, parent, false);

        return new MyViewHolder(itemView);
    }


    protected int getRandomIntInRange(int max, int min) {
        // (max - min) + min reduces to max, so the call is nextInt(max) + min; with max 10 and min
        // 3, nextInt(10) gives 0 to 9 and the result ranges from 3 to 12.
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Item offers = offerslist.get(position);

        // The admin flag is read again on every bind, and both branches set visibility, so
        // recycled rows always match the current setting.
        if (!AppPreference.getInstance().getAdmin(context)) {
            holder.delete_video.setVisibility(View.GONE);
        } else {
            holder.delete_video.setVisibility(View.VISIBLE);
        }


        // A null anywhere along getSnippet().getThumbnails().getStandard() throws before Picasso
        // starts; the catch then leaves the image view showing whatever the recycled holder last
        // displayed.
        try {
            // Try the offline cache first, then fall back to the network
            Picasso.with(context).load(offers.getSnippet().getThumbnails().getStandard().getUrl())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_240))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(holder.product_image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {


                    // The same URL and size without networkPolicy, so this request may go to the
                    // network when the cached copy is missing.
                    Picasso.with(context).load(offers.getSnippet().getThumbnails().getStandard().getUrl())
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                            .resize(0, (int) context.getResources().getDimension(R.dimen.dp_240)).into(holder.product_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Only logged; the placeholder set on the request stays in the view.
                            Log.v("Picasso", "Could not fetch image");
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null snippet sets the title to empty rather than leaving a recycled row's old title in
        // place.
        try {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(offers.getSnippet().getTitle());
        } catch (NullPointerException e) {
            holder.title.setText("");
            e.printStackTrace();
        }
    }

    @Override
    @DebugLog
    public int getItemCount() {
        return offerslist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time, cost, link, date, quantity, details, productname, increment, decrement;
        ImageView product_image;
        RelativeLayout frameLayout;
        ImageView delete_video;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView6);
            delete_video = (ImageView) view.findViewById(R.id.delete_product);
            product_image = (ImageView) view.findViewById(R.id.imageyoutube);
            // Hidden at creation; onBindViewHolder sets the real visibility on every bind.
            delete_video.setVisibility(View.GONE);
        }
    }
}
