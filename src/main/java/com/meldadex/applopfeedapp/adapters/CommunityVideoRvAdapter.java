/*
 * Shows home-screen community videos by reusing CommunityPostRvAdapter's binding with the video
 * card layout and the ids of its thumbnail and title views; each created holder then has the
 * card's delete control hidden.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.homescreen.Event;

import java.util.List;

/**
 * Horizontal row of community videos on the home screen: a thumbnail and a title per video.
 */
public class CommunityVideoRvAdapter extends CommunityPostRvAdapter {

    public CommunityVideoRvAdapter(final Context mContext, final Fragment mFragment, final List<Event> mList) {
        super(mContext, mList, R.layout.video_card_home_screen, R.id.imageyoutube, R.id.textView6);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Hidden once per holder rather than on every bind, since a recycled holder keeps the GONE
        // state.
        holder.itemView.findViewById(R.id.delete_product).setVisibility(View.GONE);
        return holder;
    }
}
