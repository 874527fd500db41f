/*
 * Lists products for order review, and each row shows a name and a quantity with plus and minus
 * controls. onBindViewHolder fills a row and wires both controls. Each click reads the number
 * shown in the count view, writes the new value into the Product, reports it to the listener, and
 * then updates the text. The listener is the fragment passed to the constructor, so that fragment
 * must implement OnItemClickListener. Methods marked DebugLog are logged by the Hugo library in
 * debug builds.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.facebook.drawee.drawable.ProgressBarDrawable;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ReviewOrderAdapter extends RecyclerView.Adapter<ReviewOrderAdapter.MyViewHolder> {
    private List<Product> productlist;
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


    boolean layout = false;
    boolean ist = false;
    ProgressBarDrawable progressBar;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @DebugLog
    public ReviewOrderAdapter(Context context, List<Product> productlist, boolean layout, Fragment fragment) {
        this.productlist = productlist;
        this.context = context;

        list = new HashMap<Integer, Integer>();
        // The fragment is cast here, so a fragment that does not implement OnItemClickListener
        // fails at construction.
        mItemClickListener = (OnItemClickListener) fragment;
        products = new HashMap<Integer, HashMap<Integer, Integer>>();
        this.layout = layout;
        this.ist = ist;


    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.revieworder_list_card, parent, false);
        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Product productdata = productlist.get(position);

        // Any exception while reading the name, such as a missing value, hides the name instead of
        // stopping the bind.
        try {
            if (!productdata.getProductName().equalsIgnoreCase("") && !productdata.getProductName().equalsIgnoreCase("null")) {
                holder.name.setText(productdata.getProductName());
                holder.name.setVisibility(View.VISIBLE);
            } else {
                holder.name.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.name.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // The count text becomes the row's working quantity. Both click handlers parse it, so it
        // must hold a plain integer.
        holder.count.setText("" + productdata.getQuantity());

        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with 2 shown, the product quantity becomes 3, the listener receives
                // 3 with incrementing true, and the view shows 3.
                productdata.setQuantity(Integer.parseInt(holder.count.getText().toString()) + 1);
                mItemClickListener.onItemClick(productdata, (Integer.parseInt(holder.count.getText().toString()) + 1), true);
                holder.count.setText("" + (Integer.parseInt(holder.count.getText().toString()) + 1));
            }
        });

        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is the lower bound. At 1, a tap sets 0 and reports it; at 0, nothing
                // changes and the listener is not called.
                if (Integer.parseInt(holder.count.getText().toString()) >= 1) {
                    productdata.setQuantity(Integer.parseInt(holder.count.getText().toString()) - 1);
                    mItemClickListener.onItemClick(productdata, (Integer.parseInt(holder.count.getText().toString()) - 1), false);
                    holder.count.setText("" + (Integer.parseInt(holder.count.getText().toString()) - 1));
                }
            }
        });
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the product, its new quantity and whether the change was an increase.
         */
        void onItemClick(Product item, Integer quantity, boolean incrementing);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.increment)
        protected TextView increment;
        @BindView(R.id.decrement)
        protected TextView decrement;
        @BindView(R.id.count)
        protected TextView count;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }

    }

}
