/*
 * Lists Ticket objects as cards showing the title, the price and an image drawn from the title
 * text by UtilsHelper.showTextInImageView. It reuses the favorite-app card layout and hides that
 * layout's shortcut and view-app sections in every holder. The list given to the constructor is
 * read live when binding and counting; the adapter does no filtering of its own. Item IDs are
 * simply row positions.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.model.Ticket;
import com.meldadex.model.favoriteapps.FavoriteApps;
import com.meldadex.utils.UtilsHelper;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.MyViewHolder> {
    /**
     * Static, so one map is shared by every TicketAdapter instance; the constructor does not reset
     * it.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    String products = "";
    boolean data = false;
    Fragment mFragment;
    private List<Ticket> filtereditems;
    private List<FavoriteApps> contact;
    private List<FavoriteApps> product;

    @DebugLog
    public TicketAdapter(Context context, Fragment mFragment, List<Ticket> contactList) {
        this.filtereditems = contactList;
        this.context = context;
        this.mFragment = mFragment;
        // Only contact gets an empty list here; product keeps its default of null.
        contact = new ArrayList<>();
    }


    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_favorite_app_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Ticket model = filtereditems.get(position);

        holder.name.setText(model.getTitle());
        // Concatenating with "" always produces a String, so setText takes the price as text. If
        // getPrice returns an int, a bare int would be read as a string resource ID instead.
        holder.mobile.setText("" + model.getPrice());
        try {

            // An empty title falls back to drawing "A". A null title throws here, the catch below
            // logs it, and a recycled holder then keeps the image from its previous binding.
            if (model.getTitle().toString().length() > 0) {
                UtilsHelper.showTextInImageView(context, model.getTitle(), holder.custImage);
            } else {
                UtilsHelper.showTextInImageView(context, "A", holder.custImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public long getItemId(int position) {
        // The ID is the position, so an item's ID shifts whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    @DebugLog
    public int getItemCount() {
        return filtereditems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, mobile;
        public ImageView custImage;
        public LinearLayout shortcut;
        public LinearLayout viewapp;
        public RelativeLayout my_app_container;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.cust_name);
            custImage = (ImageView) view.findViewById(R.id.cust_image);
            mobile = (TextView) view.findViewById(R.id.cust_mobile_no);
            shortcut = (LinearLayout) view.findViewById(R.id.shortcutrel1);
            my_app_container = (RelativeLayout) view.findViewById(R.id.my_app_container);
            viewapp = (LinearLayout) view.findViewById(R.id.viewapprel);
            // These are hidden once, when the holder is created; binding never shows them, so
            // recycled holders stay hidden too.
            shortcut.setVisibility(View.GONE);
            viewapp.setVisibility(View.GONE);
        }
    }
}
