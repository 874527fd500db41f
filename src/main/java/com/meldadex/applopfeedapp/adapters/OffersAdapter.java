/*
 * Shows offer posts as cards with store image, store name, coupon title, description and expiry,
 * plus an optional banner ad. Each field is hidden when its value is null or empty and made
 * visible otherwise, so a recycled row never keeps another item's visibility. Taps on the coupon
 * title and the share icon are forwarded to the fragment, which must be an OffersFragmentPost. The
 * activity context drives Glide and ad setup, while the second context supplies resources and the
 * image loader.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.OffersFragmentPost;
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.OffersPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.MainViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    List<OffersPost> post;
    View view;

    Context appContext;
    Fragment fragment;
    Context context;
    AdRequest adRequest;

    ImageLoaderPost imageLoader;

    /**
     * activity is stored as context and used by Glide; context is stored as appContext and used
     * for dimensions.
     */
    public OffersAdapter(Context activity, List<OffersPost> students, Context context, Fragment fragment) {
        this.post = students;
        this.context = activity;
        this.appContext = context;
        this.fragment = fragment;
        imageLoader = new ImageLoaderPost(context);
        // MobileAds.initialize runs each time an adapter is built, with the app id given here.
        MobileAds.initialize(activity,
                "ca-app-pub-0000000000000000~0000000000");

    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_offers_post, parent, false);
            MainViewHolder holder = new MainViewHolder(view);
            return holder;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int i) {
        final OffersPost visitor = post.get(i);

        // Rows whose status is true build and load a fresh AdRequest on every bind; other rows
        // hide the ad view.
        if (visitor.isStatus()) {
            adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
            holder.adView.setVisibility(View.VISIBLE);
        } else {
            holder.adView.setVisibility(View.GONE);
        }
        try {
            // The null test comes first, so a null URL hides the image without reaching
            // equalsIgnoreCase.
            if (visitor.getStoreImage() == null || visitor.getStoreImage().equalsIgnoreCase("")) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                // Glide shows a preview at 10% of full size first, scales to dp_45 by dp_45 in
                // pixels, and with SOURCE caches the original download on disk.
                Glide.with(context).load(visitor.getStoreImage())
                        .thumbnail(0.1f)
                        .override((int) (appContext.getResources().getDimension(R.dimen.dp_45)), (int) (appContext.getResources().getDimension(R.dimen.dp_45)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.image);
            }
        } catch (Exception e) {
            holder.image.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            if (visitor.getStoreName() == null || visitor.getStoreName().equalsIgnoreCase("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(visitor.getStoreName());
            }
        } catch (Exception e) {
            holder.title.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            if (visitor.getCouponTitle() == null || visitor.getCouponTitle().equalsIgnoreCase("")) {
                holder.coupon.setVisibility(View.GONE);
            } else {
                holder.coupon.setVisibility(View.VISIBLE);
                holder.coupon.setText(visitor.getCouponTitle());
            }
        } catch (Exception e) {
            holder.coupon.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            if (visitor.getCouponDescription() == null || visitor.getCouponDescription().equalsIgnoreCase("")) {
                holder.coupondesc.setVisibility(View.GONE);
            } else {
                holder.coupondesc.setVisibility(View.VISIBLE);
                holder.coupondesc.setText(visitor.getCouponDescription());
            }
        } catch (Exception e) {
            holder.coupondesc.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (visitor.getCouponExpiry() == null || visitor.getCouponExpiry().equalsIgnoreCase("")) {
                holder.expiry.setVisibility(View.GONE);
            } else {
                holder.expiry.setVisibility(View.VISIBLE);
                // The raw expiry value follows a fixed label, giving "Coupon Expiry : " plus the
                // value.
                holder.expiry.setText("Coupon Expiry : " + visitor.getCouponExpiry());
            }
        } catch (Exception e) {
            holder.expiry.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // The listener keeps this bind's post, so a recycled row reports the item it currently
        // shows.
        holder.coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((OffersFragmentPost) fragment).viewDetails(visitor);
            }
        });

        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Errors from sharing are printed, and the tap then has no further effect.
                try {
                    ((OffersFragmentPost) fragment).shareBitmap(visitor);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return post.size();
    }


    /**
     * Looks up views by id once per inflated row; onBindViewHolder uses image, title, coupon,
     * coupondesc, expiry, adView and whatsapp.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        TextView description, post, time;
        RelativeLayout rel, relativedata;
        TextView downloadtext, icontext;
        ImageView image, bigimage, fav, download, play, strip, apploplogo, messenger;
        LinearLayout favlinear;
        TextView title, coupon, coupondesc, copy, viewoffer, expiry;
        CardView view2;
        CardView cardview;
        TextView postdesc;
        AdView adView;
        ImageView whatsapp;

        public MainViewHolder(View itemView) {

            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            coupon = (TextView) itemView.findViewById(R.id.coupon);
            adView= (AdView) itemView.findViewById(R.id.adView);
            coupondesc = (TextView) itemView.findViewById(R.id.coupondesc);
            copy = (TextView) itemView.findViewById(R.id.copy);
            viewoffer = (TextView) itemView.findViewById(R.id.viewoffer);
            expiry = (TextView) itemView.findViewById(R.id.expiry);
            whatsapp = (ImageView) itemView.findViewById(R.id.whatsapp);


        }


    }

}
