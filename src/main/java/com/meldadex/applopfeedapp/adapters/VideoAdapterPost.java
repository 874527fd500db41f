/*
 * Renders a list of posts as cards in a RecyclerView, with one footer row after the last post
 * whose dot-progress indicator shows while more data loads. getItemCount and isPositionFooter add
 * that footer slot; getItemViewType uses them, and onCreateViewHolder inflates a card or a footer
 * for the chosen type. onBindViewHolder resets each recycled card and then fills it by the post's
 * type: image, gif, video_upload, video, text, or an empty type for a promo card. Its click
 * listeners hand sharing, favoriting and reward actions to the host fragment, or to a
 * ParticularPost context, found through instanceof checks. onViewDetachedFromWindow detaches
 * Fresco controllers and evicts the post's full image from Fresco's memory cache.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;
import com.meldadex.R;
import com.meldadex.adapter.FeaturedAppAdapter;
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
import com.meldadex.applopfeedapp.fragment.VideoFragmentPost;
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Item view types come from getItemViewType. Only TYPE_ITEM and TYPE_FOOTER are inflated; the
 * footer sits at position post.size().
 */
public class VideoAdapterPost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, kept by reference as the caller passed it; the adapter never copies it, so
     * callers must notify the adapter after changing it.
     */
    List<PostModelPost> post;
    /**
     * Used for resources, shared preferences, toasts, and casts to MeldadexActivityPost or
     * ParticularPost in the click handlers.
     */
    Context context;
    /**
     * Second context, used for dimensions, text colors, foreground drawables and starting the
     * video activities.
     */
    Context context1;
    /**
     * Host fragment; its runtime class decides which screen-specific share, favorite and reward
     * methods the listeners call.
     */
    Fragment fragment;
    /**
     * Reassigned on each image, gif or promo bind; every bind builds its own drawable, so this
     * only holds the most recent one.
     */
    ProgressBarDrawable progressBar;
    ImageLoaderPost imageLoader;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Holds the view last inflated by onCreateViewHolder; each new holder overwrites it.
     */
    View view;
    AdRequest adRequest;
    FeaturedAppAdapter featuredAppAdapter;

    /**
     * Set only by the second constructor; the first leaves it null.
     */
    List<AppModel> featuredAppsModels;

    int i = 2;

    /**
     * Leaves featuredAppsModels null; use the other constructor when that list is needed.
     */
    public VideoAdapterPost(Context context, List<PostModelPost> post, Context context1, Fragment fragment) {
        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragment;
    }

    /**
     * Same as the first constructor, but also keeps the featured apps list.
     */
    public VideoAdapterPost(Context context, List<PostModelPost> post, Context context1, Fragment fragment, List<AppModel> featuredAppsModels) {
        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragment;
        this.featuredAppsModels = featuredAppsModels;
    }

    /**
     * Any view type other than item or footer, TYPE_HEADER included, reaches the throw below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            //inflate normal view
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutvideo_cardpost, parent, false);
            return new MainViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //inflate your layout and pass it to view holder
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Binds a card at a position below post.size(), or refreshes the footer's indicator from the
     * shared pagination flag.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainViewHolder) {
            // Safe index: footer holders take the other branch, and card positions run from 0 to
            // post.size() - 1.
            final PostModelPost postModel = post.get(position);

            // A post whose showBanner flag is set takes the else branch at the end, which hides
            // both the card and the ad view and binds nothing else.
            if (!postModel.isShowBanner()) {
                ((MainViewHolder) holder).cardview.setVisibility(View.VISIBLE);
                ((MainViewHolder) holder).adView.setVisibility(View.GONE);
                ((MainViewHolder) holder).rel.setVisibility(View.GONE);

                // Like, share and download counts are set only for posts not named by
                // R.string.khabri, and only when the count is not "0". A "0" count leaves the text
                // view as it was. A null name or count throws, and the catch prints the trace and
                // moves on.
                try {
                    if (!postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        if (!postModel.getLike_count().equalsIgnoreCase("0")) {
                            ((MainViewHolder) holder).favtext.setText(postModel.getLike_count());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        if (!postModel.getShare_count().equalsIgnoreCase("0")) {
                            ((MainViewHolder) holder).share.setText(postModel.getShare_count());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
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

                // The favorite row is hidden on the MyLop and Favorite screens, and for posts
                // whose lop_id equals the signed-in USER_ID.
                if (fragment instanceof MyLopFragmentPost || fragment instanceof FavoriteFragmentPost) {
                    ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                } else {
                    if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(postModel.getLop_id())) {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.VISIBLE);
                        // A favorited post gets the like icon tinted with colorAccentLogo through
                        // SRC_IN. Otherwise the tint is cleared so a recycled holder does not keep
                        // it.
                        if (postModel.getFav_status()) {
                            ((MainViewHolder) holder).fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            ((MainViewHolder) holder).fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                        } else {
                            ((MainViewHolder) holder).fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            ((MainViewHolder) holder).fav.clearColorFilter();
                        }
                    }
                }


                ((MainViewHolder) holder).rel.setOnClickListener(new View.OnClickListener() {
                    // Acts only on the Trending screen, and only for posts that carry a non-empty
                    // package name.
                    @Override
                    public void onClick(View view) {
                        if (fragment instanceof TrendingFragmentPost) {
                            try {

                                // The preferences are written before GoogleSignInActivity starts,
                                // so they are already stored when that activity runs. A null
                                // package name throws, and the catch only prints it.
                                if (!postModel.getPackage_name().equalsIgnoreCase("")) {
                                    AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                                    AppSharedPreference.setPreferences(context, "useridapp", postModel.getLop_id());
                                    AppSharedPreference.setPreferences(context, "user_app_place_id", "");
                                    AppPreference.getInstance().setAppname(context, postModel.getLopName());
                                    AppSharedPreference.setPreferences(context, "packagename", postModel.getPackage_name());
                                    Intent intent = new Intent(context, GoogleSignInActivity.class);
                                    context.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                ((MainViewHolder) holder).bigimageadv.setOnClickListener(new View.OnClickListener() {
                    // An empty post type marks a promo or offer card, and post_option picks the
                    // action. The "share_app" and "rewardad" options go to the host fragment's own
                    // handler (TrendingFragmentPost or VideoFragmentPost), and "add_post" casts the
                    // context to MeldadexActivityPost.
                    @Override
                    public void onClick(View view) {
                        if (postModel.getPostType().equalsIgnoreCase("")) {
                            // "url" opens post_action with ACTION_VIEW. If the start throws, for
                            // example because no app handles the URI, a short toast is shown
                            // instead.
                            if (postModel.getPost_option().equalsIgnoreCase("url")) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(postModel.getPost_action())));
                                } catch (Exception e) {
                                    Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                                }
                            } else if (postModel.getPost_option().equalsIgnoreCase("share_app")) {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).shareMeldadexApp();
                                } else if (fragment instanceof VideoFragmentPost) {
                                    ((VideoFragmentPost) fragment).shareMeldadexApp();
                                }
                            } else if (postModel.getPost_option().equalsIgnoreCase("add_post")) {
                                ((MeldadexActivityPost) context).changepage(2);
                            } else if (postModel.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                                // The coupon code from post_action is stored in AppPreference
                                // before RedeemCouponCodeActivity starts.
                                AppPreference.getInstance().setCoupon(postModel.getPost_action(), context);
                                Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                                context.startActivity(intent);
                            } else if (postModel.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                                AppPreference.getInstance().setCoupon(postModel.getPost_action(), context);
                                Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                                context.startActivity(intent);
                            } else if (postModel.getPost_option().equalsIgnoreCase("event")) {
                                // "event" opens EventsPublicActivity with no extras.
                                Intent intent = new Intent(context, EventsPublicActivity.class);
                                context.startActivity(intent);
                            } else if (postModel.getPost_option().equalsIgnoreCase("rewardad")) {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).showRewardVideo();
                                } else if (fragment instanceof VideoFragmentPost) {
                                    ((VideoFragmentPost) fragment).showRewardVideo();
                                }
                            }
                        }
                    }
                });


                ((MainViewHolder) holder).whatsapp.setOnClickListener(new View.OnClickListener() {
                    // Shares with flag false. The download button sends the same call with true.
                    @Override
                    public void onClick(View view) {
                        try {
                            // The first fragment class that matches handles the share. With any
                            // other host, a ParticularPost context handles it.
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof VideoFragmentPost) {
                                ((VideoFragmentPost) fragment).share(postModel, false);
                            } else {
                                // The ParticularPost path checks the IS_USER_LOGGED_IN preference
                                // first; a signed-out user only sees that activity's snackbar.
                                if (context instanceof ParticularPost) {
                                    if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                        ((ParticularPost) context).showSnackBar();
                                    } else {
                                        ((ParticularPost) context).share(postModel, false);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                ((MainViewHolder) holder).download.setOnClickListener(new View.OnClickListener() {
                    // Same routing as the whatsapp button, but passes true as the share flag.
                    @Override
                    public void onClick(View view) {
                        try {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, true);
                            } else {
                                // Signed-out users get the snackbar, as on the whatsapp path.
                                if (context instanceof ParticularPost) {
                                    if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                        ((ParticularPost) context).showSnackBar();
                                    } else {
                                        ((ParticularPost) context).share(postModel, true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                ((MainViewHolder) holder).fav.setOnClickListener(new View.OnClickListener() {
                    // The fav ImageView goes to the handler together with the ids, so the handler
                    // can update the icon after the server call.
                    @Override
                    public void onClick(View view) {
                        try {
                            // Only a post that is not yet a favorite triggers a call; tapping an
                            // already favorited post does nothing here.
                            if (!postModel.getFav_status()) {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                } else if (fragment instanceof LanguagePostFragmentPost || fragment instanceof FavoriteFragmentPost) {
                                    ((LanguagePostFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                } else if (fragment instanceof FavoriteFragmentPost) {
                                    ((FavoriteFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id());
                                } else if (fragment instanceof VideoFragmentPost) {
                                    ((VideoFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                } else {
                                    if (context instanceof ParticularPost) {
                                        if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                            ((ParticularPost) context).showSnackBar();
                                        } else {
                                            ((ParticularPost) context).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // Clears any gradient foreground a video bind left on this recycled holder.
                // View.setForeground needs API 23, hence the version check.
                if (Build.VERSION.SDK_INT >= 23) {
                    ((MainViewHolder) holder).bigimage.setForeground(null);
                }


                if (postModel.getLopName().equalsIgnoreCase("") || postModel.getLopName().equalsIgnoreCase("null")) {
                    ((MainViewHolder) holder).title.setText("Secret Superstar");
                } else {
                    ((MainViewHolder) holder).title.setText(StringEscapeUtils.unescapeJava(postModel.getLopName()));
                }


                // A null about text throws on equalsIgnoreCase; the catch hides the description
                // and resets the gravity, as the empty case does.
                try {
                    if (postModel.getLop_about().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).relativedata.setGravity(15);
                        ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).relativedata.setGravity(6);
                        ((MainViewHolder) holder).description.setText(StringEscapeUtils.unescapeJava(postModel.getLop_about()));
                        ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    ((MainViewHolder) holder).relativedata.setGravity(15);
                    e.printStackTrace();
                }


                try {
                    // A null description throws, and the catch hides postdesc.
                    if (postModel.getPostDescription().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);

                        // For the khabri name, img tags are removed with a lazy regex before
                        // Html.fromHtml turns the markup into plain text. For example, "Hi<img
                        // src=a.png>there" becomes "Hithere". The favorite row is also hidden for
                        // that name.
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


                // Letter shown in the badge when there is no icon. It stays 'S' if the name is
                // null or empty, because charAt(0) then throws inside the inner try.
                char icontextchar = 'S';
                try {

                    // Three cases: the khabri name uses a bundled drawable, an empty icon URL
                    // shows the letter badge, and anything else loads the icon URL with Glide.
                    if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {
                        ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).image.setImageDrawable(context.getResources().getDrawable(R.drawable.khabrilal));

                    } else if (postModel.getIcon().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                        ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);

                        try {
                            String content = postModel.getLopName();
                            // Upper-case first letter of the name: for example "rocket" gives 'R'.
                            icontextchar = content.toUpperCase().charAt(0);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((MainViewHolder) holder).icontext_text.setText(String.valueOf(icontextchar));
                    } else {
                        ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);
                        // Glide loads a half-resolution thumbnail first, then decodes the full
                        // icon at dp_45 by dp_45 pixels, caching on disk at every stage.
                        Glide.with(context)
                                .load(postModel.getIcon())
                                .thumbnail(0.5f)
                                .crossFade()
                                .fitCenter()
                                .override((int) (context1.getResources().getDimension(R.dimen.dp_45)), (int) (context1.getResources().getDimension(R.dimen.dp_45)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(((MainViewHolder) holder).image);
                    }
                } catch (Exception e) {
                    ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                    ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);

                    // A null icon URL lands here, and the card falls back to the letter badge,
                    // built the same way as above.
                    try {
                        String content = postModel.getLopName();
                        icontextchar = content.toUpperCase().charAt(0);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    ((MainViewHolder) holder).icontext_text.setText(String.valueOf(icontextchar));
                    e.printStackTrace();
                }

                // Any exception here, such as Uri.parse on a null thumbnail, or an OutOfMemoryError
                // hides the image.
                try {
                    if (postModel.getPostType().equalsIgnoreCase("image")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);

                        // The thumbnail is set first, then the full image, so the thumbnail shows
                        // while the full image loads behind the progress bar. A null thumbnail
                        // hides the image through the catch.
                        if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                            ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getThumbnail()));

                            // A new progress drawable with grey background and login-colored bar
                            // is drawn by the Fresco hierarchy until the full image arrives.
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
                    // Animated gifs need a controller built with setAutoPlayAnimations(true);
                    // setImageURI alone would not start the animation. Only an OutOfMemoryError is
                    // caught here.
                    if (postModel.getPostType().equalsIgnoreCase("gif")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);

                        // A null or empty gif URL hides the image area.
                        if (postModel.getGif() != null && !postModel.getGif().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                            progressBar = new ProgressBarDrawable();
                            progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                            progressBar.setColor(context.getResources().getColor(R.color.login));
                            ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                            // The new controller replaces any earlier one on this holder;
                            // onViewDetachedFromWindow detaches it when the row leaves the window.
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(Uri.parse(postModel.getGif()))
                                    .setAutoPlayAnimations(true) // auto play animation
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
                    // Uploaded videos show their video_image still with a gradient foreground on
                    // API 23+, and the play icon, which the bigimage click listener acts on.
                    if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);


                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        }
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
                    // A linked video shows its thumbnail. Unlike the gif block above, this one
                    // catches any Exception, not only an OutOfMemoryError.
                    if (postModel.getPostType().equalsIgnoreCase("video")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        // Same gradient as uploaded videos; a null video_thumbnail makes Uri.parse
                        // throw, and the catch below hides the image.
                        if (Build.VERSION.SDK_INT >= 23) {
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        }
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
                    // Text posts show the description in the post view on a colored background;
                    // the media area keeps its earlier hidden state.
                    if (postModel.getPostType().equalsIgnoreCase("text")) {
                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.GONE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                        ((MainViewHolder) holder).progressrel.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                        ((MainViewHolder) holder).post.setVisibility(View.VISIBLE);

                        // The match ignores case, so "#FFFFFF" also gets black text. Every other
                        // background gets white text.
                        if (postModel.getBackground_color().equalsIgnoreCase("#ffffff")) {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorBlack));
                        } else {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorWhite));
                        }

                        // Debug log of the description with img tags removed and the HTML markup
                        // stripped.
                        Log.d("textdesc", String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));

                        // The khabri name is shown as HTML-stripped text; other posts get Java
                        // escapes decoded instead.
                        if (postModel.getLopName().equalsIgnoreCase(context.getResources().getString(R.string.khabri))) {

                            Log.d("textdesc", postModel.getLopName());

                            ((MainViewHolder) holder).post.setText(String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        } else {
                            ((MainViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                        }
                        // Color.parseColor throws on a malformed color, for example "blue#", and
                        // this inner catch keeps the text visible without a background.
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
                    // An empty post type marks a promo card: the post area and rel row are hidden,
                    // and the offers image is shown instead.
                    if (postModel.getPostType().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).rel.setVisibility(View.GONE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.GONE);
                        ((MainViewHolder) holder).relpostdataoffers.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);

                        // The promo loads its thumbnail first, then the full image behind a
                        // progress bar. With no image URL the offers view is hidden.
                        if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {

                            // Reward-ad promos also show the play overlay, which matches the
                            // "rewardad" action in the bigimageadv listener.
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
                    // On the Video screen every tap opens VideoViewActivity. Other screens pick
                    // the target from the post type.
                    @Override
                    public void onClick(View view) {
                        if (fragment instanceof VideoFragmentPost) {
                            Intent intent = new Intent(context1, VideoViewActivity.class);
                            // Uploaded videos pass their file link as videolink; any other type
                            // passes its video link as youtube_link.
                            if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                                intent.putExtra("videolink", postModel.getVideo());
                            } else {
                                intent.putExtra("youtube_link", postModel.getVideoLink());
                            }
                            // The whole post goes in a Bundle under "bundle", which requires
                            // PostModelPost to be Serializable.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", postModel);
                            intent.putExtra("bundle", bundle);
                            // youtube_link is put again after the branch, so every intent built
                            // here carries it, video_upload posts included.
                            intent.putExtra("youtube_link", postModel.getVideoLink());
                            context1.startActivity(intent);
                        } else {

                            // Outside the Video screen: uploaded videos go to VideoViewActivity,
                            // images to the fragment's image viewer, and linked videos to
                            // YoutubeActivityPost.
                            if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                                Intent intent = new Intent(context1, VideoViewActivity.class);
                                intent.putExtra("videolink", postModel.getVideo());
                                context1.startActivity(intent);
                            } else if (postModel.getPostType().equalsIgnoreCase("image")) {
                                // A HomeISTFragment host shows the image itself; any other host is
                                // cast to TrendingFragmentPost.
                                if (fragment instanceof HomeISTFragment) {
                                    HomeISTFragment videosFragment = (HomeISTFragment) fragment;
                                    videosFragment.showImage(postModel.getImage(), postModel.getThumbnail());
                                } else {
                                    TrendingFragmentPost videosFragment = (TrendingFragmentPost) fragment;
                                    videosFragment.showImage(postModel.getImage(), postModel.getThumbnail());
                                }

                            } else if (postModel.getPostType().equalsIgnoreCase("video")) {
                                // Only the video link is passed here; the model bundle is not
                                // attached.
                                Intent intent = new Intent(context1, YoutubeActivityPost.class);
                                intent.putExtra("youtube_link", postModel.getVideoLink());
                                context1.startActivity(intent);
                            }


                        }
                    }
                });
            } else {
                ((MainViewHolder) holder).cardview.setVisibility(View.GONE);
                ((MainViewHolder) holder).adView.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer reads the shared pagination flag only when it is bound, so the indicator
            // changes only after the footer row is bound again.
            boolean isDataLoaing = LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "VIDEO_FRAG_DATA_LOADING");
            if (isDataLoaing) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the post count plus one footer.
     */
    @Override
    public int getItemCount() {
        // A non-empty list gets one extra slot for the footer: 10 posts give 11 items, with the
        // footer at position 10. An empty list gives 0 items, so no footer is shown.
        if (post.size() != 0) {
            return post.size() + 1;
        } else {
            return post.size();
        }
    }

    /**
     * Footer row holding the dot-progress indicator that onBindViewHolder shows or hides.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ToolDotProgress progressBar;

        public FooterViewHolder(View v) {
            super(v);
            // The cast assumes footer_layoutpost declares progress_bar as a ToolDotProgress.
            progressBar = (ToolDotProgress) v.findViewById(R.id.progress_bar);

        }
    }

    /**
     * Only two types are ever returned, matching the two cases onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    /**
     * The footer is the slot just past the last post. With an empty list no position is a footer,
     * which matches getItemCount returning 0.
     */
    private boolean isPositionFooter(int position) {
        if (post.size() > 0) {
            return position == post.size();
        } else {
            return false;
        }
    }
    /**
     * Frees image resources when a card scrolls off screen. The superclass call still runs for
     * every holder.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof MainViewHolder) {
            MainViewHolder viewHolder = (MainViewHolder) holder;
            // Detaching both drawee controllers lets Fresco release or pause what they hold while
            // the view is off screen.
            if (viewHolder.bigimage.getController() != null) {
                viewHolder.bigimage.getController().onDetach();
            }

            if (viewHolder.bigimageadv.getController() != null) {
                viewHolder.bigimageadv.getController().onDetach();
            }

            // Evicts only the post's full image URI from Fresco's memory cache; the thumbnail, gif
            // and video stills are not evicted here.
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // getAdapterPosition returns -1 (NO_POSITION) for a holder being removed, and the list
            // may have shrunk, so both bounds are checked before the get.
            if (holder.getAdapterPosition() < post.size() && holder.getAdapterPosition() > -1) {
                PostModelPost image = post.get(holder.getAdapterPosition());
                // Null or empty image URLs are skipped, since Uri.parse needs a non-null string.
                if (image != null && image.getImage() != null && !image.getImage().equalsIgnoreCase(""))
                    imagePipeline.evictFromMemoryCache(Uri.parse(image.getImage()));
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Looks up every card view once per inflation, so binds reuse the references instead of
     * calling findViewById again.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView time;
        TextView post;
        ImageView download;
        ImageView fav;
        TextView downloadtext;
        TextView favtext;
        TextView share;
        ImageView play;
        ImageView apploplogo;
        ImageView strip;
        SimpleDraweeView bigimage;
        ImageView whatsapp;
        ImageView messenger;
        CardView view2;
        ImageView image;
        CardView icontext;
        TextView icontext_text;
        RelativeLayout relativedata;
        LinearLayout actions;
        RelativeLayout progressrel;
        RelativeLayout rel;
        ImageView playrewardvideo;
        CardView cardview;
        LinearLayout favlinear;
        RelativeLayout relpostdataoffers;
        RelativeLayout relpostdata;
        SimpleDraweeView bigimageadv;
        TextView postdesc;
        AdView adView;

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
            favtext = (TextView) v.findViewById(R.id.favorites);
            relpostdataoffers = (RelativeLayout) v.findViewById(R.id.relpostdataoffers);
            relpostdata = (RelativeLayout) v.findViewById(R.id.relpostdata);
            bigimageadv = (SimpleDraweeView) v.findViewById(R.id.bigimageadv);
            share = (TextView) v.findViewById(R.id.share);

            actions = (LinearLayout) v.findViewById(R.id.action_buttons);
            favlinear = (LinearLayout) v.findViewById(R.id.favlinear);
            // The description starts hidden; the bind logic never makes it visible again.
            description.setVisibility(View.GONE);
        }


    }

    /**
     * Header holder whose featured apps RecyclerView is filled by ButterKnife annotation binding.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View View;
        @BindView(R.id.recyclerfeaturedapps)
        protected RecyclerView recyclerfeaturedapps;


        public HeaderViewHolder(View v) {
            super(v);
            // ButterKnife.bind sets the @BindView field from the views under v; it must run before
            // recyclerfeaturedapps is read.
            ButterKnife.bind(this, v);

        }
    }
}
