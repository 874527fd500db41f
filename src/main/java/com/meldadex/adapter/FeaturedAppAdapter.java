/*
 * Shows app tiles in a RecyclerView. Each AppModel gets either its image, which Glide loads in two
 * passes, or a coloured letter tile when its image URL is empty, plus a name chosen by which
 * fragment hosts the list. Tapping a tile opens the public events screen for the entry named
 * Events or opens the tile's link in another app. Failing those, it stores the package name in
 * shared preferences and starts GoogleSignInActivity. The isMyLops flag only picks white or black
 * name text.
 */
package com.meldadex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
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

import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.EventsPublicActivity;
import com.meldadex.applopfeedapp.fragment.FavoriteFragmentPost;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import hugo.weaving.DebugLog;

import java.util.List;
import java.util.Random;

public class FeaturedAppAdapter extends RecyclerView.Adapter<FeaturedAppAdapter.MyViewHolder> {

    private List<AppModel> featuredapps;
    Context context;
    /**
     * Only its type is checked, to choose the name field when the host is a FavoriteFragmentPost.
     */
    Fragment fragment;
    boolean isMyLops = false;


    // Provide a suitable constructor (depends on the kind of dataset)
    @DebugLog
    public FeaturedAppAdapter(Context context, List<AppModel> featuredapps, boolean isMyLops, Fragment fragment) {
        this.featuredapps = featuredapps;
        this.context = context;
        this.fragment = fragment;
        this.isMyLops = isMyLops;
    }


    // Create new views (invoked by the layout manager)
    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_featured_apps_card, parent, false);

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
            // An image URL of "" selects the letter tile. A null URL, or an empty name at
            // charAt(0), throws here; the catch only prints it, so neither view's visibility is
            // changed for that bind.
            if (featuredappsdata.getImage().equalsIgnoreCase("")) {
                char character = featuredappsdata.getName().charAt(0);

                holder.textdata.setText(character + "");
                // A new colour is drawn on every bind, so the same app can get a different colour
                // after it scrolls away and back; each channel ranges 0 to 255 with full alpha.
                Random rnd = new Random();
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                holder.textdata.setBackgroundColor(color);

                holder.textdata.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
            } else {
                holder.textdata.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                final int boundPosition = position;
                // Loads a 10% thumbnail with the source cached first. Once it arrives, the full
                // 40dp bitmap is loaded with ALL caching. Callbacks for a holder that has since
                // been rebound to another position are ignored.
                Glide.with(context
                ).load(featuredappsdata.getImage())
                        .asBitmap()
                        .thumbnail(0.1f)
                        .override((int) context.getResources().getDimension(R.dimen.dp_40), (int) context.getResources().getDimension(R.dimen.dp_40))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                // getAdapterPosition differs when the holder has been rebound or
                                // is no longer bound (NO_POSITION), so a late bitmap never lands
                                // on the wrong row.
                                if (holder.getAdapterPosition() != boundPosition) {
                                    return;
                                }
                                holder.image.setImageBitmap(resource);
                                Log.e("GalleryAdapter", "Glide getMedium ");

                                // If the thumbnail request fails, this second request is never
                                // made.
                                Glide.with(context
                                ).load(featuredappsdata.getImage()).asBitmap().override((int) context.getResources().getDimension(R.dimen.dp_40), (int) context.getResources().getDimension(R.dimen.dp_40))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                                if (holder.getAdapterPosition() != boundPosition) {
                                                    return;
                                                }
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

        if (isMyLops) {
            holder.name.setTextColor(context.getResources().getColor(R.color.white_pure));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
        }
        try {
            // Name priority: a FavoriteFragmentPost host shows getLop_name; otherwise a non-empty
            // profile name wins over getName. If getProfileLopName returns null, equalsIgnoreCase
            // throws and the catch falls back to getName.
            if (fragment instanceof FavoriteFragmentPost) {
                holder.name.setText(featuredappsdata.getLop_name());
            } else if (!featuredappsdata.getProfileLopName().equalsIgnoreCase("")) {
                holder.name.setText(featuredappsdata.getProfileLopName());
            } else
                holder.name.setText(featuredappsdata.getName());
        } catch (Exception e) {
            e.printStackTrace();
            holder.name.setText(featuredappsdata.getName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The checks run in order and the first match wins. An entry named Events (in
                    // any case) opens EventsPublicActivity even if it has a link. A non-empty link
                    // opens with ACTION_VIEW, and a failure to start it shows a toast. Otherwise a
                    // non-null package name goes to sign-in.
                    if (featuredappsdata.getName().equalsIgnoreCase("Events")) {
                        Intent intent1 = new Intent(context, EventsPublicActivity.class);
                        context.startActivity(intent1);
                    } else if (!featuredappsdata.getLink().equalsIgnoreCase("")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(featuredappsdata.getLink()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                        }
                    } else if (featuredappsdata.getPackageName() != null) {
                        startSignIn(featuredappsdata);
                    }

                } catch (Exception e) {
                    // Any other exception, such as a null name or a null link, falls back to
                    // sign-in for this entry.
                    e.printStackTrace();
                    startSignIn(featuredappsdata);

                }

            }
        });

    }

    /**
     * Does nothing when the package name is empty. The three preferences are written before
     * startActivity, so they are already stored when the sign-in screen opens.
     */
    private void startSignIn(AppModel featuredappsdata) {
        if (!featuredappsdata.getPackageName().equalsIgnoreCase("")) {
            AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
            AppSharedPreference.setPreferences(context, "user_app_place_id", "");
            AppSharedPreference.setPreferences(context, "packagename", featuredappsdata.getPackageName());
            Intent intent = new Intent(context, GoogleSignInActivity.class);
            context.startActivity(intent);
        }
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
        public TextView name, textdata;
        public LinearLayout viewapp, shortcut;
        public RelativeLayout my_app_container;
        CardView cardview;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            // Only textdata, image, cardview and name are looked up, so layout_featured_apps_card
            // needs these ids; the other view fields stay null.
            textdata = (TextView) view
                    .findViewById(R.id.textdataname);
            image = (ImageView) view
                    .findViewById(R.id.image);
            cardview = (CardView) view.findViewById(R.id.cardview);
            name = (TextView) view
                    .findViewById(R.id.name);
        }
    }
}
