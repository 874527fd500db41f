/*
 * Shows a list of Event items as rows, each with a name and an image loaded by Picasso.
 * onCreateViewHolder inflates row_events, MyViewHolder binds the views, and onBindViewHolder fills
 * them for each position. The list is held by reference, and getItemCount follows its size.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.homescreen.Event;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventsRvAdapter extends RecyclerView.Adapter<EventsRvAdapter.MyViewHolder> {
    private static final String TAG = "EventsRvAdapter";
    private Context mContext;
    private LayoutInflater layoutInflater;
    private Activity mActivity;
    private List<Event> mList;
    private View mView;
    private Fragment mFragment;
    private int mSelectedItem = -1;

    public EventsRvAdapter(final Context mContext, final Fragment mFragment, final List<Event> mList) {
        this.mContext = mContext;
        // The context is cast to Activity, so passing any other kind of Context throws a
        // ClassCastException here.
        this.mActivity = (Activity) mContext;
        this.mFragment = mFragment;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater
                .inflate(R.layout.row_events, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The empty-string prefix turns a null app name into the visible text "null".
        holder.event_name.setText("" + mList.get(position).getAppName());

        // Without an image any pending load is cancelled and the view is cleared, so a recycled row
        // does not show the previous event's picture.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().equalsIgnoreCase("")) {
            // Only a non-null, non-empty image string is loaded. Picasso uses the Activity
            // captured in the constructor.
            Picasso.with(mActivity).load("" + mList.get(position).getImage()).into(holder.event_image);
        } else {
            // Without an image, the row cancels any load still pending for this view, so an
            // earlier request cannot fill it later.
            Picasso.with(mActivity).cancelRequest(holder.event_image);
            holder.event_image.setImageDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.root_layout)
        protected LinearLayout rootLayout;
        @BindView(R.id.event_image)
        protected ImageView event_image;
        @BindView(R.id.event_name)
        protected TextView event_name;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // mView belongs to the adapter, so each new holder overwrites it. It ends up holding
            // the row view created most recently.
            mView = view;

        }
    }
}
