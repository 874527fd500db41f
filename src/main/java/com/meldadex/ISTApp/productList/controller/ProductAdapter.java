/*
 * Shows products as cards and keeps a running cart. The increment and decrement buttons change
 * each Product's quantity, update the adapter's total price and total quantity, and update two
 * maps keyed by product id. They then post a ShowCheckout event over EventBus that carries these
 * values. The constructor adds the product at DigitalDukaan's stored position to the cart with
 * quantity 1 and then resets that position. Cards can also open a details screen, post an edit
 * event, or pass a delete to the CheckDeleteListener. The admin and order-status flags decide
 * which controls each card shows.
 */
package com.meldadex.ISTApp.productList.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.Toast;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.SendId;
import com.meldadex.ISTApp.EventBus.ShowCheckout;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.main.OffersDetailsActivity;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * Static, so every ProductAdapter reads and writes the same map of product id to quantity.
     * Each constructor call replaces it with an empty map, and it travels in every non-empty
     * ShowCheckout event.
     */
    public static HashMap<Integer,Integer> list = new HashMap<>();
private Context context;
    private List<Product> productList;

    /**
     * Cart price total. Each increment adds the product's price and each decrement subtracts it:
     * two increments on a product priced 40, starting from 0, give 80.
     */
    Integer total = 0;
    /**
     * Number of units across all products in the cart, moving by exactly one on each increment or
     * decrement.
     */
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    /**
     * Scratch value holding the quantity that the last click or the constructor set on a product.
     */
    Integer count = 0;


    /**
     * Replaced with a new map on every click, so each products entry keeps its own one-entry map
     * of price to quantity.
     */
    HashMap<Integer,Integer> quantity_data;
    /**
     * Maps product id to a one-entry map of price to quantity. For example, id 7 priced 40 with
     * three units gives {7={40=3}}.
     */
    HashMap<Integer,HashMap<Integer,Integer>> products;

