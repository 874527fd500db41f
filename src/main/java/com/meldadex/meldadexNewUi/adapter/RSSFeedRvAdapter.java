/*
 * Feeds a RecyclerView with RSS items followed by one loading footer. getItemCount adds a row past
 * the list when the list is non-empty, getItemViewType marks that last position as the footer, and
 * onCreateViewHolder inflates a matching holder for each type. onBindViewHolder fills item rows
 * with a title, a description derived from HTML, and an image that Picasso tries first from cache
 * and then from the network. For the footer it shows or hides progress dots from a shared
 * pagination flag. The list is held by reference, so whoever changes it must notify the adapter
 * afterwards.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.RSSFeedFrag;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.Utils;
import com.facebook.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

public class RSSFeedRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    Fragment mFragment;
    private AdView adView;
    ArrayList<RssFeedModel> mList;
    View view;
    /**
     * View-type codes. getItemViewType returns only these two, so the exception branch in
     * onCreateViewHolder is reached only if the two methods fall out of step.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    @DebugLog
    public RSSFeedRvAdapter(Context context, Fragment fragment, ArrayList<RssFeedModel> mList) {
        this.context = context;
        this.mFragment = fragment;
        this.mList = mList;
    }

    @DebugLog
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rss_feed_frag, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @DebugLog
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            // Item positions are always below mList.size(), because the only extra position is the
            // footer at index size.
            final RssFeedModel rssFeedModel = mList.get(position);

            if (rssFeedModel != null) {
                try {
                    // A null image makes getImage().equalsIgnoreCase throw, and the catch below
                    // turns that into a hidden image.
                    if (!rssFeedModel.getImage().equalsIgnoreCase("") && rssFeedModel.getImage().length() > 0) {
                        Log.d("imageurl", "Adapter RSS Feed 00: " + rssFeedModel.getImage());

                        if (rssFeedModel.getImage().indexOf("http://") == -1 && rssFeedModel.getImage().indexOf("https://") == -1) {
                            Log.d("imageurl", "Adapter RSS Feed 01: " + rssFeedModel.getImage());
                            if (rssFeedModel.getImage().indexOf("//") == 0) {
                                rssFeedModel.setImage(rssFeedModel.getImage().replace("//", "http://"));
                                Log.d("imageurl", "Adapter RSS Feed 02: " + rssFeedModel.getImage());
                            }

                            if (rssFeedModel.getImage().indexOf("_s.jpg") != -1) {
                                rssFeedModel.setImage(rssFeedModel.getImage().replace("_s.jpg", ".jpg"));
                                Log.d("imageurl", "Adapter RSS Feed 03: " + rssFeedModel.getImage());
                            }

                        }


                        ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);

                        ((MyViewHolder) holder).image.setImageResource(0);
                        ((MyViewHolder) holder).image.setImageDrawable(null);
                        ((MyViewHolder) holder).image.setImageBitmap(null);

                        // The three clearing calls above drop a recycled row's old picture before
                        // loading. NetworkPolicy.OFFLINE limits this first attempt to Picasso's
                        // caches. A width of 0 in resize lets Picasso derive the width from the
                        // 200dp height so the aspect ratio is kept. On a cache miss, onError
                        // repeats the request with the network allowed, and the image is hidden
                        // only if that fails too.
                        Picasso.with(context).
                                load(rssFeedModel.getImage()).
                                placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2)).
                                resize(0, (int) context.getResources().getDimension(R.dimen.dp_200)).
                                networkPolicy(NetworkPolicy.OFFLINE).
                                into(((MyViewHolder) holder).image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    public void onError() {
                                        //Try again online if cache failed
                                        Picasso.with(context)
                                                .load(rssFeedModel.getImage())
                                                .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder2))
                                                .resize(0, (int) context.getResources().getDimension(R.dimen.dp_200))
                                                .into(((MyViewHolder) holder).image, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        Log.v("Picasso", "Could not fetch image");
                                                        ((MyViewHolder) holder).image.setVisibility(View.GONE);
                                                    }
                                                });
                                    }
                                });


                    } else {

                        ((MyViewHolder) holder).image.setVisibility(View.GONE);

                    }
                } catch (NullPointerException e) {
                    ((MyViewHolder) holder).image.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            ((MyViewHolder) holder).title.setText(rssFeedModel.title);

            // Html.fromHtml turns the description markup into styled text, and Utils.getText
            // receives a SpannableStringBuilder copy of it.
            Spanned spanned =    Html.fromHtml(rssFeedModel.description);

            SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

            ((MyViewHolder) holder).description.setText(String.valueOf(Utils.getText(ssb)));

        } else if (mFragment instanceof RSSFeedFrag) {
            // Footer rows are bound only when the host fragment is an RSSFeedFrag. The progress
            // dots show while the flag stored under "RSS_FEED_PAGINATION" in the
            // LoadingForPagination singleton is true, and hide otherwise.
            if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "RSS_FEED_PAGINATION")) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }


    @DebugLog
    @Override
    public int getItemCount() {
        // With 10 items this returns 11, and position 10 is the footer. An empty list gives 0
        // rows, so the footer never appears without items.
        if (mList.size() != 0)
            return mList.size() + 1;
        else
            return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    /**
     * Must agree with getItemCount: the footer sits exactly at index mList.size() and exists only
     * while the list is non-empty.
     */
    private boolean isPositionFooter(int position) {
        if (mList.size() > 0)
            return position == mList.size();
        else
            return false;
    }

    /**
     * Holder for one feed row. It looks up the title, description and image views in
     * row_rss_feed_frag once, so binds don't search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView description, title;

        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.titleText);
            description = (TextView) view.findViewById(R.id.descriptionText);
            image = (ImageView) view.findViewById(R.id.image);

        }
    }

    /**
     * Holder for the footer row; only progressBar is looked up, from footer_layoutpost.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ToolDotProgress progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ToolDotProgress) itemView.findViewById(R.id.progress_bar);
        }
    }
}
