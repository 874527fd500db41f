/*
 * Binds a list of PostModelPost feed posts into card rows of a RecyclerView and adds one footer
 * row that shows a pagination progress indicator while loading is flagged. onBindViewHolder resets
 * a recycled card's widgets, fills the header, counters and follow controls, then fills the media
 * area according to the post type: image, gif, video_upload, video, text, or an empty type used
 * for promotional cards. Click listeners send shares, image views, app details and follow requests
 * back to the hosting fragment or to a ParticularPost activity. A follow tap from some hosts calls
 * addToFavorite, which sends a subscribe request; the result returns through onResponse, which
 * marks the post at the stored position as followed and rebinds all rows. onViewDetachedFromWindow
 * detaches Fresco controllers and evicts the detached post's full image from the memory cache.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;
import com.meldadex.R;
import com.meldadex.adapter.FeaturedAppAdapter;
import com.meldadex.meldadexNewUi.MeldadexNewUiAppDetailActivity;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.EventsPublicActivity;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.applopfeedapp.VideoViewActivity;
import com.meldadex.applopfeedapp.YoutubeActivityPost;
import com.meldadex.applopfeedapp.fragment.FavoriteFragmentPost;
import com.meldadex.applopfeedapp.fragment.LanguagePostFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyLopFragmentPost;
import com.meldadex.applopfeedapp.fragment.TrendingFragmentPost;
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerWithExtraData;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfaceWithExtraData;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.UtilsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfaceWithExtraData so that the CallToServerWithExtraData started in
 * addToFavorite reports back to onResponse or onFailure. The request code 5555 and a Bundle
 * holding the tapped row's position come back with the result.
 */
public class PostAdapterPost extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NetworkCallInterfaceWithExtraData {
    private static final int TYPE_HEADER = 0;
    /**
     * getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, and onCreateViewHolder builds holders
     * for just these two types.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    FeaturedAppAdapter featuredAppAdapter;

    AdRequest adRequest;
    int count = 2;
    /**
     * context supplies resources, preferences, string checks and most activity launches. It must
     * be a MeldadexActivityPost for the add_post promo option, because that branch casts it
     * outside any try. context1 supplies avatar dimensions and text-post colours, and it starts
     * the video and YouTube activities.
     */
    Context context;
    Context context1;
    /**
     * The host fragment decides through instanceof checks which share, showImage, favourite and
     * reward handlers run. When it matches none of the handled types, taps fall through to the
     * context instanceof ParticularPost branches.
     */
    Fragment fragment;
    /**
     * The caller's list is kept by reference. onBindViewHolder reads from it, onResponse sets fav
     * status on its elements, and getItemCount sizes the rows from it, so a caller that changes it
     * must notify the adapter.
     */
    List<PostModelPost> post;
    List<AppModel> featuredAppsModels;
    /**
     * Replaced with a new ProgressBarDrawable on every image, gif or promo bind. Each drawee
     * hierarchy therefore gets its own instance, and the field only holds the most recent one.
     */
    ProgressBarDrawable progressBar;
    /**
     * Holds whichever row view onCreateViewHolder inflated last; it is overwritten on every call.
     */
    View view;
    ImageLoaderPost imageLoader;

