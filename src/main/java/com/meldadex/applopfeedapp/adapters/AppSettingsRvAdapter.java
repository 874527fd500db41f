/*
 * Lists Facebook pages as rows that show a picture and a name. Tapping a row asks the owning
 * fragment to show its logout dialog for that page's username. Every row uses one layout, inflated
 * with an inflater made once from the context.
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

public class AppSettingsRvAdapter extends RecyclerView.Adapter<AppSettingsRvAdapter.MyViewHolder> {

    private static final String TAG = "AppSettingsRvAdapter";
    private Context mContext;
    private List<DatumPost> mList;
    private Fragment mFragment;
    private View mView;
    private LayoutInflater layoutInflater;
    private Activity mActivity;

    public AppSettingsRvAdapter(Context context, Fragment fragment, List<DatumPost> list) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        mFragment = fragment;
        mList = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_app_settings, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        // Every link in getPicture().getData().getUrl() must be non-null. Picasso loads the URL
        // into the image view asynchronously.
        if (Uri.parse(mList.get(i).getPicture().getData().getUrl()) != null) {
            Picasso.with(mContext).load(Uri.parse(mList.get(i).getPicture().getData().getUrl())).into(myViewHolder.fbPageImage);
        }

        myViewHolder.fbPageName.setText(mList.get(i).getName());
        // The fragment must be a FacebookPageFragmentGuidePost, or the cast throws on click. The
        // index i is the one captured at bind time.
        myViewHolder.fbPageRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FacebookPageFragmentGuidePost) mFragment).showCustomLogoutDialog(mList.get(i).getUsername());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fb_page_root)
        protected RelativeLayout fbPageRoot;

        @BindView(R.id.fb_page_image)
        protected ImageView fbPageImage;

        @BindView(R.id.fb_page_name)
        protected TextView fbPageName;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each new holder overwrites mView, so it holds the most recently created row.
            mView = view;

            // Selecting the name lets it scroll if its layout uses marquee ellipsizing, which only
            // runs on a selected TextView.
            fbPageName.setSelected(true);
        }
    }

}
