/*
 * Binds OfferList items to offer cards showing an image, title and description. A tap on a card
 * opens OffersDetailsActivity with the offer's fields as extras. The delete icon appears only when
 * the constructor's value flag is false and AppPreference reports admin for the context. Tapping
 * the icon passes the position and item to the CheckDeleteListener, then records the position on
 * the DigitalDukaan singleton. Images are tried from Picasso's offline cache first and retried
 * without that restriction on failure.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.main.OffersDetailsActivity;
import com.meldadex.ISTApp.models.offers.OfferList;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MyViewHolder> {

    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    /**
     * Static, so it is shared by the class, and each constructor call replaces it with an empty
     * map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    private List<OfferList> offerslist;
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    /**
     * Receives the delete request; the adapter itself does not remove the item.
     */
    CheckDeleteListener checkDeleteListener;
    Integer count = 0;
    /**
     * When true, the delete icon stays hidden even for an admin.
     */
    boolean value=false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productname;
        ImageView product_image,offers_delete;
        public TextView details,link;
        RelativeLayout frameLayout;
        public TextView date, time;
        public TextView cost;
        public TextView increment, decrement, quantity;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            productname = (TextView) view.findViewById(R.id.text);
            product_image = (ImageView) view.findViewById(R.id.image);
            offers_delete = (ImageView) view.findViewById(R.id.delete_offers);
            details = (TextView) view.findViewById(R.id.details);
            link = (TextView) view.findViewById(R.id.link);
        }
    }


    @DebugLog
    public OffersAdapter(Context context, List<OfferList> moviesList, CheckDeleteListener checkDeleteListener, boolean value) {
        this.offerslist = moviesList;
        this.value=value;
        this.checkDeleteListener = checkDeleteListener;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<>();
    }

    @DebugLog
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_card, parent, false);


        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OfferList offers = offerslist.get(position);

        // All three text views start hidden on every bind, so a recycled card does not keep text
        // from a previous offer. Of these, only the title and details are shown again below.
        holder.productname.setVisibility(View.GONE);
        holder.details.setVisibility(View.GONE);
        holder.link.setVisibility(View.GONE);

       if(value){
            holder.offers_delete.setVisibility(View.GONE);
        }
       else{
            // The admin check runs on every bind, so a change in the stored preference applies to
            // cards as they are rebound.
            if(AppPreference.getInstance().getAdmin(context)){
                holder.offers_delete.setVisibility(View.VISIBLE);
            }
            else {
                holder.offers_delete.setVisibility(View.GONE);
            }
        }

        // The listener captures position and offers as they were at bind time.
        holder.offers_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before deletepos is set, so anything it does
                // synchronously still sees the previous position on the singleton.
                checkDeleteListener.deleteAlertDialog(position,offers);

                int pos=position;


                DigitalDukaan.getInstance().setDeletepos(pos);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, OffersDetailsActivity.class);
                // Each extra is added in its own try, so a getter that throws skips only that
                // extra and the activity still starts.
                try {
                    intent.putExtra("image",offers.getImage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent.putExtra("title",offers.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent.putExtra("description",offers.getDescription());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent.putExtra("isOffer","yes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.startActivity(intent);
            }
        });
        try {

            // try the cached copy first, then fall back to the network
            Picasso.with(context).load(offers.getImage())
                    .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder2))
                    .resize(
                            (int) context.getResources().getDimension(R.dimen.dp_70), (int) context.getResources().getDimension(R.dimen.dp_70))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.product_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context).load(offers.getImage())
                                    .placeholder(ContextCompat.getDrawable(context,R.drawable.placeholder2))
                                    .resize(
                                            (int) context.getResources().getDimension(R.dimen.dp_70), (int) context.getResources().getDimension(R.dimen.dp_70))
                                    .into(holder.product_image, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            // After the second failure the placeholder stays and
                                            // the failure is only logged.
                                            Log.v("Picasso","Could not fetch image");
                                        }
                                    });


                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            // Visibility is set before the text, so if reading the title throws
            // NullPointerException, the catch hides the view again.
            holder.productname.setVisibility(View.VISIBLE);
            holder.productname.setText(offers.getTitle());
        } catch (NullPointerException e) {
            e.printStackTrace();
            holder.productname.setVisibility(View.GONE);
        }

        try {
            // Uses the same pattern as the title: shown first, hidden again if reading the
            // description throws NullPointerException.
            holder.details.setVisibility(View.VISIBLE);
            holder.details.setText(offers.getDescription());
        } catch (NullPointerException e) {
            holder.details.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return offerslist.size();
    }

}
