/*
 * Binds category records to home-screen category cards in a RecyclerView. Edit posts a SendId
 * event on the default EventBus. Delete calls the CheckDeleteListener and records the position in
 * the DigitalDukaan singleton. Tapping the card opens CategoriesProductActivity with only the
 * category id. Images load through Picasso, cache first and then the network. Whether the edit and
 * delete icons show is decided once per holder from the admin flag in AppPreference.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.SendId;
import com.meldadex.ISTApp.main.CategoriesProductActivity;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CategoriesAdapterMainActivity extends RecyclerView.Adapter<CategoriesAdapterMainActivity.MyViewHolder> {

    private List<CategoriesData> productList;
    Context context;
    /**
     * Static, so one map is shared by every instance of this adapter.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    private Random mRandom = new Random();

    Integer count = 0;
    /**
     * Called directly from the delete click handler, so it must be non-null whenever a delete icon
     * can be tapped.
     */
    CheckDeleteListener checkDeleteListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cost, quantity, date, time, increment, decrement;

        ImageView product_image;
        public TextView productname;
        ImageView edit, delete;
        RelativeLayout frameLayout;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname = (TextView) view.findViewById(R.id.product_name);

            product_image = (ImageView) view.findViewById(R.id.imageViewCategories);
            edit = (ImageView) view.findViewById(R.id.edit_category);
            delete = (ImageView) view.findViewById(R.id.delete_category);
            frameLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);
            // Only admins may edit or delete categories
            if (AppPreference.getInstance().getAdmin(context)) {
                edit.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
            } else {
                edit.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }

        }
    }

    @DebugLog
    public CategoriesAdapterMainActivity(Context context, List<CategoriesData> productList, CheckDeleteListener checkDeleteListener) {
        this.checkDeleteListener = checkDeleteListener;
        this.productList = productList;
        this.context = context;

    }

    @DebugLog
    public CategoriesAdapterMainActivity.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categories_card_homescreen, parent, false);

        return new CategoriesAdapterMainActivity.MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Resets the image to the placeholder before the async load, so a recycled holder does not
        // show the previous row's picture while Picasso works.
        holder.product_image.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder2));
        // setBackground exists only from API 16, so it is called behind the version check, while
        // setBackgroundResource(0) clears the background on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.product_image.setBackground(null);
        }
        holder.product_image.setBackgroundResource(0);
        final CategoriesData productdata = productList.get(position);
        // Each bind replaces all three click listeners, so a recycled holder acts on the record
        // now at this position; the listeners capture productdata and position as they were at
        // bind time.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SendId(productdata, true));
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDeleteListener.deleteAlertDialog(position, productdata);
                // Stored in the shared singleton after the listener call, so it holds the last row
                // whose delete icon was tapped.
                DigitalDukaan.getInstance().setDeletepos(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CategoriesProductActivity.class);
                // The id becomes a String by concatenation with an empty string, so the receiving
                // activity must read category_id as a String extra; no image or title extras are
                // added here.
                intent.putExtra("category_id", productdata.getId() + "");
                DigitalDukaan.getInstance().setAddProduct(true);
                context.startActivity(intent);
            }
        });

        // Try the offline cache first, fall back to the network on failure
        try {
            // With width 0, Picasso scales the image to the dp_200 height and keeps its aspect
            // ratio; OFFLINE limits this first attempt to cached data, and its onError starts a
            // second request with the default policy.
            Picasso.with(context).load(productdata.getCategoryImage())
                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(holder.product_image,
                    new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context).load(productdata.getCategoryImage())
                                    .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder2))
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

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @DebugLog
    public int getItemCount() {
        return productList.size();
    }


}
