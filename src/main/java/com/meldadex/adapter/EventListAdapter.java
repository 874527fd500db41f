/*
 * Shows a list of events in a RecyclerView, binding each DataTicket's title, venue, dates, times
 * and banner into a card. The constructor picks the card layout and whether ticket mode is on. In
 * ticket mode the tickets button appears only for events that have tickets, and it opens
 * EventTicketsISTActivity with those tickets as JSON; otherwise it reads View and a click on it
 * does nothing. Banners load through Picasso, trying the cache first and then the network. Clicks
 * on a whole card go to an optional OnItemClickListener along with the adapter position.
 */
package com.meldadex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.EventTicketsISTActivity;
import com.meldadex.R;
import com.meldadex.model.DataTicket;
import com.meldadex.model.Ticket;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.MyViewHolder> {

    /**
     * Static, so all instances share one map; each constructor call replaces it with a new empty
     * map, which discards whatever an earlier adapter had put in it.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    OnItemClickListener mItemClickListener;
    HashMap<Integer, Integer> quantity_data;
    Integer total = 0, total_quantity = 0;
    /**
     * Held by reference, not copied; getItemCount and binding read it directly, so a caller that
     * changes the list must notify the adapter.
     */
    private List<DataTicket> productlist;
    Context context;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    private Random mRandom = new Random();
    Integer count = 0;
    /**
     * false inflates list_card_home and true inflates list_card; both layouts need every id that
     * MyViewHolder looks up, since the constructor calls setText on startdate and enddate right
     * away.
     */
    boolean layout = false;
    /**
     * Turns on ticket mode, which controls the tickets button's text, its visibility and what a
     * click on it does in onBindViewHolder.
     */
    boolean ist = false;

    // Provide a suitable constructor (depends on the kind of dataset)
    @DebugLog
    public EventListAdapter(Context context, List<DataTicket> productlist, boolean layout, boolean ist) {
        this.productlist = productlist;
        this.context = context;
        list = new HashMap<Integer, Integer>();
        products = new HashMap<>();
        this.layout = layout;
        this.ist = ist;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null turns card clicks off.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    // Create new views (invoked by the layout manager)
    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // create a new view
        View itemView = null;
        if (layout == false)
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_card_home, parent, false);
        else itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_card, parent, false);

        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int min, int max) {
        return mRandom.nextInt((max - min) + min) + min;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder,
                                 int position) {


        final DataTicket productdata = productlist
                .get(position);


        // In ticket mode the button shows only for a non-empty ticket list; a null list throws
        // here and the catch hides the button instead. Outside ticket mode the button is only
        // relabelled.
        if (ist) {
            try {
                if (productdata.getTickets().size() > 0) {
                    holder.tickets.setVisibility(View.VISIBLE);
                    holder.tickets.setText("See Tickets");
                } else holder.tickets.setVisibility(View.GONE);
            } catch (Exception e) {
                holder.tickets.setVisibility(View.GONE);
                e.printStackTrace();
            }

        } else holder.tickets.setText("View");

        // The listener captures this row's productdata, and rebinding a recycled holder replaces
        // the listener, so a click always uses the row now shown.
        holder.tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ist) {
                    Gson gson = new Gson();
                    try {
                        Intent intent = new Intent(context, EventTicketsISTActivity.class);
                        // The ticket list is serialised with an explicit List<Ticket> type token
                        // and stored under the extra key "ticets", which the receiving activity
                        // has to read by the same key.
                        intent.putExtra("ticets", gson.toJson(productdata.getTickets(), new TypeToken<List<Ticket>>() {
                        }.getType()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });

        // The date block is hidden only when all four date and time strings are empty; if any one
        // is set, all six views show. Both branches set visibility because a recycled holder keeps
        // the previous row's state.
        if (productdata.getDateFrom().equals("") && productdata.getDateTo().equals("") && productdata.getTimeTo().equals("") && productdata.getTimeFrom().equals("")) {
            holder.startdate.setVisibility(View.GONE);
            holder.enddate.setVisibility(View.GONE);
            holder.datefrom.setVisibility(View.GONE);
            holder.dateto.setVisibility(View.GONE);
            holder.timeto.setVisibility(View.GONE);
            holder.timefrom.setVisibility(View.GONE);
        } else {
            holder.startdate.setVisibility(View.VISIBLE);
            holder.enddate.setVisibility(View.VISIBLE);
            holder.datefrom.setVisibility(View.VISIBLE);
            holder.dateto.setVisibility(View.VISIBLE);
            holder.timeto.setVisibility(View.VISIBLE);
            holder.timefrom.setVisibility(View.VISIBLE);
        }

        holder.name.setText(productdata.getTitle());

        holder.address.setText(productdata.getVenue());
        holder.datefrom.setText(productdata.getDateFrom());
        holder.dateto.setText(productdata.getDateTo());
        // Both timefrom and timeto get the same combined text, e.g. "10:00" and "12:00" become
        // "10:00 to 12:00".
        holder.timefrom.setText(productdata.getTimeFrom() + " to " + productdata.getTimeTo());
        holder.timeto.setText(productdata.getTimeFrom() + " to " + productdata.getTimeTo());
        try {
            // The first attempt reads only Picasso's caches (OFFLINE). resize(0, dp_150) fixes the
            // height and lets Picasso scale the width to keep the aspect ratio. onError repeats
            // the request with the default network policy, and if that also fails it is only
            // logged and the placeholder stays.
            Picasso.with(context)
                    .load(productdata.getBanner())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_150))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            Picasso.with(context)
                                    .load(productdata.getBanner())
                                    .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                                    .resize(0, (int) context.getResources().getDimension(R.dimen.dp_150))
                                    .into(holder.imageView, new Callback() {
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


    // Return the size of your dataset (invoked by the layout manager)
    @DebugLog
    @Override
    public int getItemCount() {
        return productlist.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView address;
        public TextView price;
        public TextView timeto;
        public TextView timefrom;
        public TextView datefrom;
        public TextView dateto;
        public TextView startdate;
        public TextView enddate;
        public TextView tickets;

        /**
         * Called from the item view's click listener set in the constructor; getAdapterPosition
         * gives the position at click time, which can be NO_POSITION if the item has just been
         * removed.
         */
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        ImageView imageView;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view
                    .findViewById(R.id.event_name);
            address = (TextView) view
                    .findViewById(R.id.event_address);
            timefrom = (TextView) view
                    .findViewById(R.id.event_time);

            timeto = (TextView) view
                    .findViewById(R.id.timeto);
            datefrom = (TextView) view
                    .findViewById(R.id.event_date);
            dateto = (TextView) view
                    .findViewById(R.id.dateto);
            startdate = (TextView) view
                    .findViewById(R.id.startdate);
            enddate = (TextView) view
                    .findViewById(R.id.enddate);
            tickets = (TextView) view
                    .findViewById(R.id.tickets);

            imageView = (ImageView) view
                    .findViewById(R.id.event_image);
            // These labels never change, so they are set once per holder rather than on every
            // bind.
            startdate.setText("Start Date");
            enddate.setText("End Date");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyViewHolder.this.onClick(v);
                }
            });
        }
    }
}
