/*
 * Shows SplashScreensPost banners in a RecyclerView, with an add-image tile always at position 0
 * ahead of them. getItemCount adds one for the tile, and getItemViewType gives position 0 the
 * footer type. onBindViewHolder therefore reads entry position - 1. Tapping the tile calls
 * selectImage on the fragment. Tapping a banner passes its image and id to the fragment's
 * showCustomLogoutDialog.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.HeaderBannerFragmentPost;
import com.meldadex.applopfeedapp.models.splashscreens.SplashScreensPost;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HeaderBannerAdapterPost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SplashScreensPost> themelist;

    /**
     * Static and shared by all instances; each constructor call replaces it with a new empty map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    Context context;
    Integer total = 0, total_quantity = 0;
    ProgressBarDrawable progressBar;
    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Fragment fragment, appHomeFragment;
    Integer count = 0;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private Random mRandom = new Random();

    /**
     * Position 0 is the tile even when the list is empty, in which case the tile is the only row.
     */
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    // The "add image" tile is shown first, at position 0
    private boolean isPositionFooter(int position) {
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }

    public HeaderBannerAdapterPost(Context context, List<SplashScreensPost> productlist, Fragment fragment) {
        this.themelist = productlist;

        this.context = context;
        list = new HashMap<Integer, Integer>();
        products = new HashMap<Integer, HashMap<Integer, Integer>>();
        this.fragment = fragment;
    }


    /**
     * TYPE_ITEM inflates a banner row and TYPE_FOOTER inflates the add-image tile. No other type
     * comes from getItemViewType.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_post, parent, false);
            RecyclerView.ViewHolder vh = new MyViewHolder(view);
            return vh;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layout_bannerpost, parent, false);
            RecyclerView.ViewHolder vh = new FooterViewHolder(view);
            return vh;
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min + min) + min;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Shifts by one past the tile. Example: position 1 reads entry 0, and the last
            // position, equal to the list size, reads the last entry.
            final SplashScreensPost productdata = themelist.get(position - 1);


            ((MyViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HeaderBannerFragmentPost) fragment).showCustomLogoutDialog(productdata.getImage(), String.valueOf(productdata.getId()));
                }
            });


            try {


                // A new progress drawable is made on each bind and shown in the drawee while the
                // image URI loads.
                progressBar = new ProgressBarDrawable();
                progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));


                ((MyViewHolder) holder).image.getHierarchy().setProgressBarImage(progressBar);

                ((MyViewHolder) holder).image.setImageURI(Uri.parse(productdata.getImage()));

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Any holder that is not a MyViewHolder is treated as the tile, which only position 0
            // produces.
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((HeaderBannerFragmentPost) fragment).selectImage();
                }
            });
        }
    }


    public int getItemCount() {
        // Example: 3 banners give 4 rows, with the tile at 0 and the banners at 1 to 3.
        return themelist.size() + 1;
    }


    /**
     * Holds the add-image tile; plus and cardviewsplash are found by id when the row is created.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ImageView plus;
        public CardView cardviewsplash;

        public FooterViewHolder(View itemView) {
            super(itemView);

            cardviewsplash = (CardView) itemView.findViewById(R.id.cardviewsplash);
            plus = (ImageView) itemView.findViewById(R.id.plus);


        }

    }

    /**
     * Only image is looked up by id here; selectedimage and rel_gradient are never assigned in
     * this class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image, selectedimage;


        RelativeLayout rel_gradient;


        public MyViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.image);


        }
    }
}