CheckDeleteListener checkDeleteListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productname,cost, date, time,quantity;
        public TextView increment,decrement;
        ImageView product_image,edit_product,delete_product;
        RelativeLayout frameLayout;
        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname = (TextView) view.findViewById(R.id.product_name);
            cost = (TextView) view.findViewById(R.id.cost);
            quantity = (TextView) view.findViewById(R.id.textView43);
            increment = (TextView) view.findViewById(R.id.increment);
            decrement = (TextView)view.findViewById(R.id.decrement);
            product_image = (ImageView)view.findViewById(R.id.imageView22);
            edit_product = (ImageView)view.findViewById(R.id.edit_product);
            delete_product = (ImageView)view.findViewById(R.id.delete_product);
            // Reads the adapter's context field, which the constructor sets before any holder can
            // be created. A bad colour string or a background that is not a GradientDrawable
            // throws, the exception is printed, and the remaining steps of this block are skipped.
            try{
                quantity.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                increment.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                decrement.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                ((GradientDrawable)increment.getBackground()).setStroke(1, Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                ((GradientDrawable)decrement.getBackground()).setStroke(1, Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            }catch (Exception e){
                e.printStackTrace();
            }
            frameLayout = (RelativeLayout) view.findViewById(R.id.relative_layout);

            // Decided once, when the holder is created. Recycled holders keep this visibility even
            // if the admin flag changes later.
            if(AppPreference.getInstance().getAdmin(context)){
                edit_product.setVisibility(View.VISIBLE);
                delete_product.setVisibility(View.VISIBLE);
            }else {
                edit_product.setVisibility(View.GONE);
                delete_product.setVisibility(View.GONE);
            }

            // Like the admin check, the order status is read only at holder creation, and it hides
            // or shows the quantity controls together.
            if(DigitalDukaan.getInstance().isOrder_status()){
                increment.setVisibility(View.VISIBLE);
                decrement.setVisibility(View.VISIBLE);
                quantity.setVisibility(View.VISIBLE);
            }else {
                increment.setVisibility(View.GONE);
                decrement.setVisibility(View.GONE);
                quantity.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Takes the list by reference, so quantities set through the buttons change the caller's
     * Product objects.
     */
    @DebugLog
    public ProductAdapter(Context context,List<Product> productList,CheckDeleteListener checkDeleteListener) {
        this.productList = productList;
        this.context = context;
        this.checkDeleteListener = checkDeleteListener;
        // Assigning through this still writes the static field, so any quantities recorded by an
        // earlier adapter are dropped.
        this.list = new HashMap<Integer, Integer>();
        products = new HashMap<>();
        quantity_data = new HashMap<>();




        // Pre-adds the product at the stored position. For price 120 this gives total 120 and
        // total_quantity 1, and it posts ShowCheckout(true, 1, {id={120=1}}, 120, {id=1}). An
        // empty list or an out-of-range position throws; the exception is printed and the whole
        // pre-add, including the event, is skipped.
        try{
            Product movie = productList.get(DigitalDukaan.getInstance().getPos());
            Log.d("getPosi",""+DigitalDukaan.getInstance().getPos());
            productList.get(DigitalDukaan.getInstance().getPos()).setQuantity(1);
            count = movie.getQuantity();

            total = total + movie.getPrice();

            movie.setQuantity(count);
            total_quantity = total_quantity + 1;

            quantity_data.put(movie.getPrice(),movie.getQuantity());
            products.put(movie.getId(),quantity_data);

            list.put(movie.getId(),movie.getQuantity());

            // After this reset, the next adapter pre-adds index 0 unless the position is set
            // again.
            DigitalDukaan.getInstance().setPos(0);
            EventBus.getDefault().post(new ShowCheckout(true,1,products,total,list));
        }catch (Exception e){
            e.printStackTrace();
        }



    }
    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_product_card, parent, false);

        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min){
        return mRandom.nextInt((max - min) + min) + min;
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {



        // Resets a recycled card to the placeholder so it does not keep showing the previous
        // product's image while the new one loads.
        holder.product_image.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder2));

        // setBackground exists only from API 16. The setBackgroundResource(0) call below clears
        // the background on every level.
        if (Build.VERSION.SDK_INT >= 16) {
            holder.product_image.setBackground(null);
        }

        holder.product_image.setBackgroundResource(0);


        // The listeners below capture this object and the bind-time position, so a click acts on
        // the product the card was bound to.
        final Product productdata = productList.get(position);
        holder.productname.setText(productdata.getName());
        holder.cost.setText("₹ " + productdata.getPrice());
        // Shows the Product's own stored quantity, so a card that scrolls back into view reflects
        // earlier clicks.
        holder.quantity.setText(""+productdata.getQuantity());









        holder.edit_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bound product to EventBus subscribers rather than editing it here.
                EventBus.getDefault().post(new SendId(productdata,true));
            }
        });






        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the list again at the bound position; a null or empty description shows
                // the toast.
                if(productList.get(position).getDescription() != null && !productList.get(position).getDescription().equals("")){
                    // Each extra is added in its own try block, so a failure on one is printed and
                    // the others are still added.
                    Intent intent = new Intent(context, OffersDetailsActivity.class);
                    try {
                        intent.putExtra("isOffer", "no");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        intent.putExtra("image",productdata.getImage());
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    try {
                        intent.putExtra("description",productdata.getDescription());
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    try {
                        intent.putExtra("title",productdata.getName());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"Product has no descpription",Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.delete_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first, and the position is stored in DigitalDukaan only
                // after it returns.
                checkDeleteListener.deleteAlertDialog(position,productdata);
                DigitalDukaan.getInstance().setDeletepos(position);

            }
        });

        // The first load is restricted to Picasso's cache by NetworkPolicy.OFFLINE. Only when that
        // fails does onError load the same image again over the network, with the same placeholder
        // and size. Any exception thrown while building the request is printed.
        try {
            Picasso.with(context)
                    .load(productdata.getImage())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                    .networkPolicy(NetworkPolicy.OFFLINE).into(holder.product_image, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    //Try again online if cache failed
                    Picasso.with(context)
                            .load(productdata.getImage())
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                            .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                            .into(holder.product_image, new com.squareup.picasso.Callback() {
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




        holder.increment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A fresh map keeps this product's price and quantity entry separate from the maps
                // already stored in products for other products.
                quantity_data = new HashMap<Integer, Integer>();


                // Starts from the product's stored quantity, so clicks on different cards each
                // continue from their own product. For quantity 2 at price 30 with total 60, this
                // gives count 3, total 90, and total_quantity one higher.
                count = productdata.getQuantity();



                count = count + 1;
                total = total + productdata.getPrice();


                productdata.setQuantity(count);
                total_quantity = total_quantity + 1;




                holder.quantity.setText(""+productdata.getQuantity());



                quantity_data.put(productdata.getPrice(),productdata.getQuantity());
                // Replaces the product's previous one-entry map, so products always holds the
                // latest price and quantity for each id.
                products.put(productdata.getId(),quantity_data);

                list.put(productdata.getId(),productdata.getQuantity());


                // The same products and list objects are passed in every event, so subscribers
                // that keep them see later changes.
                EventBus.getDefault().post(new ShowCheckout(true,total_quantity,products,total,list));



                for (Map.Entry<Integer, HashMap<Integer,Integer>> entry : products.entrySet()) {
                    Log.d("rgggg",""+entry.getValue());

                    Log.d("rgggg",""+entry.getKey());
                }




            }
        });



        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click at zero does nothing, so this button never takes a quantity below zero
                // and never posts an event from zero.
                if(productdata.getQuantity() > 0){

                    quantity_data = new HashMap<>();




                    count = productdata.getQuantity();

                    count = count - 1;

                    productdata.setQuantity(count);





                    total = total - productdata.getPrice();
                    total_quantity = total_quantity - 1;

                    holder.quantity.setText(""+productdata.getQuantity());




                    // At zero, the product is removed from both products and list.
                    if(count >=1){
                        quantity_data.put(productdata.getPrice(),productdata.getQuantity());
                        products.put(productdata.getId(),quantity_data);
                        list.put(productdata.getId(),productdata.getQuantity());
                    }else {
                        products.remove(productdata.getId());
                        list.remove(productdata.getId());
                    }



                    // With no products left, the event carries false and nulls instead of the
                    // maps. For example, one unit priced 50 at total 50 drops to quantity 0 and
                    // total 0, its id is removed, and this branch posts the false event.
                    if(products.isEmpty()){
                        EventBus.getDefault().post(new ShowCheckout(false,null,null,null,null));
                    }else {
                        EventBus.getDefault().post(new ShowCheckout(true,total_quantity,products,total,list));
                    }



                    for (Map.Entry<Integer, HashMap<Integer,Integer>> entry : products.entrySet()) {
                        Log.d("rgggg",""+entry.getValue());

                        Log.d("rgggg",""+entry.getKey());
                    }


                }












            }
        });

    }

    @DebugLog
    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is also the list onBindViewHolder reads
        // from.
        return productList.size();
    }
}
