/*
 * Shows offer banners in a RecyclerView: each one is a full-width image that Glide loads first as
 * a small thumbnail and then as the full bitmap, plus a check view that opens the offer's link in
 * another app. Each bind tags the image view with its AppModel. Both Glide callbacks drop their
 * bitmap unless the tag still points to that same object, so recycled rows keep the right banner.
 */
package com.meldadex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.model.AppModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import hugo.weaving.DebugLog;

import java.util.List;

public class OffersAppAdapter extends RecyclerView.Adapter<OffersAppAdapter.MyViewHolder> {

    private List<AppModel> featuredapps;
    Context context;
    boolean isMyLops = false;


    // Provide a suitable constructor (depends on the kind of dataset)
    @DebugLog
    public OffersAppAdapter(Context context, List<AppModel> featuredapps, boolean isMyLops) {
        this.featuredapps = featuredapps;
        this.context = context;
        this.isMyLops = isMyLops;

    }


    // Create new views (invoked by the layout manager)
    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_offers_apps_card, parent, false);

        return new MyViewHolder(itemView);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder,
                                 int position) {


        final AppModel featuredappsdata = featuredapps
                .get(position);

        /* Set Images in holder.image Imageview */
        try {

            {
                // The tag, keyed by R.id.image, records which item this view now shows; the next
                // bind overwrites it.
                holder.image.setTag(R.id.image, featuredappsdata);
                Glide.with(context
                ).load(featuredappsdata.getImage())
                        .asBitmap()
                        .thumbnail(0.1f)
                        .override(context.getResources().getDisplayMetrics().widthPixels, (int) context.getResources().getDimension(R.dimen.dp_150))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                // This is a reference comparison, so even an equal but distinct
                                // AppModel counts as a rebind and the bitmap is dropped.
                                if (holder.image.getTag(R.id.image) != featuredappsdata) return;
                                holder.image.setImageBitmap(resource);
                                Log.e("GalleryAdapter", "Glide getMedium ");

                                // The full load starts only after the thumbnail succeeds, and ALL
                                // caching keeps both the source and the resized result on disk.
                                Glide.with(context
                                ).load(featuredappsdata.getImage()).asBitmap().override(context.getResources().getDisplayMetrics().widthPixels, (int) context.getResources().getDimension(R.dimen.dp_150))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                                if (holder.image.getTag(R.id.image) != featuredappsdata) return;
                                                holder.image.setImageBitmap(resource);
                                                Log.e("GalleryAdapter", "Glide getLarge ");
                                            }
                                        });

                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the check view opens the link; the card itself has no click handler. A null link,
        // or one that no app can handle, makes the start fail and shows a toast.
        holder.check.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(featuredappsdata.getLink()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    @DebugLog
    @Override
    public int getItemCount() {
        return featuredapps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView textdata, check;
        public LinearLayout viewapp, shortcut;
        public RelativeLayout my_app_container;
        CardView cardview;
        public TextView name;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            // Only check, image and name are looked up, and onBindViewHolder never sets name.
            check = (TextView) view.findViewById(R.id.check);

            image = (ImageView) view
                    .findViewById(R.id.image);
            name = (TextView) view
                    .findViewById(R.id.name);
        }
    }
}
