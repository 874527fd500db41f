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
 * Horizontal row of community videos on the home screen: a thumbnail and a title per video.
 */
public class CommunityVideoRvAdapter extends RecyclerView.Adapter<CommunityVideoRvAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private Activity mActivity;
    private List<Event> mList;
    private Fragment mFragment;

    public CommunityVideoRvAdapter(final Context mContext, final Fragment mFragment, final List<Event> mList) {
        this.mContext = mContext;
        this.mActivity = (Activity) mContext;
        this.mFragment = mFragment;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.video_card_home_screen, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Event video = mList.get(position);
        holder.title.setText(video.getAppName() != null ? video.getAppName() : "");

        if (video.getImage() != null && !video.getImage().equalsIgnoreCase("")) {
            Picasso.with(mActivity).load(video.getImage()).into(holder.video_image);
        } else {
            holder.video_image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected ImageView video_image;
        protected TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView6);
            video_image = (ImageView) view.findViewById(R.id.imageyoutube);
            view.findViewById(R.id.delete_product).setVisibility(View.GONE);
        }
    }
}
