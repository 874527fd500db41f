/*
 * Shows a list of SponsorModel entries in a RecyclerView, one row per entry, and each row shows
 * only the sponsor's name. The adapter keeps the list given to its constructor and reads it on
 * every bind and count, so later changes to that list show up only after the caller notifies the
 * adapter. Each view holder passes row clicks to the listener set through setOnItemClickListener.
 * That listener is optional and is read at click time, so it can be set after rows already exist.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.models.SponsorModel;
import com.meldadex.R;
import com.meldadex.adapter.EventListAdapter;

import java.util.List;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorsAdapter.MyViewHolder> {

   /**
    * The caller's list is held by reference, not copied; getItemCount and onBindViewHolder both
    * read it directly.
    */
   private java.util.List<SponsorModel> eventlist;
    private Context context;
    /**
     * Typed as EventListAdapter's listener interface, not the one nested in this class; it may
     * stay null, which makes clicks do nothing.
     */
    EventListAdapter.OnItemClickListener  mItemClickListener;

    public void setOnItemClickListener(final EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SponsorsAdapter(Context context, java.util.List<SponsorModel> contactList) {
        this.eventlist = contactList;
        this.context = context;
    }

    // Code for onItemClickListener implementation

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView sponsorname;
        public ImageView share;
        public ImageView imageView;


        /**
         * Only the name view is looked up, so share and imageView remain null on every holder.
         */
        public MyViewHolder(View view) {
            super(view);
            sponsorname = (TextView) view.findViewById(R.id.sponsorsname);
            view.setOnClickListener(this);
        }

        /**
         * Called when the row view is clicked; the constructor registers this holder as the view's
         * click listener.
         */
        @Override
        public void onClick(View view) {

            if (mItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was removed
                // before a new layout pass, and that value is passed on as is.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * This is a separate type from EventListAdapter.OnItemClickListener, which is the type
     * setOnItemClickListener accepts.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sponsors, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so the index stays within the
        // list.
        SponsorModel model = eventlist.get(position);
        holder.sponsorname.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return eventlist.size();
    }
}
