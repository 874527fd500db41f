/*
 * Lists speakers in a RecyclerView using the list_speakers layout, showing each speaker's name,
 * short description and long description. A click listener of EventListAdapter's
 * OnItemClickListener type can be stored through setOnItemClickListener. The holder's onClick
 * forwards the clicked view and its adapter position to that listener when one is set.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.models.Speaker;
import com.meldadex.R;
import com.meldadex.adapter.EventListAdapter;

import java.util.List;

public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.MyViewHolder> {
private List<Speaker> eventlist;
private Context context;
public SpeakersAdapter(Context context, List<Speaker> moviesList) {
        this.eventlist = moviesList;
        this.context = context;
        }
public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, desc, long_desc;
        ImageView imageView, share;

public MyViewHolder(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.name);
        desc = (TextView) view.findViewById(R.id.description);
        long_desc = (TextView) view.findViewById(R.id.long_description);
        }

/**
 * The position is read at click time, so it reflects moves made since binding. It can be
 * RecyclerView.NO_POSITION if the item was removed. The null check means clicks do nothing until a
 * listener is set.
 */
public void onClick(final View v) {
        if (mItemClickListener != null) {
        mItemClickListener.onItemClick(v, getAdapterPosition());

        }


        }
        }
@Override
public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_speakers, parent, false);
        return new MyViewHolder(itemView);
        }

@Override
public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Speaker inventoryList = eventlist.get(position);
        holder.name.setText(inventoryList.getName());
        holder.desc.setText(inventoryList.getShortDescription());
        holder.long_desc.setText(inventoryList.getLongDescription());
        }

@Override
public int getItemCount() {
        return eventlist.size();
        }

/**
 * The stored listener field uses EventListAdapter's interface rather than this one, so callers
 * must pass that type.
 */
public interface OnItemClickListener {
        public void onItemClick(View view, int position);
        }

        EventListAdapter.OnItemClickListener mItemClickListener;

public void setOnItemClickListener(final EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
        }


        }
