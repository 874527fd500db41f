/*
 * Lists pages as RecyclerView rows, each with the page name and a picture loaded by Picasso.
 * onCreateViewHolder inflates row_recent_intercations with the inflater made in the constructor,
 * and MyViewHolder binds its widgets. onBindViewHolder fills the widgets and wires a click on the
 * row root. That click hands the entry's username to the owning fragment's showCustomLogoutDialog,
 * so the fragment passed in must be a FacebookPageFragmentGuidePost.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.FacebookPageFragmentGuidePost;
import com.meldadex.applopfeedapp.models.facebookpages.DatumPost;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecentInteractionRvAdapter extends RecyclerView.Adapter<RecentInteractionRvAdapter.MyViewHolder> {

    private static final String TAG = "RecentInteractionRvAdapter";
    private Context mContext;
    private List<DatumPost> mList;
    private Activity mActivity;
    private Fragment mFragment;
    private View mView;
    private LayoutInflater layoutInflater;

    public RecentInteractionRvAdapter(Context mContext, Fragment mFragment, List<DatumPost> mList) {
        this.mContext = mContext;
        // The context is cast to Activity here, so passing any other kind of Context fails at
        // construction.
        this.mActivity = (Activity) mContext;
        this.mFragment = mFragment;
        this.mList = mList;

        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.row_recent_intercations, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (Uri.parse(mList.get(position).getPicture().getData().getUrl()) != null) {
            // Picasso fetches the picture URL asynchronously and sets it on the row image when it
            // arrives.
            Picasso.with(mContext)
                    .load(Uri.parse(mList.get(position).getPicture().getData().getUrl()))
                    .into(holder.fbPageImage);
        }

        holder.fbPageName.setText(mList.get(position).getName());

        // The fragment cast happens only on click, so a fragment of another type fails when a row
        // is tapped, not when the adapter is built.
        holder.fbPageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FacebookPageFragmentGuidePost) mFragment).
                        showCustomLogoutDialog(mList.get(position).getUsername());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fb_page_image)
        protected ImageView fbPageImage;
        @BindView(R.id.fb_page_name)
        protected TextView fbPageName;
        @BindView(R.id.fb_page_root)
        protected RelativeLayout fbPageRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            // Selecting the name view lets it scroll as a marquee if the layout sets marquee
            // ellipsizing, so long names stay readable.
            fbPageName.setSelected(true);


        }
    }
}
