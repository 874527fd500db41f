/*
 * Shows Banner entries as image rows, loading each non-empty image URL with Picasso into the row's
 * image view. The adapter keeps the caller's list and inflates every row from one layout. It
 * attaches no click handling to the rows.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.homescreen.Banner;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeaturedBannerRvAdapter extends RecyclerView.Adapter<FeaturedBannerRvAdapter.MyViewHolder> {

    private static final String TAG = "FeaturedBannerRvAdapter";
    private Activity mActivity;
    private Context mContext;
    private Fragment mFragment;
    private View mView;
    private int mSelectedItem = -1;
    private LayoutInflater layoutInflater;
    private List<Banner> mList;

    public FeaturedBannerRvAdapter(Context mContext, Fragment fragment,
                                   List<Banner> mList) {
        this.mContext = mContext;
        // The context must be an Activity, or construction throws ClassCastException. Picasso is
        // later given this Activity.
        this.mActivity = (Activity) mContext;
        this.mFragment = fragment;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_featured_banner, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty image skips loading, so a recycled row keeps whatever bitmap its image
        // view held before.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().equalsIgnoreCase("")) {
            Picasso.with(mActivity).load(""+mList.get(position).getImage()).into(holder.banner_image);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_image)
        protected ImageView banner_image;
        @BindView(R.id.root_layout)
        protected LinearLayout rootLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each new holder overwrites mView, leaving it pointing at the latest row created.
            mView = itemView;
        }
    }
}
