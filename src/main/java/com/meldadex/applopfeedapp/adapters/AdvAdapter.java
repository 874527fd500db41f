/*
 * When the featured-app list is non-empty, a header row sits at position 0 and every banner shifts
 * down one place. hasHeader drives the item count, the view type and the index mapping alike, so
 * all three stay consistent. The header holds a nested horizontal RecyclerView with a
 * FeaturedAppAdapter. A banner tap dispatches on post_option, ignoring case. Some options cast the
 * fragment to OffersFragmentPost or the context to MeldadexActivityPost, so those options need the
 * adapter to be created with such hosts.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.adapter.FeaturedAppAdapter;
import com.meldadex.applopfeedapp.EventsPublicActivity;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.fragment.OffersFragmentPost;
import com.meldadex.applopfeedapp.models.Adv;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Lists the advert banners of the offers page, under a header row of featured apps. Tapping a
 * banner runs its post_option with post_action as the argument (a URL, a coupon code, ...).
 */
public class AdvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header type appears only at position 0, and only when hasHeader is true.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    Context context;
    List<Adv> advList;
    Fragment fragment;
    /**
     * Null or empty means no header row.
     */
    List<AppModel> featuredAppsModels;

    public AdvAdapter(Context context, List<Adv> advList, Fragment fragment, List<AppModel> featuredAppsModels) {
        this.context = context;
        this.advList = advList;
        this.fragment = fragment;
        this.featuredAppsModels = featuredAppsModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adv_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adv_card, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            RecyclerView recyclerfeaturedapps = ((HeaderViewHolder) holder).recyclerfeaturedapps;
            // Each time the header is bound, its inner list gets a new layout manager and a new
            // adapter.
            recyclerfeaturedapps.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The inner horizontal list is kept out of nested scrolling, so vertical drags go to
            // the outer list.
            recyclerfeaturedapps.setNestedScrollingEnabled(false);
            recyclerfeaturedapps.setAdapter(new FeaturedAppAdapter(context, featuredAppsModels, false, fragment));
            return;
        }

        // With a header, position 3 maps to advList index 2; without one, the position is the
        // index.
        final Adv adv = advList.get(hasHeader() ? position - 1 : position);
        MainViewHolder mainHolder = (MainViewHolder) holder;

        // The play icon is shown only for "rewardad" banners.
        if ("rewardad".equalsIgnoreCase(adv.getPostOption())) {
            mainHolder.playrewardvideo.setVisibility(View.VISIBLE);
        } else {
            mainHolder.playrewardvideo.setVisibility(View.GONE);
        }

        // A banner with a null or empty image hides its view, and with it the only click target,
        // so it cannot be tapped.
        if (adv.getPostImage() != null && !adv.getPostImage().equalsIgnoreCase("")) {
            mainHolder.bigimageadv.setVisibility(View.VISIBLE);
            Glide.with(context).load(adv.getPostImage())
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mainHolder.bigimageadv);
        } else {
            mainHolder.bigimageadv.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled holder's listener always refers to the banner now bound
        // to it.
        mainHolder.bigimageadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String option = adv.getPostOption();
                // A tap does nothing when the option is missing or matches none of the branches
                // below.
                if (option == null) {
                    return;
                }
                if (option.equalsIgnoreCase("url")) {
                    try {
                        // An action that no app can open, or that fails to parse, ends in the
                        // toast instead of a crash.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adv.getPostAction())));
                    } catch (Exception e) {
                        Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                    }
                } else if (option.equalsIgnoreCase("share_app")) {
                    ((OffersFragmentPost) fragment).shareMeldadexApp();
                } else if (option.equalsIgnoreCase("add_post")) {
                    ((MeldadexActivityPost) context).changepage(2);
                } else if (option.equalsIgnoreCase("redeem_coupon")) {
                    // The code is stored in preferences before RedeemCouponCodeActivity starts.
                    AppPreference.getInstance().setCoupon(adv.getPostAction(), context);
                    context.startActivity(new Intent(context, RedeemCouponCodeActivity.class));
                } else if (option.equalsIgnoreCase("event")) {
                    context.startActivity(new Intent(context, EventsPublicActivity.class));
                } else if (option.equalsIgnoreCase("rewardad")) {
                    ((OffersFragmentPost) fragment).showRewardVideo();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the header row.
        return hasHeader() ? advList.size() + 1 : advList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean hasHeader() {
        return featuredAppsModels != null && featuredAppsModels.size() > 0;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerfeaturedapps;

        public HeaderViewHolder(View view) {
            super(view);
            recyclerfeaturedapps = (RecyclerView) view.findViewById(R.id.recyclerfeaturedapps);
        }
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView bigimageadv, playrewardvideo;

        public MainViewHolder(View view) {
            super(view);
            bigimageadv = (ImageView) view.findViewById(R.id.bigimageadv);
            playrewardvideo = (ImageView) view.findViewById(R.id.playrewardvideo);
        }
    }
}
