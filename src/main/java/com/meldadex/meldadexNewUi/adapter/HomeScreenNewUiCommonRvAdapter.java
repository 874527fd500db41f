/*
 * Feeds a RecyclerView with one row per HomeDataModel, followed by a single footer row that shows
 * a pagination progress indicator. getItemCount adds the footer slot only when the list is
 * non-empty. getItemViewType then tags that last slot through isPositionFooter, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder either fills a data row or toggles the
 * footer's progress bar. The adapter keeps the caller's list reference, so the counts and binding
 * follow that list. The footer's loading state is read from the LoadingForPagination singleton,
 * under a key chosen by the class of the hosting fragment.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.MeldadexNewUiAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.HomeScreenViewPagerNewUiFavFrag;
import com.meldadex.meldadexNewUi.fragment.HomeScreenViewPagerNewUiHomeFrag;
import com.meldadex.meldadexNewUi.fragment.HomeScreenViewPagerNewUiNearByFrag;
import com.meldadex.meldadexNewUi.fragment.HomeScreenViewPagerNewUiTrendFrag;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.applopfeedapp.models.newhomeui.HomeDataModel;
import com.meldadex.customview.CustomFontTextView;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.UtilsHelper;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class HomeScreenNewUiCommonRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type codes are returned by getItemViewType and checked in onCreateViewHolder.
     * Any other code makes onCreateViewHolder throw.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Holds the view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    View view;
    private AdView adView;
    Context context;
    Fragment mFragment;
    /**
     * Shared with the caller by reference; each position below mList.size() maps to the entry at
     * that index.
     */
    ArrayList<HomeDataModel> mList;

    @DebugLog
    public HomeScreenNewUiCommonRvAdapter(Context context, Fragment mFragment, ArrayList<HomeDataModel> mList) {
        this.context = context;
        this.mFragment = mFragment;
        this.mList = mList;

    }

    @DebugLog
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Row types inflate row_home_screen_new_ui and get a ButterKnife-bound holder. Footer
        // types inflate footer_layoutpost.
        if (viewType == TYPE_ITEM) {
            //inflate your layout and pass it to view holder
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_screen_new_ui, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //inflate your layout and pass it to view holder
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        }
        // Reached only for a view type that is neither TYPE_ITEM nor TYPE_FOOTER.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @DebugLog
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class decides the branch. Data rows come as MyViewHolder, and every other
        // holder is treated as a FooterViewHolder.
        if (holder instanceof MyViewHolder) {
            {


                // Rows flagged with isShowBanner hide both the content block and the ad container.
                // Other rows show the content, with name and description passed through
                // unescapeJava so that escape sequences such as \n become real characters.
                if (!mList.get(position).isShowBanner()) {

                    ((MyViewHolder) holder).row_main_content_layout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).adContainer.setVisibility(View.GONE);

                    ((MyViewHolder) holder).title.setText(StringEscapeUtils.unescapeJava(mList.get(position).getLopName()));
                    ((MyViewHolder) holder).desc.setText(StringEscapeUtils.unescapeJava(mList.get(position).getAboutLop()));


                    // Glide loads the icon only when the URL is non-null and non-empty,
                    // center-cropping it into the image view.
                    if (mList.get(position).getIcon() != null && !mList.get(position).getIcon().equalsIgnoreCase("")) {
                        UtilsHelper.printLog(context, "Imageee : " + mList.get(position).getIcon());
                        Glide.with(context).load(mList.get(position).getIcon())
                                .centerCrop()
                                .into(((MyViewHolder) holder).image);
                    }

                    // The post type is matched case-insensitively. For "text", the post
                    // description is shown and the media icon is hidden. "image", "gif", "video"
                    // and "video_upload" each show a fixed label and a matching icon. A null type
                    // skips this block entirely.
                    if (mList.get(position).getPostType() != null) {
                        if (mList.get(position).getPostType().equalsIgnoreCase("text")) {
                            ((MyViewHolder) holder).imagephotovideo.setVisibility(View.GONE);
                            ((MyViewHolder) holder).last_post.setText(mList.get(position).getPostDescription());
                        } else if (mList.get(position).getPostType().equalsIgnoreCase("image")) {
                            ((MyViewHolder) holder).imagephotovideo.setVisibility(View.VISIBLE);
                            ((MyViewHolder) holder).last_post.setText("Photo");
                            ((MyViewHolder) holder).imagephotovideo.setImageResource(R.drawable.ic_image);

                        } else if (mList.get(position).getPostType().equalsIgnoreCase("gif")) {
                            ((MyViewHolder) holder).last_post.setText("Gif");
                            ((MyViewHolder) holder).imagephotovideo.setVisibility(View.VISIBLE);
                            ((MyViewHolder) holder).imagephotovideo.setImageResource(R.drawable.ic_gif);
                        } else if (mList.get(position).getPostType().equalsIgnoreCase("video") || mList.get(position).getPostType().equalsIgnoreCase("video_upload")) {
                            ((MyViewHolder) holder).last_post.setText("Video");
                            ((MyViewHolder) holder).imagephotovideo.setVisibility(View.VISIBLE);
                            ((MyViewHolder) holder).imagephotovideo.setImageResource(R.drawable.ic_homevideo);
                        }
                    }

                    ((MyViewHolder) holder).root_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A null context skips the launch, since Intent construction and
                            // startActivity both need it.
                            if (context != null) {

                                Intent intent = new Intent(context, MeldadexNewUiAppDetailActivity.class);
                                // Concatenating with "" stores every extra as a String. A null
                                // getter result becomes the text "null", so the detail screen
                                // never receives a missing extra.
                                intent.putExtra("package_name", ""+mList.get(position).getPackageName());
                                intent.putExtra("app_name", ""+mList.get(position).getLopName());
                                intent.putExtra("app_icon", ""+mList.get(position).getIcon());
                                intent.putExtra("lop_id", ""+mList.get(position).getLopId());
                                context.startActivity(intent);
                            }

                        }
                    });

                } else {
                    ((MyViewHolder) holder).row_main_content_layout.setVisibility(View.GONE);
                    ((MyViewHolder) holder).adContainer.setVisibility(View.GONE);
                }
            }
        } else {

            // The fragment's class picks the pagination key: home, favourites, nearby or trending.
            // The bar is visible only while that key's loading flag is true. For any other
            // fragment type, the bar keeps its inflated visibility.
            if (mFragment instanceof HomeScreenViewPagerNewUiHomeFrag) {
                if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "HOME_DATA_LOADING")) {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }

            if (mFragment instanceof HomeScreenViewPagerNewUiFavFrag) {
                if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "FAV_DATA_LOADING")) {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }

            if (mFragment instanceof HomeScreenViewPagerNewUiNearByFrag) {
                if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "NEAR_BY_DATA_LOADING")) {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }

            if (mFragment instanceof HomeScreenViewPagerNewUiTrendFrag) {
                if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "TREND_DATA_LOADING")) {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }
        }

    }

    @DebugLog
    @Override
    public int getItemCount() {
        // With 10 items the count is 11, and position 10 is the footer. With 0 items the count is
        // 0, so no footer is shown.
        if (mList.size() != 0) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Only the slot right after the last item is the footer, and only when at least one item
     * exists. For example, with a size of 3, only position 3 returns true.
     */
    private boolean isPositionFooter(int position) {
        if (mList.size() > 0) {
            return position == mList.size();
        } else {
            return false;
        }
    }

    /**
     * Holds the views of one data row. The annotated fields are filled through ButterKnife by the
     * matching binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        CustomFontTextView title;
        @BindView(R.id.desc)
        CustomFontTextView desc;
        @BindView(R.id.last_post)
        CustomFontTextView last_post;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.imagephotovideo)
        ImageView imagephotovideo;

        @BindView(R.id.root_layout)
        RelativeLayout root_layout;
        @BindView(R.id.row_main_content_layout)
        RelativeLayout row_main_content_layout;


        @BindView(R.id.banner_container)
        LinearLayout adContainer;


        public MyViewHolder(View view) {
            super(view);
            // Must run before any bind call touches the fields; until then they are null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer row. The progress bar is found directly with findViewById rather than
     * through ButterKnife.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ToolDotProgress progressBar;
        public View View;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }
}
