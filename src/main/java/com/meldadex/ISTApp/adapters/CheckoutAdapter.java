/*
 * Shows a checkout list in a RecyclerView, one row per product id, and lets the user raise or
 * lower each row's quantity. The data comes from a map of product id to an inner map that is read
 * as cost to quantity. Binding a row looks its id up in the product list held by the DigitalDukaan
 * singleton, writes the row's quantity onto that shared product and caches the product in
 * productss by position. The plus and minus buttons change that cached product's quantity and
 * adjust the running total. They then record id to quantity in the caller's products map and post
 * a SendAmount event on the default EventBus with the new total and that map.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.SendAmount;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.MyViewHolder> {

    Context context;
    Integer total_quantity=0;
    Integer total=0;
    Product productdata;
    private Random mRandom = new Random();
    Integer count=0;
    /**
     * The outer key is the product id, and each inner map is read as cost to quantity.
     */
    HashMap<Integer,HashMap<Integer,Integer>> hashMap;
    Integer id=0;
    Integer cost_item=0;
    Integer quantity_item=0;
    HashMap<Integer,Integer> quantity_data;
    List<Product> productss =new ArrayList<>();
    /**
     * Sets the row order: position n shows product id keys[n], fixed from the map's key set when
     * the adapter is built.
     */
    Integer keys[];
    HashMap<Integer,Integer> products;

    /**
     * total is the starting amount that the buttons change. products is the caller's own map and
     * is written to directly, so the caller sees each id to quantity update.
     */
    public CheckoutAdapter(Context context, HashMap<Integer,HashMap<Integer,Integer>> hashMap, Integer total, HashMap<Integer,Integer> products) {
        this.hashMap = hashMap;
        this.context = context;
        this.total=total;
        this.products=products;
        keys = hashMap.keySet().toArray(new Integer[hashMap.size()]);
    }

    /**
     * Returns the cost to quantity map for the row at position; for example, position 0 gives the
     * inner map stored under keys[0].
     */
    public HashMap<Integer,Integer> getItem(int position) {

        return hashMap.get(keys[position]);
    }

    @Override
    public CheckoutAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_data, parent, false);
        return new CheckoutAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CheckoutAdapter.MyViewHolder holder, final int position) {
        final int product_id=keys[position];
        Log.d("keys",""+keys[position]);
         // Every inner entry overwrites cost_item and quantity_item. With one entry the row shows
         // that entry; with several, the entry iterated last wins.
         for ( Map.Entry<Integer,Integer> keys : getItem(position).entrySet()) {
           cost_item=keys.getKey();
           quantity_item=keys.getValue();

        }
        holder.cost.setText(""+cost_item);
        holder.quantity.setText(""+quantity_item);

        // Does a linear scan over the shared product list. If no product matches the row's id, the
        // row's name stays unset and no product is cached at its position.
        for (int i=0;i<DigitalDukaan.getInstance().getProductlistitems().size();i++)
        {
            if (DigitalDukaan.getInstance().getProductlistitems().get(i).getId()==product_id)
            {

                Log.d("size of products", ""+DigitalDukaan.getInstance().getProductlistitems().size());
                id=DigitalDukaan.getInstance().getProductlistitems().get(i).getId();
                productdata=DigitalDukaan.getInstance().getProductlistitems().get(i);
                // Each bind stores its product in productss at its own position, and the name is
                // then read back by position.
                while (productss.size() <= position) {
                    productss.add(null);
                }
                productss.set(position, productdata);
                holder.name.setText(productss.get(position).getName());

                Log.d("nameproduct",productss.get(position).getName());
                DigitalDukaan.getInstance().getProductlistitems().get(i).setId(id);
                // Writes the checkout quantity back onto the shared product, so the buttons start
                // counting from the value shown in the row.
                DigitalDukaan.getInstance().getProductlistitems().get(i).setQuantity(quantity_item);
                Log.d("data_items",""+productdata.getId());
                Log.d("data_items",""+productdata.getQuantity());

            }
        }

        // The listener captures this bind's position and holder, and each rebind replaces it.
        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here, such as no product being cached at this position, is printed
                // and the click does nothing further.
                try {
                    quantity_data = new HashMap<Integer, Integer>();
                    count = productss.get(position).getQuantity();
                    count++;
                    productss.get(position).setQuantity(count);
                    total_quantity++;
                    // Example: with a total of 500, a price of 120 and a quantity of 2, the
                    // quantity becomes 3 and the total 620, and products maps the id to 3 before
                    // the event is posted.
                    total = total + productss.get(position).getPrice();
                    holder.quantity.setText("" + productss.get(position).getQuantity());

                    products.put(productss.get(position).getId(),productss.get(position).getQuantity());

                    EventBus.getDefault().post(new SendAmount(total,products));
                    for (Map.Entry<Integer, Integer> entry : products.entrySet()) {
                        Log.d("rgggg",""+entry.getValue());
                        Log.d("rgggg",""+entry.getKey());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Acts only while the quantity is above 1, so this button never takes a row
                    // below 1; a click at 1 changes nothing and posts no event.
                    if (productss.get(position).getQuantity()>1) {
                        quantity_data = new HashMap<Integer, Integer>();
                        count = productss.get(position).getQuantity();
                        count--;
                        productss.get(position).setQuantity(count);
                        // Example: a quantity of 3 becomes 2, and a total of 620 with a price of
                        // 120 becomes 500.
                        total = total - productss.get(position).getPrice();
                        total_quantity--;
                        holder.quantity.setText("" + productss.get(position).getQuantity());
                        if (count>=1) {

                            products.put(productss.get(position).getId(), productss.get(position).getQuantity());
                            EventBus.getDefault().post(new SendAmount(total, products));
                        }
                        else
                        {
                            products.remove(productss.get(position).getId());
                        }

                        if (products.isEmpty())
                        {
                        }
                       for (Map.Entry<Integer, Integer> entry : products.entrySet()) {
                            Log.d("rgggg",""+entry.getValue());
                            Log.d("rgggg",""+entry.getKey());
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });



    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return hashMap.size();
    }


    /**
     * Declared as an inner class so its constructor can read the adapter's context to get the
     * primary color.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,cost,quantity;
        public TextView increment,decrement;

        public MyViewHolder(View view) {


                super(view);
                name=(TextView) view.findViewById(R.id.textView5);
                cost=(TextView) view.findViewById(R.id.cost);
            quantity=(TextView) view.findViewById(R.id.textView8);
            increment=(TextView) view.findViewById(R.id.increment);
            decrement=(TextView) view.findViewById(R.id.decrement);
            // Color.parseColor throws on a color string it cannot parse, and the button
            // backgrounds are cast to GradientDrawable. Either failure is printed and styling
            // stops at that step, so any colors already applied stay.
            try {

                quantity.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                increment.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                decrement.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

                GradientDrawable shape =  (GradientDrawable)increment.getBackground();
                shape.setStroke(1, Color.parseColor(AppPreference.getInstance().getColorPrimary(context)) );

                GradientDrawable shape1 =  (GradientDrawable)decrement.getBackground();
                shape1.setStroke(1,Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

            } catch (Exception e) {
                e.printStackTrace();
            }

            }

        }
}
