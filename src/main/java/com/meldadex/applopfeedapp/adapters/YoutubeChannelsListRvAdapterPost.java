/*
 * Binds YouTube search items into the home video card layout, showing a title and a thumbnail
 * picked from the available sizes, with the placeholder drawable wherever data is missing. The
 * selection lives only in shared preferences: a tap writes the item's id and title, then rebinds
 * every row, and each bind marks as selected the row whose id equals the stored id.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.youtubevideos.ItemPost;
import com.meldadex.applopfeedapp.models.youtubevideos.ThumbnailsPost;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the YouTube items found for the channel the user typed: thumbnail and title of each; the
 * tapped one is the channel picked (USER_SELECTED_YT_PAGE_ID and _NAME).
 */
public class YoutubeChannelsListRvAdapterPost extends RecyclerView.Adapter<YoutubeChannelsListRvAdapterPost.MyViewHolder> {

    private Activity mActivity;
    private List<ItemPost> mList;

    public YoutubeChannelsListRvAdapterPost(Context context, Fragment fragment, List<ItemPost> list) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        this.mActivity = (Activity) context;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_card_home_screen, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ItemPost item = mList.get(position);
        // Tapping an item picks the channel that YoutubeGuideFragmentPost then saves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID", item.getId());
                AppSharedPreference.setPreferences(mActivity, "USER_SELECTED_YT_PAGE_NAME",
                        item.getSnippet() == null ? "" : item.getSnippet().getTitle());
                // Rebinding all rows moves the selected state off the previously picked row and
                // onto this one.
                notifyDataSetChanged();
            }
        });
        // Only a row whose non-null id equals the stored id is marked; every other row is
        // explicitly unselected, which recycled rows need.
        holder.itemView.setSelected(item.getId() != null
                && item.getId().equals(AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID")));

        // A null snippet throws NullPointerException, which is caught so the row shows an empty
        // title.
        try {
            holder.title.setText(item.getSnippet().getTitle());
        } catch (NullPointerException e) {
            holder.title.setText("");
            e.printStackTrace();
        }

        String thumbnailUrl = null;
        // Sizes are tried medium, then high, then default, so an item with only high and default
        // gets the high URL; a null snippet or thumbnails object is caught and leaves the URL
        // null.
        try {
            ThumbnailsPost thumbnails = item.getSnippet().getThumbnails();
            if (thumbnails.getMedium() != null) {
                thumbnailUrl = thumbnails.getMedium().getUrl();
            } else if (thumbnails.getHigh() != null) {
                thumbnailUrl = thumbnails.getHigh().getUrl();
            } else if (thumbnails.getDefault() != null) {
                thumbnailUrl = thumbnails.getDefault().getUrl();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A null or empty URL shows the placeholder directly; otherwise Picasso shows the
        // placeholder until the image has loaded.
        if (thumbnailUrl != null && !thumbnailUrl.equalsIgnoreCase("")) {
            Picasso.with(mActivity).load(thumbnailUrl)
                    .placeholder(ContextCompat.getDrawable(mActivity, R.drawable.placeholder2))
                    .into(holder.image);
        } else {
            holder.image.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.placeholder2));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.textView6);
            image = (ImageView) view.findViewById(R.id.imageyoutube);
            // The card's delete control is hidden once, when the holder is created.
            view.findViewById(R.id.delete_product).setVisibility(View.GONE);
        }
    }
}
