/*
 * Lists RSVP entries in a RecyclerView using the add_ticket_card layout, showing a name, a mobile
 * number and an optional email per row. The constructor keeps the given list, and each bind reads
 * one RsvpDetail by position and fills the holder's three text views. The email view is hidden
 * when the email is empty. Stable ids are simply the row positions.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.EventTicket;
import com.meldadex.applopfeedapp.models.eventlist.RsvpDetail;
import com.meldadex.interfaces.CheckDeleteListener;
import com.meldadex.model.favoriteapps.FavoriteApps;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;

public class RSVPDetailAdapter extends RecyclerView.Adapter<RSVPDetailAdapter.MyViewHolder> {

Context context;

HashMap<Integer, Integer> quantity_data;

/**
 * Static map shared by all instances; the constructor replaces it with a fresh empty map, so
 * building a new adapter resets it for every instance.
 */
public static HashMap<Integer, Integer> list = new HashMap<>();
Integer count = 0, total = 0, total_quantity = 0;
String products = "";
boolean data = false;
CheckDeleteListener checkDeleteListener;
private List<RsvpDetail> filtereditems;
private List<FavoriteApps> product, contact;
private List<EventTicket> productlist;
Fragment mFragment;

@DebugLog
public RSVPDetailAdapter(Context context, Fragment mFragment, List<RsvpDetail> filtereditems) {
        this.filtereditems = filtereditems;
        this.context = context;
        this.list = new HashMap<>();
        this.checkDeleteListener = checkDeleteListener;
        }

public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView name, mobile, email;
    public RelativeLayout my_app_container;
    public LinearLayout viewapp, shortcut;

    @DebugLog
    public MyViewHolder(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.name);
        email = (TextView) view.findViewById(R.id.email);

        mobile = (TextView) view.findViewById(R.id.mobile);

    }
}

@Override
@DebugLog
public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.add_ticket_card, parent, false);
    return new MyViewHolder(itemView);
}

@Override
@DebugLog
public void onBindViewHolder(final MyViewHolder holder, final int position) {
    final RsvpDetail inventoryList = filtereditems.get(position);

    holder.name.setText(inventoryList.getName());

    // Appending an empty string turns the mobile value into text. If the value is numeric, this
    // keeps setText(int) from treating it as a string resource id.
    holder.mobile.setText(inventoryList.getMobile() + "");
    // getEmail must not return null, since equalsIgnoreCase is called on it. An empty email hides
    // the view with GONE so it takes no space. VISIBLE is set again in the other branch because a
    // recycled holder keeps the previous row's visibility.
    if (!inventoryList.getEmail().equalsIgnoreCase("")) {
        holder.email.setText(inventoryList.getEmail());
        holder.email.setVisibility(View.VISIBLE);
    } else {
        holder.email.setVisibility(View.GONE);
    }

}

@Override
@DebugLog
public int getItemCount() {
    return filtereditems.size();
}

@Override
public long getItemId(int i) {
    return i;
}

}
