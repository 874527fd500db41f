/*
 * Lists EventTicket entries as add_ticket_card rows that show a name, an email and a mobile
 * number. The deletedata flag, given once to the constructor, shows or hides the delete icon on
 * every row. Tapping that icon passes the row's position to the CheckDeleteListener's
 * deleteAlertDialog. The list is held by reference, so getItemCount follows its current size.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.EventTicket;
import com.meldadex.interfaces.CheckDeleteListener;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class EventsTicketsAdapter extends RecyclerView.Adapter<EventsTicketsAdapter.MyViewHolder> {
    /**
     * This map is static and shared across all instances. Each constructor call replaces it with a
     * new empty map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();

    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Integer total = 0;
    Integer total_quantity = 0;
    Context context;
    private List<EventTicket> productlist;
    private Random mRandom = new Random();
    Integer count = 0;
    CheckDeleteListener checkDeleteListener;
    boolean deletedata = false;

    @DebugLog
    public EventsTicketsAdapter(Context context, List<EventTicket> productlist, CheckDeleteListener checkDeleteListener, boolean deletedata) {
        this.productlist = productlist;
        this.context = context;
        this.deletedata = deletedata;
        // Creating this adapter clears the shared static map for every other instance as well.
        list = new HashMap<>();
        this.checkDeleteListener=checkDeleteListener;
        products = new HashMap<>();

    }

    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_ticket_card, parent, false);


        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min
                + min)
                + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventTicket productdata = productlist.get(position);

        // Only the first character is upper-cased, so "alex" becomes "Alex". A null or empty name
        // throws during binding, which makes a non-empty name a precondition for each ticket.
        String nameupper = productdata.getName().substring(0, 1).toUpperCase() + productdata.getName().substring(1);
        holder.name.setText(nameupper);

        // An empty email hides the view. A null email throws a NullPointerException, because
        // nothing here catches it.
        if (!productdata.getEmail().equalsIgnoreCase("")) {
            holder.email.setText(productdata.getEmail());
            holder.email.setVisibility(View.VISIBLE);
        } else {
            holder.email.setVisibility(View.GONE);

        }
        // The mobile number is shown without any empty or null check.
        holder.mobile.setText(productdata.getMobile());


        // The flag is the same for every row, so either all delete icons are shown or none are.
        if (deletedata == true) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

            // The listener is attached even when the icon is hidden. It passes the position
            // captured when the row was bound, not the holder's current adapter position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkDeleteListener.deleteAlertDialog(position);
                }
            });



    }

    @DebugLog
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * The holder looks up its four views by id and casts them. The delete icon field is
     * package-private, while the other three are public.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView email;
        public TextView mobile;
        ImageView delete;

        @DebugLog
        public MyViewHolder(View itemView) {
            super(itemView);


            name = (TextView) itemView.findViewById(R.id.name);
            email = (TextView) itemView.findViewById(R.id.email);
            mobile = (TextView) itemView.findViewById(R.id.mobile);
            delete=(ImageView) itemView.findViewById(R.id.delete);

        }


    }

    /**
     * Holds a card and a plus icon, each looked up by id from its item view.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View View;

        public CardView cardviewsplash;
        public ImageView plus;


        public FooterViewHolder(View itemView) {
            super(itemView);

            cardviewsplash = (CardView) itemView.findViewById(R.id.cardviewsplash);

            plus = (ImageView) itemView.findViewById(R.id.plus);


        }

    }

}
