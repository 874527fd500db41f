/*
 * Shows products with a price, quantity and image, and lets the user raise or lower each quantity
 * to build a cart. Each click updates the product's own quantity, running totals kept in this
 * adapter, a per-product map of price to quantity and the static id-to-quantity list. It then
 * posts a ShowCheckout event on the default EventBus so subscribers can show or hide checkout.
 * Images load from Picasso's cache first and retry with the network on failure.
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

import com.meldadex.ISTApp.EventBus.ShowCheckout;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ProductAdapterMainActivity extends RecyclerView.Adapter<ProductAdapterMainActivity.MyViewHolder> {
    Context context;
    private List<Product> productList;
    /**
     * Maps a product id to a one-entry map of price to quantity; an id is present only while its
     * quantity is at least 1.
     */
    HashMap<Integer, HashMap<Integer, Integer>>products ;
    HashMap<Integer, Integer> quantity_data;
    TextView name;
    /**
     * Running sums over this adapter's clicks, both starting at 0: total adds up prices and
     * total_quantity counts units across all products.
     */
    Integer total=0,total_quantity=0;
    private Random mRandom = new Random();
    Integer count=0;
    /**
     * Static, so the id-to-quantity map can be read through the class itself.
     */
    public static HashMap<Integer,Integer> list=new HashMap<Integer,Integer>();
    @DebugLog
    public ProductAdapterMainActivity(Context context, List<Product> productList)
    {
        this.productList = productList;
        this.context=context;
        // Replacing the static map means building a new adapter drops any cart counts kept by the
        // previous one.
        ProductAdapterMainActivity.list=new HashMap<Integer,Integer>();
        this.products = new HashMap<Integer, HashMap<Integer, Integer>>();

    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productname,cost,increment,decrement,quantity,date,time;
        ImageView  product_image;
        RelativeLayout frameLayout ;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname=(TextView) view.findViewById(R.id.product_name);
            cost=(TextView) view.findViewById(R.id.cost);
            quantity=(TextView) view.findViewById(R.id.textView43);
            increment =(TextView) view.findViewById(R.id.increment);
            decrement =(TextView) view.findViewById(R.id.decrement);
            product_image =(ImageView) view.findViewById(R.id.imageView22);
            frameLayout =(RelativeLayout) view.findViewById(R.id.relative_layout);
           }
    }
    @Override
    @DebugLog
    public ProductAdapterMainActivity.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_product_card_main_activity, parent, false);

        return new MyViewHolder(itemView);
    }
    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final ProductAdapterMainActivity.MyViewHolder holder, int position) {
        final Product productdata = productList.get(position);

        holder.productname.setText(productdata.getName());
        holder.cost.setText("₹ " + productdata.getPrice());
        holder.quantity.setText("" + productdata.getQuantity());
        // Width 0 with a fixed dp_200 height lets Picasso scale the width to keep the aspect
        // ratio; the retry uses the same placeholder and size.
        try {
            // try the cached image first, then fall back to the network
            Picasso.with(context)
                    .load(productdata.getImage())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0, (int)context.getResources().getDimension(R.dimen.dp_200))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(holder.product_image, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // Same request without the OFFLINE policy, so Picasso may fetch over the
                    // network; a second failure is only logged.
                    Picasso.with(context)
                            .load(productdata.getImage())
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                            .resize(0, (int)context.getResources().getDimension(R.dimen.dp_200)).into(holder.product_image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            Log.v("Picasso","Could not fetch image");
                        }
                    });
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are set again on every bind and capture this position's product and holder.
        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps the quantity at 10: a product at 9 goes to 10, and one already at 10
                // ignores the click. For example, price 50 at quantity 2 becomes 3, total grows by
                // 50, and products maps the id to {50=3}.
                if (!(productdata.getQuantity() >= 10)) {
                    // A new inner map on each click replaces the product's previous entry in
                    // products.
                    quantity_data = new HashMap<Integer, Integer>();
                    count = productdata.getQuantity();
                    ++count;
                    total +=  productdata.getPrice();
                    productdata.setQuantity(count);
                    ++total_quantity;
                    holder.quantity.setText("" + productdata.getQuantity());
                    quantity_data.put(productdata.getPrice(), productdata.getQuantity());
                    products.put(productdata.getId(), quantity_data);
                    list.put(productdata.getId(), productdata.getQuantity());
                    EventBus.getDefault().post(new ShowCheckout(true, total_quantity, products, total,list));
                    // Writes the products map to the debug log; this changes no state.
                    for (Map.Entry m : products.entrySet()) {
                        Log.d("rgggg", "" + m.getValue());
                        Log.d("rgggg", "" + m.getKey());
                    }
                }
            }
        });
        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only quantities above 0 are lowered, so a product's quantity never goes below
                // zero.
                if (!(productdata.getQuantity() <= 0)) {
                    quantity_data = new HashMap<Integer, Integer>();
                    count = productdata.getQuantity();
                    --count;
                    productdata.setQuantity(count);
                    total -=  productdata.getPrice();
                    --total_quantity;
                    holder.quantity.setText("" + productdata.getQuantity());
                    // At quantity 0 the product leaves both maps; for example, going from 1 to 0
                    // removes its id from products and list.
                    if (count >= 1) {
                        quantity_data.put(productdata.getPrice(), productdata.getQuantity());
                        products.put(productdata.getId(), quantity_data);
                        list.put(productdata.getId(), productdata.getQuantity());

                    } else {
                        products.remove(productdata.getId());
                        list.remove(productdata.getId());
                    }
                    // With no products left, a ShowCheckout with false and null values is posted;
                    // otherwise the updated totals and maps are sent, as on increment.
                    if (products.isEmpty()) {
                        EventBus.getDefault().post(new ShowCheckout(false, null, null, null,null));
                    } else {
                        EventBus.getDefault().post(new ShowCheckout(true, total_quantity, products, total,list));
                    }
                    for (Map.Entry m : products.entrySet()) {
                        Log.d("rgggg", "" + m.getValue());
                        Log.d("rgggg", "" + m.getKey());
                     }

                }
            }
        });
    }

    @Override
    @DebugLog
    public int getItemCount() {
        return productList.size();
    }
}
