/*
 * Shows a RecyclerView list of PostQueryModel entries, one layout_query row each.
 * onCreateViewHolder inflates the row, and MyViewHolder binds its widgets through annotations.
 * onBindViewHolder then fills the name from the query text and makes the row image open
 * EventDetailActivity for that entry's id. Of the bound widgets, only the name and the image are
 * touched here. Methods marked DebugLog are logged by the Hugo library in debug builds.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.EventDetailActivity;
import com.meldadex.ISTApp.models.PostQueryModel;
import com.meldadex.R;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class QueriesAdapter extends RecyclerView.Adapter<QueriesAdapter.MyViewHolder> {
    private List<PostQueryModel> productlist;
    Context context;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    OnItemClickListener mItemClickListener;
    /**
     * This map is static, so all instances share it, and each constructor replaces it with a new
     * empty map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    Integer total = 0;
    HashMap<Integer, Integer> quantity_data;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    Integer count = 0;

    /**
     * The listener is stored for MyViewHolder.onClick, which forwards the clicked view and its
     * adapter position to it.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    boolean layout = false;
    boolean ist = false;
    @DebugLog
    public QueriesAdapter(Context context, List<PostQueryModel> productlist) {
        this.productlist = productlist;
        this.context = context;
        list = new HashMap<Integer, Integer>();
        products = new HashMap<Integer, HashMap<Integer, Integer>>();
    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_query, parent, false);
        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final PostQueryModel productdata = productlist.get(position);
        // The entry is captured when the row is bound, so a recycled row opens the entry it
        // currently shows.
        holder.headerapplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(context, EventDetailActivity.class);
                // The id is sent as a string extra under the key eventid.
                data.putExtra("eventid", ""+productdata.getId());
                Log.d("dataidaapter",""+productdata.getId());
                context.startActivity(data);

            }
        });
        // Empty text and the literal string null both hide the name, which also keeps the
        // substring calls below from running on an empty string.
        if (!productdata.getQuery().equalsIgnoreCase("") && !productdata.getQuery().equalsIgnoreCase("null")) {
            String name = productdata.getQuery();
            // Only the first letter is capitalised: "parking near gate" becomes "Parking near
            // gate", and a one-letter query such as "a" becomes "A".
            name=name.substring(0, 1).toUpperCase() + name.substring(1);
            holder.name.setText(name);
            holder.name.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled row keeps the state of its
            // previous binding.
            holder.name.setVisibility(View.GONE);
        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        protected  TextView name;
        @BindView(R.id.eventstartdate)
        protected TextView eventstartdate;
        @BindView(R.id.address)
        protected TextView address;
        @BindView(R.id.image)
        protected ImageView headerapplayout;
        @BindView(R.id.eventenddate)
        protected TextView eventenddate;
        @BindView(R.id.eventstarttime)
        protected TextView eventstarttime;
        @BindView(R.id.eventendtime)
        protected TextView eventendtime;
        @BindView(R.id.dateview)
        protected TextView dateview;
        @BindView(R.id.timeview)
        protected TextView timeview;
        @BindView(R.id.book)
        protected TextView book;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);

            // Fills the annotated fields from the row view, so every bound id must exist in
            // layout_query.
            ButterKnife.bind(this, view);

        }

        public void onClick(View v) {
            // No callback is made until a listener has been set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

}
