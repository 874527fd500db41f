/*
 * Binds each Event's app name and image into a row whose layout and view ids are given to the
 * constructor. The public constructor uses row_events with event_image and event_name.
 * MyViewHolder is an inner class because it looks up its views through the adapter's ids.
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
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.homescreen.Event;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Horizontal row of community posts on the home screen: a name and an optional image per post.
 */
public class CommunityPostRvAdapter extends RecyclerView.Adapter<CommunityPostRvAdapter.MyViewHolder> {
    private LayoutInflater layoutInflater;
    private Activity mActivity;
    private List<Event> mList;
    private final int layout, imageId, nameId;

    public CommunityPostRvAdapter(final Context mContext, final Fragment mFragment, final List<Event> mList) {
        // The fragment argument is not passed on.
        this(mContext, mList, R.layout.row_events, R.id.event_image, R.id.event_name);
    }

    /**
     * A row of the given layout, with the image and the name in the views of the given ids.
     */
    CommunityPostRvAdapter(Context mContext, List<Event> mList, int layout, int imageId, int nameId) {
        // The context is cast, so it must be an Activity or construction throws
        // ClassCastException.
        this.mActivity = (Activity) mContext;
        this.mList = mList;
        this.layout = layout;
        this.imageId = imageId;
        this.nameId = nameId;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Event post = mList.get(position);
        // A null name is shown as an empty string.
        holder.post_name.setText(post.getAppName() != null ? post.getAppName() : "");

        if (post.getImage() != null && !post.getImage().equalsIgnoreCase("")) {
            Picasso.with(mActivity).load(post.getImage()).into(holder.post_image);
        } else {
            // Clearing the image keeps a recycled row from showing the previous post's picture.
            holder.post_image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected ImageView post_image;
        protected TextView post_name;

        public MyViewHolder(View view) {
            super(view);
            // Uses the ids the enclosing adapter was built with, so one holder class serves any
            // row layout.
            post_image = (ImageView) view.findViewById(imageId);
            post_name = (TextView) view.findViewById(nameId);
        }
    }
}
