/*
 * Shows each WeekDay as one line of text naming the day and whether it is open, for example
 * "Monday : Open" when getBoolean is true and "Monday : Closed" when it is false. Only the
 * holder's name TextView is looked up and written. The list given to the constructor is read live
 * for binding and counting, and item IDs are positions.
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

import com.meldadex.ISTApp.models.aboutus.WeekDay;
import com.meldadex.R;
import com.meldadex.model.favoriteapps.FavoriteApps;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeekDaysAdapter extends RecyclerView.Adapter<WeekDaysAdapter.MyViewHolder> {
    /**
     * Static, so one map is shared across all WeekDaysAdapter instances and survives new adapters.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    String products = "";
    boolean data = false;
    Fragment mFragment;
    private List<WeekDay> filtereditems;
    private List<FavoriteApps> contact;
    private List<FavoriteApps> product;

    @DebugLog
    public WeekDaysAdapter(Context context, Fragment mFragment, List<WeekDay> contactList) {
        this.filtereditems = contactList;
        this.context = context;
        this.mFragment = mFragment;
        contact = new ArrayList<>();
    }


    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_weekdays_text, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        WeekDay model = filtereditems.get(position);
        // Both branches set the text, so a recycled row never keeps the status of the day it
        // showed before.
        if (model.getBoolean()) {
            holder.name.setText(model.getDay() + " : Open");
        } else {
            holder.name.setText(model.getDay() + " : Closed");
        }
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs change when the list is reordered.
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
            // Only name is bound; the other holder fields stay null, so onBindViewHolder must not
            // touch them without adding lookups here.
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