    /**
     * Stores the list, both contexts and the host fragment. featuredAppsModels stays null with
     * this constructor.
     */
    public PostAdapterPost(Context context, List<PostModelPost> post, Context context1, Fragment fragment) {

        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragment;

    }
    public PostAdapterPost(Context context, List<PostModelPost> post, Context context1, Fragment fragment, List<AppModel> featuredAppsModels) {

        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragment;
        this.featuredAppsModels = featuredAppsModels;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cardpost, parent, false);
                return new MainViewHolder(view);

            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
                return new FooterViewHolder(view);
            default:
                // Any view type other than item or footer ends here. A new type returned by
                // getItemViewType therefore needs its own case in this switch.
                throw new RuntimeException("there is no type that matches the type "
                            + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MainViewHolder) {

            // The position indexes the post list directly. This holds because the footer is the
            // only extra row and it always sits after the last post.
            final PostModelPost postModel = post.get(position);

            // Posts flagged to show a banner skip all of the card setup: the final else hides both
            // the card and the ad view, so such a row shows nothing.
            if (!postModel.isShowBanner()) {
                ((MainViewHolder) holder).cardview.setVisibility(View.VISIBLE);
                ((MainViewHolder) holder).adView.setVisibility(View.GONE);
                ((MainViewHolder) holder).rel.setVisibility(View.GONE);


                try {
                    if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //share count
                try {

                    // The share count is written only when the lop name differs from the khabri
                    // string resource and the count is not "0". A null lop name or count throws
                    // inside the try and skips the update.
                    if (!postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        if (!postModel.getShare_count().equalsIgnoreCase("0")) {
                            ((MainViewHolder) holder).share.setText(postModel.getShare_count());
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // download count
                try {
                    // Follows the same rule as the share count, but for the download counter:
                    // khabri posts and a "0" count leave the text as it is.
                    if (!postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        if (!postModel.getDownload_count().equalsIgnoreCase("0")) {
                            ((MainViewHolder) holder).downloadtext.setText(postModel.getDownload_count());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                ((MainViewHolder) holder).playrewardvideo.setVisibility(View.GONE);
                ((MainViewHolder) holder).play.setVisibility(View.GONE);
                ((MainViewHolder) holder).post.setVisibility(View.GONE);

                // The follow controls are hidden in MyLop and Favorite hosts, and also when the
                // stored USER_ID equals the post's lop id, so a user never gets a follow button on
                // their own posts.
                if (!(fragment instanceof MyLopFragmentPost) && !(fragment instanceof FavoriteFragmentPost)) {
                    if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(postModel.getLop_id())) {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.VISIBLE);
                        // fav status picks which of the two buttons shows: true shows "following",
                        // false shows "follow". onResponse flips this flag after a successful
                        // subscribe.
                        if (postModel.getFav_status()) {
                            ((MainViewHolder) holder).follow_button.setVisibility(View.GONE);
                            ((MainViewHolder) holder).following_button.setVisibility(View.VISIBLE);
                        } else {
                            ((MainViewHolder) holder).follow_button.setVisibility(View.VISIBLE);
                            ((MainViewHolder) holder).following_button.setVisibility(View.GONE);
                        }

                    }
                } else {
                    ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                }
                try {

                    if (fragment instanceof TrendingFragmentPost) {
                        if (!postModel.getPackage_name().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).viewapp.setVisibility(View.GONE);
                        } else {
                            ((MainViewHolder) holder).viewapp.setVisibility(View.GONE);
                        }
                    }


                } catch (Exception e) {
                    ((MainViewHolder) holder).viewapp.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                ((MainViewHolder) holder).viewapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        try {
                            // Opens the app detail screen only when a package name is present and
                            // a context exists. Each extra is concatenated with "" so that it
                            // travels as a String. A null icon arrives as the text "null", and a
                            // fav status of true arrives as "true" under app_fav_status1.
                            if (!postModel.getPackage_name().equalsIgnoreCase("") && context != null) {


                                Intent intent = new Intent(context, MeldadexNewUiAppDetailActivity.class);
                                intent.putExtra("package_name", "" + postModel.getPackage_name());
                                intent.putExtra("app_name", "" + postModel.getLopName());
                                intent.putExtra("app_icon", "" + postModel.getIcon());
                                intent.putExtra("lop_id", "" + postModel.getLop_id());
                                UtilsHelper.printLog(context, "tracer : 007 Before : " + postModel.getFav_status());
                                intent.putExtra("app_fav_status1", "" + postModel.getFav_status());
                                UtilsHelper.printLog(context, "tracer : 007 After : " + postModel.getFav_status());

                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                ((MainViewHolder) holder).rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A tap on the header row opens the same app detail screen, but only when
                        // the host is TrendingFragmentPost. Other hosts ignore the tap.
                        if (fragment instanceof TrendingFragmentPost) {

                            try {
                                if (!postModel.getPackage_name().equalsIgnoreCase("") && context != null) {


                                    Intent intent = new Intent(context, MeldadexNewUiAppDetailActivity.class);
                                    intent.putExtra("package_name", "" + postModel.getPackage_name());
                                    intent.putExtra("app_name", "" + postModel.getLopName());
                                    intent.putExtra("app_icon", "" + postModel.getIcon());
                                    intent.putExtra("lop_id", "" + postModel.getLop_id());
                                    UtilsHelper.printLog(context, "tracer : 007 Before : " + postModel.getFav_status());
                                    intent.putExtra("app_fav_status1", "" + postModel.getFav_status());
                                    UtilsHelper.printLog(context, "tracer : 007 After : " + postModel.getFav_status());

                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                ((MainViewHolder) holder).bigimageadv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Promo taps act only for posts whose type is empty, dispatching on
                        // post_option case-insensitively. The options are url, share_app,
                        // add_post, redeem_coupon, event and rewardad, and unknown options do
                        // nothing. add_post switches MeldadexActivityPost to page 2.
                        if (postModel.getPostType().equalsIgnoreCase("")) {
                            if (postModel.getPost_option().equalsIgnoreCase("url")) {
                                try {
                                    // The post action is opened with ACTION_VIEW. Any exception,
                                    // such as a null action or no activity able to handle the
                                    // link, ends in a short toast instead of a crash.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(postModel.getPost_action())));
                                } catch (Exception e) {
                                    Toast.makeText(context,"Unable to open link",Toast.LENGTH_SHORT).show();
                                }

                            } else if (postModel.getPost_option().equalsIgnoreCase("share_app")) {
                                // Sharing the app itself is delegated to TrendingFragmentPost; in
                                // other hosts the share_app option does nothing.
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).shareMeldadexApp();
                                }

                            } else if (postModel.getPost_option().equalsIgnoreCase("add_post")) {
                                ((MeldadexActivityPost) context).changepage(2);

                            } else if (postModel.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                                // The coupon text from post_action is saved to AppPreference
                                // before RedeemCouponCodeActivity starts; the intent itself
                                // carries no extras.
                                AppPreference.getInstance().setCoupon(postModel.getPost_action(), context);

                                Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                                context.startActivity(intent);

                            } else if (postModel.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                                AppPreference.getInstance().setCoupon(postModel.getPost_action(), context);

                                Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                                context.startActivity(intent);

                            } else if (postModel.getPost_option().equalsIgnoreCase("event")) {

                                // The events screen opens with no extras, whatever the post's
                                // action value is.
                                Intent intent = new Intent(context, EventsPublicActivity.class);
                                context.startActivity(intent);

                            } else if (postModel.getPost_option().equalsIgnoreCase("rewardad")) {
                                // Reward videos are handled only by the TrendingFragmentPost host;
                                // other hosts ignore this option.
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).showRewardVideo();
                                }
                            }
                        }

                    }
                });


                ((MainViewHolder) holder).whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share icon passes false as the second argument of share, while the
                        // download icon below passes true. Fragment hosts are checked first. A
                        // ParticularPost activity then shares only for a logged-in user and shows
                        // its snackbar otherwise, and a host that matches neither does nothing.
                        try {

                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, false);
                            }else if (context instanceof ParticularPost) {

                                if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                    ((ParticularPost) context).showSnackBar();
                                } else {
                                    ((ParticularPost) context).share(postModel, false);
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                ((MainViewHolder) holder).download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Mirrors the share routing with true as the flag. The login check again
                        // applies only to the ParticularPost path, and any exception is caught and
                        // printed.
                        try {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, true);
                            }else if (context instanceof ParticularPost) {

                                if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                    ((ParticularPost) context).showSnackBar();
                                } else {
                                    ((ParticularPost) context).share(postModel, true);
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


                ((MainViewHolder) holder).favlinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Acts only while the post is not yet followed; this listener has no
                            // unfollow path. The position passed to addToFavorite is the one
                            // captured at bind time, and onResponse later uses it as the list
                            // index to mark.
                            if (!postModel.getFav_status()) {

                                if (fragment instanceof TrendingFragmentPost) {
                                    addToFavorite(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel, position);
                                } else if (fragment instanceof LanguagePostFragmentPost) {
                                    addToFavorite(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel, position);
                                } else if (fragment instanceof FavoriteFragmentPost) {
                                    addToFavorite(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel, position);
                                } else if (fragment instanceof FavoriteFragmentPost) {
                                    addToFavorite(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel, position);
                                }


                                else if (context instanceof ParticularPost) {

                                    // A ParticularPost activity handles the favourite itself
                                    // through postFavoriteToServer, and only after its
                                    // IS_USER_LOGGED_IN flag is set; otherwise it shows its
                                    // snackbar.
                                    if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                        ((ParticularPost) context).showSnackBar();
                                    } else {
                                        ((ParticularPost) context).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                    }


                                }



                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // The video blocks set a gradient foreground on bigimage, so it is cleared first
                // for a recycled holder. View.setForeground exists only from API 23, which is why
                // the version check is needed.
                if (Build.VERSION.SDK_INT >= 23)
                    ((MainViewHolder) holder).bigimage.setForeground(null);

                if (!postModel.getLopName().equalsIgnoreCase("") && !postModel.getLopName().equalsIgnoreCase("null")) {
                    ((MainViewHolder) holder).title.setText(StringEscapeUtils.unescapeJava(postModel.getLopName()));
                } else {
                    ((MainViewHolder) holder).title.setText("Secret Superstar");

                }
                try {
                    // An empty about text centres the data block vertically, and a non-empty one
                    // aligns it to the top. A null value is caught and gets the centred layout.
                    if (postModel.getLop_about().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                        ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                        ((MainViewHolder) holder).description.setText(StringEscapeUtils.unescapeJava(postModel.getLop_about()));
                        ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                    e.printStackTrace();
                }


                try {
                    // An empty description hides postdesc. For khabri posts, <img …> tags are
                    // removed by a non-greedy regex and the HTML is rendered to plain text, so
                    // "<p>Hi<img src=x></p>" shows as "Hi"; these posts also hide the follow area.
                    // Other posts only get Java escape sequences unescaped.
                    if (postModel.getPostDescription().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                    } else {

                        ((MainViewHolder) holder).postdesc.setVisibility(View.VISIBLE);
                        if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                            ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                            ((MainViewHolder) holder).postdesc.setText(String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        } else {
                            ((MainViewHolder) holder).postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                        }

                    }

                } catch (Exception e) {
                    ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Chooses the avatar. Khabri posts use the bundled khabrilal drawable, a post
                    // with an empty icon gets a one-letter avatar, and any other post loads its
                    // icon URL through Glide. Any exception falls back to the letter avatar in the
                    // catch.
                    if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).image.setImageDrawable(context.getResources().getDrawable(R.drawable.khabrilal));
                    } else {
                        if (postModel.getIcon().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                            ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);




                            // Defaults to 'S' when the lop name is null or empty, because
                            // charAt(0) throws in that case. A name such as "meldadex" becomes
                            // "MELDADEX" and shows 'M'.
                            char firstCSharacter = 'S';
                            try {
                                firstCSharacter = postModel.getLopName().toUpperCase().charAt(0);
                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                            ((MainViewHolder) holder).icontext_text.setText(String.valueOf(firstCSharacter));

                        } else {
                            ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);
                            ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                            ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);
                            // Glide first shows a half-resolution thumbnail, then crossfades to
                            // the full image. The image is scaled with fitCenter to a square of
                            // dp_45 taken from context1, and DiskCacheStrategy.ALL caches both the
                            // source and the resized result.
                            Glide.with(context).load(postModel.getIcon())
                                    .thumbnail(0.5f)

                                    .crossFade()
                                    .fitCenter().override((int) context1.getResources().getDimension(R.dimen.dp_45), (int) context1.getResources().getDimension(R.dimen.dp_45))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                                    .into(((MainViewHolder) holder).image);

                        }
                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                    ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);

                    // Rebuilds the letter avatar with the same 'S' default, so an icon that fails
                    // to load still leaves a visible avatar.
                    char firstCSharacter = 'S';
                    try {
                        firstCSharacter = postModel.getLopName().toUpperCase().charAt(0);
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }
                    ((MainViewHolder) holder).icontext_text.setText(String.valueOf(firstCSharacter));
                    e.printStackTrace();
                }

                try {
                    // Image posts show the standard content area and share and download icons and
                    // hide the promo area. The thumbnail URI is set first, and after the progress
                    // bar is attached it is replaced by the full image URI. An OutOfMemoryError is
                    // caught along with exceptions and hides the image.
                    if (postModel.getPostType().equalsIgnoreCase("image")) {


                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);


                        if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                            ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getThumbnail()));
                            progressBar = new ProgressBarDrawable();
                            progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                            progressBar.setColor(context.getResources().getColor(R.color.login));
                            ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                            ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getImage()));

                        } else {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Gif posts use a Fresco controller with autoplay enabled, so the animation
                    // starts once loaded. This block catches only OutOfMemoryError.
                    if (postModel.getPostType().equalsIgnoreCase("gif")) {


                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);



                        if (postModel.getGif() != null && !postModel.getGif().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                            // A new progress bar with the light_grey background and login colour
                            // is attached before the controller is set, so it shows while the gif
                            // loads.
                            progressBar = new ProgressBarDrawable();
                            progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                            progressBar.setColor(context.getResources().getColor(R.color.login));
                            ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(Uri.parse(postModel.getGif()))
                                    .setAutoPlayAnimations(true)
                                    .build();
                            ((MainViewHolder) holder).bigimage.setController(controller);
                        } else {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Uploaded videos hide the download icon and its counter and show a play
                    // overlay and a gradient foreground on API 23 and above. The preview comes
                    // from video_image, and a tap on it opens VideoViewActivity.
                    if (postModel.getPostType().equalsIgnoreCase("video_upload")) {

                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.GONE);




                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                        if (Build.VERSION.SDK_INT >= 23)
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
                        ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getVideo_image()));
                        ((MainViewHolder) holder).post.setVisibility(View.GONE);
                        ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);

                    }
                } catch (Exception | OutOfMemoryError e) {
                    ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Linked videos follow the uploaded-video layout but take their preview from
                    // video_thumbnail. A tap opens YoutubeActivityPost with the video link.
                    if (postModel.getPostType().equalsIgnoreCase("video")) {

                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.GONE);




                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                        if (Build.VERSION.SDK_INT >= 23)
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
                        ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getVideo_thumbnail()));
                        ((MainViewHolder) holder).post.setVisibility(View.GONE);
                        ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                try {
                    // Text posts draw the description inside the post TextView on the post's own
                    // background colour and hide postdesc. The text turns black only when the
                    // colour equals "#ffffff" ignoring case, so "#FFFFFF" gives black text while
                    // "#fff" gives white.
                    if (postModel.getPostType().equalsIgnoreCase("text")) {

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).progressrel.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                        ((MainViewHolder) holder).post.setVisibility(View.VISIBLE);
                        if (postModel.getBackground_color().equalsIgnoreCase("#ffffff")) {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorBlack));
                        } else {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorWhite));
                        }
                        // Logs the image-stripped, HTML-rendered description under the tag
                        // "textdesc" before the text is set.
                        Log.d("textdesc", String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                            Log.d("textdesc", postModel.getLopName());
                            ((MainViewHolder) holder).post.setText(String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        } else {
                            ((MainViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                        }
                        // An unparsable colour is caught here on its own, so the text still shows
                        // and only the background keeps its previous colour.
                        try {
                            ((MainViewHolder) holder).post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).post.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                try {
                    // An empty post type marks a promo card. It hides the standard header and
                    // content areas and shows the promo area. A rewardad option adds the play
                    // overlay, and the image loads thumbnail first and then the full URI, as for
                    // image posts.
                    if (postModel.getPostType().equalsIgnoreCase("")) {

                        ((MainViewHolder) holder).rel.setVisibility(View.GONE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.GONE);

                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);





                        if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                            if (postModel.getPost_option().equalsIgnoreCase("rewardad")) {
                                ((MainViewHolder) holder).playrewardvideo.setVisibility(View.VISIBLE);

                            }
                            ((MainViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);

                            ((MainViewHolder) holder).bigimageadv.setImageURI(Uri.parse(postModel.getThumbnail()));
                            progressBar = new ProgressBarDrawable();
                            progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                            progressBar.setColor(context.getResources().getColor(R.color.login));
                            ((MainViewHolder) holder).bigimageadv.getHierarchy().setProgressBarImage(progressBar);
                            ((MainViewHolder) holder).bigimageadv.setImageURI(Uri.parse(postModel.getImage()));

                        } else {
                            ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).post.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                ((MainViewHolder) holder).bigimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Routes a tap on the main media by post type. Uploaded videos pass the
                        // link plus the whole PostModelPost, serialized into a Bundle under
                        // "model", which travels in the intent as "bundle". Gif and text posts
                        // ignore the tap.
                        if (postModel.getPostType().equalsIgnoreCase("video_upload")) {

                            Intent intent = new Intent(context1, VideoViewActivity.class);
                            intent.putExtra("videolink", postModel.getVideo());
                            Bundle args = new Bundle();
                            args.putSerializable("model", postModel);
                            intent.putExtra("bundle", args);
                            context1.startActivity(intent);
                        } else if (postModel.getPostType().equalsIgnoreCase("image")) {

                            // HomeISTFragment, TrendingFragmentPost and MyLopFragmentPost hosts open
                            // the image viewer; other hosts ignore image taps.
                            if (fragment instanceof HomeISTFragment) {
                                ((HomeISTFragment) fragment).showImage(postModel.getImage(),postModel.getThumbnail());

                            } else if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).showImage(postModel.getImage(),postModel.getThumbnail());
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).showImage(postModel.getImage(),postModel.getThumbnail());
                            }

                        } else if (postModel.getPostType().equalsIgnoreCase("video")) {

                            // Passes only the video link, under youtube_link, to the YouTube
                            // screen, using context1.
                            Intent intent = new Intent(context1, YoutubeActivityPost.class);
                            intent.putExtra("youtube_link", postModel.getVideoLink());
                            context1.startActivity(intent);
                        }


                    }
                });
            } else {
                ((MainViewHolder) holder).cardview.setVisibility(View.GONE);
                ((MainViewHolder) holder).adView.setVisibility(View.GONE);

            }

        }
        else if(holder instanceof FooterViewHolder){

            // The footer spinner follows the TRENDING_FRAG_DATA_LOADING flag in
            // LoadingForPagination, whichever fragment hosts the adapter. It changes only when the
            // footer row is rebound.
            if(LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(),"TRENDING_FRAG_DATA_LOADING")){
                ((FooterViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
            }
            else{
                ((FooterViewHolder)holder).progressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {

        // Adds one footer row when there are posts, and none for an empty list. Ten posts give 11
        // rows with the footer at position 10, and zero posts give 0 rows, so no spinner shows.
        return post.size() != 0 ? post.size() + 1:post.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Uses isPositionFooter so that the single row after the last post gets the footer type;
        // every other position is a post card.
        if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position){
        // The footer position equals the list size, and only for a non-empty list. With five
        // posts, position 5 is the footer and positions 0 to 4 are not.
        return post.size()>0 ? position == post.size():false;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View View;
        @BindView(R.id.recyclerfeaturedapps)
        protected RecyclerView recyclerfeaturedapps;

        public HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holds the ToolDotProgress spinner found by the progress_bar id in footer_layoutpost.
     * onBindViewHolder toggles its visibility.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ToolDotProgress progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ToolDotProgress) view.findViewById(R.id.progress_bar);


        }

    }

    /**
     * Looks up every card widget once per inflated row, so binds reuse the references. All ids
     * must exist in layout_cardpost, because a missing id leaves a null field that makes binding
     * throw.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        CardView cardview,icontext, view2;
        ImageView image, messenger, whatsapp, strip,fav;
        TextView title, viewapp, description, time, post, icontext_text, postdesc,share;
        ImageView download, apploplogo, playrewardvideo;
        RelativeLayout progressrel, rel, relativedata, relpostdata,relpostdataoffers;
        TextView downloadtext;
        SimpleDraweeView bigimage,bigimageadv;
        ImageView play;
        AdView adView;
        TextView follow_button,favtext,following_button;
        LinearLayout actions,favlinear;

        MainViewHolder(View v) {
            super(v);

            cardview = (CardView) v.findViewById(R.id.cardview);


            view2 = (CardView) v.findViewById(R.id.view2);
            image = (ImageView) v.findViewById(R.id.image);
            apploplogo = (ImageView) v.findViewById(R.id.apploplogo);
            playrewardvideo = (ImageView) v.findViewById(R.id.playrewardvideo);
            strip = (ImageView) v.findViewById(R.id.strip);
            messenger = (ImageView) v.findViewById(R.id.messenger);
            whatsapp = (ImageView) v.findViewById(R.id.whatsapp);
            title = (TextView) v.findViewById(R.id.title);
            viewapp = (TextView) v.findViewById(R.id.viewapp);
            description = (TextView) v.findViewById(R.id.desc);
            time = (TextView) v.findViewById(R.id.time);
            post = (TextView) v.findViewById(R.id.post);
            bigimage = (SimpleDraweeView) v.findViewById(R.id.bigimage);
            play = (ImageView) v.findViewById(R.id.play);
            icontext = (CardView) v.findViewById(R.id.icontext);
            icontext_text = (TextView) v.findViewById(R.id.icontext_text);
            postdesc = (TextView) v.findViewById(R.id.postdesc);
            relativedata = (RelativeLayout) v.findViewById(R.id.relativedata);
            adView = (AdView) v.findViewById(R.id.adView);
            progressrel = (RelativeLayout) v.findViewById(R.id.progressrel);
            download = (ImageView) v.findViewById(R.id.download);
            downloadtext = (TextView) v.findViewById(R.id.downloadtext);
            rel = (RelativeLayout) v.findViewById(R.id.rel);
            fav = (ImageView) v.findViewById(R.id.fav);
            follow_button = (TextView) v.findViewById(R.id.follow_button);
            following_button = (TextView) v.findViewById(R.id.following_button);
            favtext = (TextView) v.findViewById(R.id.favorites);
            relpostdataoffers = (RelativeLayout) v.findViewById(R.id.relpostdataoffers);
            relpostdata = (RelativeLayout) v.findViewById(R.id.relpostdata);
            bigimageadv = (SimpleDraweeView) v.findViewById(R.id.bigimageadv);
            share = (TextView) v.findViewById(R.id.share);
            actions = (LinearLayout) v.findViewById(R.id.action_buttons);
            favlinear = (LinearLayout) v.findViewById(R.id.favlinear);


            /// Hiding views
            description.setVisibility(View.GONE);
            // favtext and fav start hidden here, and onBindViewHolder does not set their
            // visibility, so they stay hidden for every bound row.
            favtext.setVisibility(View.GONE);
            fav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof MainViewHolder) {
            if (((MainViewHolder) holder).bigimage.getController() != null)
                ((MainViewHolder) holder).bigimage.getController().onDetach();
            if (((MainViewHolder) holder).bigimageadv.getController() != null)
                ((MainViewHolder) holder).bigimageadv.getController().onDetach();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // Skips the footer, whose position equals the list size, and NO_POSITION (-1), which
            // RecyclerView reports for a holder that is removed or not yet laid out.
            if (holder.getAdapterPosition() < post.size() && holder.getAdapterPosition() > -1) {
                PostModelPost postModel = post.get(holder.getAdapterPosition());
                if (postModel != null && postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase(""))
                    imagePipeline.evictFromMemoryCache(Uri.parse(postModel.getImage()));
            }
        }

        super.onViewDetachedFromWindow(holder);
    }

    /**
     * In a Trending host the favoritepost snackbar shows at once, before the server replies. The
     * request sends the stored USER_ID as the USERID header and lop_id as the only parameter. The
     * tapped position travels in a Bundle so that onResponse can find the post again.
     */
    public void addToFavorite(String lop_id, ImageView fav, String post_id, PostModelPost post, int position) {

        if (context != null && fragment != null && (fragment instanceof TrendingFragmentPost) && ((TrendingFragmentPost) fragment).getRootLayout() != null) {
            UtilityPost.showSnackBarMessage(((TrendingFragmentPost) fragment).getRootLayout(), context.getString(R.string.favoritepost),Snackbar.LENGTH_SHORT);
        }


        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));

        HashMap<String, String> params = new HashMap<>();
        params.put("lop_id", lop_id);


        Bundle bundle = new Bundle();
        bundle.putInt("item_position", position);


        // Builds the Retrofit subscribe call and hands it to CallToServerWithExtraData with
        // request code 5555 and the bundle. The result comes back to this adapter through
        // onResponse or onFailure.
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, params);
        new CallToServerWithExtraData(context, this, 5555, bundle).callToServerData(call);

    }

    @Override
    public void onResponse(Object response, int requestCode, Bundle bundle) {

        // Handles only request code 5555. On success, the post at the stored position is marked as
        // followed and notifyDataSetChanged rebinds every row, so that card switches to the
        // following button. A false success shows an error snackbar in a Trending host.
        if (5555 == requestCode) {
            if (((LoginResponsePost) response).getSuccess()) {

                // Bundle.getInt returns 0 for a missing key, so this check filters only an
                // explicit -1 position, and a missing position marks the first post.
                if (bundle != null && bundle.getInt("item_position") != -1 ) {

                    int item_position = bundle.getInt("item_position");
                    if (post != null && post.size() > 0) {

                        post.get(item_position).setFav_status(true);
                        notifyDataSetChanged();
                    }

                }

                Log.d("success", "true");
            } else {
                if(fragment != null && (fragment instanceof TrendingFragmentPost) && ((TrendingFragmentPost) fragment).getRootLayout() != null)
                    UtilityPost.showSnackBarMessage(((TrendingFragmentPost) fragment).getRootLayout(), "Cannot be added to favorites",Snackbar.LENGTH_SHORT);

            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode, Bundle bundle) {
        // A failed request leaves the post's fav status unchanged. Only a Trending host with a
        // root layout shows the error snackbar; other hosts give no feedback.
        if (5555 == requestCode) {
            if(fragment != null && (fragment instanceof TrendingFragmentPost) && ((TrendingFragmentPost) fragment).getRootLayout() != null)
                UtilityPost.showSnackBarMessage(((TrendingFragmentPost) fragment).getRootLayout(), "Cannot be added to favorites",Snackbar.LENGTH_SHORT);
        }
    }
}
