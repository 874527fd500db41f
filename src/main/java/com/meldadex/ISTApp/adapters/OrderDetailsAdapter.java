/*
 * Lists the products of one order, each row showing the product name, quantity and subtotal with
 * the rupee prefix. ButterKnife fills the row's TextViews when the holder is built, and binding
 * reads the Order at the given position.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.models.orderlistmodel.Order;
import com.meldadex.R;
import com.facebook.drawee.drawable.ProgressBarDrawable;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OrderDetailsAdapter  extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {
    Context context;
    private List<Order> productlist;
     HashMap<Integer, HashMap<Integer, Integer>> products;
     HashMap<Integer, Integer> quantity_data;
     Integer total=0,total_quantity=0;
    private Random mRandom = new Random();
    Integer count=0;
    public static HashMap<Integer,Integer> list=new HashMap<Integer,Integer>();
    boolean layout=false;
    boolean ist=false;

    ProgressBarDrawable progressBar;
    @DebugLog
    public OrderDetailsAdapter(Context context, List<Order> productlist)
    {
        this.productlist = productlist;
        this.context=context;
     }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count)
        protected TextView count;
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.amount)
        protected TextView amount;
        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through OrderDetailsAdapter$MyViewHolder_ViewBinding, so
            // the row layout must contain all three ids.
            ButterKnife.bind(this, view);
         }
    }

    @Override
    @DebugLog
    public OrderDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orderlist_cardlayout, parent, false);
        return new OrderDetailsAdapter.MyViewHolder(itemView);
    }
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(OrderDetailsAdapter.MyViewHolder holder, int position) {
        final Order data = productlist.get(position);
        try {
            // An empty name and the literal text "null" both hide the name view; a null name
            // throws inside the try, and the catch hides it.
            if((data.getOrderProductName().equalsIgnoreCase("")||data.getOrderProductName().equalsIgnoreCase("null"))) {
                holder.name.setVisibility(View.GONE);
            }
            else {
                holder.name.setText(data.getOrderProductName());
                holder.name.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.name.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // Concatenating with an empty string makes a String, so setText uses its text overload and
        // never the int overload that takes a resource id.
        holder.count.setText(""+data.getOrderQty());
        // The rupee string and the subtotal are joined with no space, unlike the amount in
        // OrderAdapter.
        holder.amount.setText(context.getResources().getString(R.string.rupee_text)+data.getOrderSubtotal());
     }
    @Override
    @DebugLog
    public int getItemCount() {
        return productlist.size();
    }
}
