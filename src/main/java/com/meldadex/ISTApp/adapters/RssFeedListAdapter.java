/*
 * Lists saved RSS feeds in a RecyclerView and opens a feed when its row is tapped. The data string
 * passed to the constructor picks the row layout: "vertical" in any letter case uses the
 * favourite-app card, and anything else uses its home variant. Each row shows the feed title and a
 * letter image that UtilsHelper draws from the title. A tap starts RssFeedDataActivity with the
 * feed URL under the extra "feed" and the title under "name".
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.feedslistmodel.FeedList;
import com.meldadex.ISTApp.rssreader.RssFeedDataActivity;
import com.meldadex.R;
import com.meldadex.utils.UtilsHelper;

import java.util.List;

public class RssFeedListAdapter extends RecyclerView.Adapter<RssFeedListAdapter.FeedModelViewHolder> {

private List<FeedList> mRssFeedModels;
private Context context;
String data = "";

public RssFeedListAdapter(Context context, List<FeedList> rssFeedModels, String data) {
        mRssFeedModels = rssFeedModels;
        this.context = context;
        this.data = data;
        }

@Override
public FeedModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=null;
        // data must be non-null, since equalsIgnoreCase is called on it. The case-insensitive
        // comparison means "Vertical" also selects the vertical card.
        if(data.equalsIgnoreCase("vertical")) {
        itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_favorite_app_card, parent, false);
        }
        else {
        itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_favorite_app_card_home, parent, false);
        }
        return new FeedModelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FeedModelViewHolder holder, int position) {

        final FeedList rssFeedModel = mRssFeedModels.get(position);


        holder.name.setText(rssFeedModel.getTitle());
        // The mobile line is hidden on every row because feeds have only a title to show.
        holder.mobile.setVisibility(View.GONE);
        try {
        // An empty title draws the image from "A" instead. A null title throws, and the exception
        // is caught and logged without setting the image.
        if (rssFeedModel.getTitle().toString().length() > 0) {

        UtilsHelper.showTextInImageView(context, rssFeedModel.getTitle(), holder.custImage);

        } else {
        UtilsHelper.showTextInImageView(context, "A", holder.custImage);
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        // A new listener is attached on each bind and captures this row's model. Rebinding a
        // recycled holder replaces the listener, so a tap always opens the item currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        Intent intent = new Intent(context, RssFeedDataActivity.class);
        intent.putExtra("feed", rssFeedModel.getFeedUrl());
        intent.putExtra("name", rssFeedModel.getTitle());
        context.startActivity(intent);
        }
        });
        }

@Override
public int getItemCount() {
        return mRssFeedModels.size();
        }

public static class FeedModelViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
    public TextView mobile;
        public ImageView custImage;
        LinearLayout viewapprel,shortcutrel1;
public FeedModelViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.cust_name);
        custImage = (ImageView) itemView.findViewById(R.id.cust_image);
        mobile = (TextView) itemView.findViewById(R.id.cust_mobile_no);
            viewapprel = (LinearLayout) itemView.findViewById(R.id.viewapprel);
            shortcutrel1 = (LinearLayout) itemView.findViewById(R.id.shortcutrel1);
            // Both row layouts must contain viewapprel and shortcutrel1, or findViewById returns
            // null and these calls throw. INVISIBLE hides the two views but keeps their space in
            // the row.
            viewapprel.setVisibility(View.INVISIBLE);
            shortcutrel1.setVisibility(View.INVISIBLE);
        }
        }
        }
