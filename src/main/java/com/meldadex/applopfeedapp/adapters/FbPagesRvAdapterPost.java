/*
 * Lists DatumPost entries as rows, each showing a Picasso-loaded picture and a name. A tap on a
 * row's root layout passes that entry's username to the fragment's showCustomLogoutDialog. The
 * adapter holds the caller's list directly, and it inflates every row from a single layout.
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

public class FbPagesRvAdapterPost extends RecyclerView.Adapter<FbPagesRvAdapterPost.MyViewHolder> {

    private static final String TAG = "FbPagesRvAdapterPost";
    private Activity mActivity;
    private Context mContext;
    private Fragment mFragment;
    private View mView;
    private LayoutInflater layoutInflater;
    private List<DatumPost> mList;

    public FbPagesRvAdapterPost(Context mContext, Fragment fragment,
                                List<DatumPost> mList) {
        this.mContext = mContext;
        // The given context must be an Activity, or this cast throws ClassCastException during
        // construction.
        this.mActivity = (Activity) mContext;
        this.mFragment = fragment;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_fb_pagespost, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null picture, data object or URL along this getter chain makes onBindViewHolder throw.
        if (Uri.parse(mList.get(position).getPicture().getData().getUrl()) != null) {
            Picasso.with(mContext).load(Uri.parse(mList.get(position).getPicture().getData().getUrl())).into(holder.fbPageImage);
        }
        holder.fbPageName.setText(mList.get(position).getName());
        holder.fbPageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FacebookPageFragmentGuidePost) mFragment).showCustomLogoutDialog(mList.get(position).getUsername());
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
            // mView is overwritten by every holder created, so it refers to the most recently
            // created row.
            mView = itemView;
            // Selecting the name view lets it scroll as a marquee if its layout uses marquee
            // ellipsizing.
            fbPageName.setSelected(true);
        }
    }
}
