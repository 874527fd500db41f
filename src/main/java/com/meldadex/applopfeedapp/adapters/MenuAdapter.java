/*
 * Lists products with name, description, image and a quantity counter whose plus and minus taps
 * update the product and report the new count to a listener. The listener starts as the fragment
 * given to the constructor and can be replaced through setOnItemClickListener. The quantity lives
 * on each Product, so rebinding a recycled row rewrites the counter from the model rather than
 * from leftover text.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {

    /**
     * Static, so one map is shared by every MenuAdapter, and each constructor replaces it with an
     * empty one.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total;
    Integer total_quantity;
    ProgressBarDrawable progressBar;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    boolean ist;
    Integer count;
    Context context;
    boolean layout;
    private List<Product> productlist;
    OnItemClickListener mItemClickListener;
    private Random mRandom = new Random();

    @DebugLog
    public MenuAdapter(Context context, List<Product> productlist, boolean ist, Fragment fragment) {
        this.total = 0;
        this.count = 0;
        this.total_quantity = 0;
        this.productlist = productlist;
        this.context = context;
        list = new HashMap<>();
        // The fragment must implement OnItemClickListener, or this cast throws ClassCastException.
        mItemClickListener=(OnItemClickListener)fragment;
        products=new HashMap<>();
        layout=ist;

    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener=mItemClickListener;
    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_card, parent, false);


        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Product productdata = productlist.get(position);
        try {
            // A null name makes equalsIgnoreCase throw, and the catch then hides the view just as
            // an empty name does.
            if (productdata.getProductName().equalsIgnoreCase("")) {
                holder.name.setVisibility(View.GONE);
            } else {
                holder.name.setText(productdata.getProductName());
                holder.name.setVisibility(View.VISIBLE);
                Log.d("productdataadapter",productdata.getProductName());
            }
        } catch (Exception e) {
            holder.name.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // The description follows the same rule: empty or null hides it, anything else is
            // shown.
            if (productdata.getProductDescription().equalsIgnoreCase("")) {
                holder.about.setVisibility(View.GONE);
            } else {
                holder.about.setText(productdata.getProductDescription());
                holder.about.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.about.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Listeners are set again on every bind, replacing those left from the row's earlier item,
        // and each captures this position's Product and holder.
        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter text is the source of the next value: with "3" shown, the product
                // and the listener both get 4 and the text becomes "4".
                productdata.setQuantity(Integer.parseInt(holder.count.getText().toString()) + 1);
                mItemClickListener.onItemClick(productdata, Integer.parseInt(holder.count.getText().toString()) + 1);
                holder.count.setText("" + (Integer.parseInt(holder.count.getText().toString()) + 1));
            }
        });
        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps the count at zero or above: "0" does nothing, while "1" sets
                // product, listener and text to 0.
                if (Integer.parseInt(holder.count.getText().toString()) >= 1) {
                    productdata.setQuantity(Integer.parseInt(holder.count.getText().toString()) - 1);
                    mItemClickListener.onItemClick(productdata, Integer.parseInt(holder.count.getText().toString()) - 1);
                    holder.count.setText("" + (Integer.parseInt(holder.count.getText().toString()) - 1));
                }
            }
        });

        try {
            // A new progress drawable in the two gradient colours is built per bind and shown
            // while the image loads.
            progressBar = new ProgressBarDrawable();
            progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
            progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));
            holder.headerapplayout.getHierarchy().setProgressBarImage(progressBar);
            holder.headerapplayout.setImageURI(Uri.parse(productdata.getProductImage()));
            holder.headerapplayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Hidden when Uri.parse throws on a null image URL; the next bind that gets past it
            // shows the view again.
            holder.headerapplayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Runs last so the counter shows the model's quantity; the plus and minus listeners then
        // read from this text.
        holder.count.setText("" + productdata.getQuantity());

    }

    @DebugLog
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * Receives the product and its new quantity after each counter change.
     */
    public interface OnItemClickListener {
        void onItemClick(Product food, Integer quantity);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.about)
        protected TextView about;
        @BindView(R.id.increment)
        protected TextView increment;
        @BindView(R.id.decrement)
        protected TextView decrement;
        @BindView(R.id.count)
        protected TextView count;
        @BindView(R.id.image)
        protected SimpleDraweeView headerapplayout;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the matching binding class.
            ButterKnife.bind(this,view);
        }
    }

}
