/*
 * Lists TagModel entries as rows, showing each tag's name in a custom-font text view. RecyclerView
 * inflates row_expert_list through onCreateViewHolder, where the holder's constructor binds the
 * three views, then onBindViewHolder writes the tag name for one position. getItemCount reports
 * the size of the list given to the constructor, which is held by reference.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.getTags.TagModel;
import com.meldadex.customview.CustomFontTextView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class ExpertListRvAdapter extends RecyclerView.Adapter<ExpertListRvAdapter.MyViewHolder> {
    Context context;
    View view;
    Fragment mFragment;
    ArrayList<TagModel> mList;


    @DebugLog
    public ExpertListRvAdapter(Context context, Fragment fragment, ArrayList<TagModel> mList) {
        this.context = context;
        this.mFragment = fragment;
        this.mList = mList;
    }

    @DebugLog
    @Override
    public ExpertListRvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached to parent here; RecyclerView attaches it itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_expert_list, parent, false);
        return new ExpertListRvAdapter.MyViewHolder(view);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final ExpertListRvAdapter.MyViewHolder holder, final int position) {
        // Concatenating with "" makes a null tag name show as the text "null" rather than as empty
        // text.
        holder.category_name.setText("" + mList.get(position).getTagName());

        // The handler body is empty, so a tap on the row triggers nothing in this adapter.
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @DebugLog
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        CustomFontTextView category_name;
        @BindView(R.id.category_image)
        ImageView category_image;
        @BindView(R.id.root_layout)
        RelativeLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
