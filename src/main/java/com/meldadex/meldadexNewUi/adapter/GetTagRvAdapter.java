/*
 * Lists TagModel entries as tappable tags whose background and text colour follow each model's
 * selected flag. A tap flips the tapped tag's flag, clears the flag of the tag tapped before it,
 * remembers the new position in highlightedPosition and redraws every row. Selection state
 * therefore lives in the list models and survives row recycling.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.getTags.TagModel;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class GetTagRvAdapter extends RecyclerView.Adapter<GetTagRvAdapter.MyViewHolder> {
    Context context;
    View view;
    Fragment mFragment;
    ArrayList<TagModel> mList;
    /**
     * Position of the last tapped tag, or -1 before any tap.
     */
    int highlightedPosition = -1;

    @DebugLog
    public GetTagRvAdapter(Context context, Fragment fragment, ArrayList<TagModel> mList) {
        this.context = context;
        this.mFragment = fragment;
        this.mList = mList;
    }

    @DebugLog
    @Override
    public GetTagRvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_get_tags, parent, false);
        return new GetTagRvAdapter.MyViewHolder(view);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final GetTagRvAdapter.MyViewHolder holder, final int position) {
        holder.tag_name.setText("" + mList.get(position).getTagName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of its previous tag.
        if (mList.get(position).isSelected()) {
            holder.root_layout.setBackgroundResource(R.drawable.bg_gradient_orange_round);
            holder.tag_name.setTextColor(ContextCompat.getColor(context, R.color.white_pure));
        } else {
            holder.root_layout.setBackgroundResource(R.drawable.bg_gradient_orange_round_inactive);
            holder.tag_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tap 2, then 5, then 5 again. First tap: nothing to clear, tag 2 becomes
                // selected, highlighted becomes 2. Second tap: tag 2 is cleared, tag 5 is
                // selected, highlighted becomes 5. Third tap: position equals highlighted, so
                // nothing is cleared and tag 5 toggles back to unselected.
                if (highlightedPosition != -1 && highlightedPosition != position) {
                    mList.get(highlightedPosition).setSelected(false);
                }
                mList.get(position).setSelected(!mList.get(position).isSelected());
                highlightedPosition = position;
                // Every row is rebound because up to two positions may have changed.
                notifyDataSetChanged();
            }
        });
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_name)
        TextView tag_name;
        @BindView(R.id.root_layout)
        RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
