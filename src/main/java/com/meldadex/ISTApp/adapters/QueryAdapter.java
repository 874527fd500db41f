/*
 * Shows a list of query records in a RecyclerView. The constructor keeps the caller's list, and
 * onCreateViewHolder inflates one query_card row per holder. onBindViewHolder copies a record's
 * user name, user mobile and description into the three text views the holder looked up. The item
 * count is the list's size, so the list must be non-null, and changes to it only appear once the
 * adapter is notified.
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

import com.meldadex.ISTApp.models.queries.Datum;
import com.meldadex.R;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class QueryAdapter extends RecyclerView.Adapter<QueryAdapter.MyViewHolder> {

    HashMap<Integer, Integer> quantity_data;
    /**
     * Static, so one map is shared by every instance; the constructor replaces it with a new empty
     * map each time an adapter is built, which every other instance then sees.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    Integer count = 0;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    private List<Datum> productList;
    Context context;

    @DebugLog
    public QueryAdapter(Context context, List<Datum> productList) {
        this.productList = productList;
        this.context = context;
        this.list = new HashMap<>();
        products = new HashMap<>();

    }

    /**
     * Only name, desc and mobile are looked up from the card; the other declared views stay null,
     * so binding code must not touch them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, mobile, desc, increment, decrement, date, time;
        ImageView product_image;
        RelativeLayout frameLayout;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            desc = (TextView) view.findViewById(R.id.description);
            mobile = (TextView) view.findViewById(R.id.mobile);
        }
    }


    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.query_card, parent, false);

        return new MyViewHolder(itemView);
    }
    protected int getRandomIntInRange(int max, int min){
        return mRandom.nextInt(max-min+min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so this get stays in range as
        // long as the list is not changed without notifying the adapter.
        final Datum inventoryList = productList.get(position);

        holder.name.setText(inventoryList.getUserName());
        holder.mobile.setText(inventoryList.getUserMobile());
        holder.desc.setText(inventoryList.getDescription());

    }

    @Override
    @DebugLog
    public int getItemCount() {
        return productList.size();
    }
}
