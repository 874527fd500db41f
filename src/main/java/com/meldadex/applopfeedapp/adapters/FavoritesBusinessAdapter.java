/*
 * Binds a list of feed posts to a RecyclerView and appends one loading footer row after them when
 * the list is not empty. Each post row is laid out by its post type: image, gif, video_upload,
 * video, text, or an empty type for a banner row. A bind first hides the media and action views,
 * and then each per-type block reveals only what that type needs. Click handlers forward share,
 * download, favorite and media taps to the host fragment or activity given at construction, chosen
 * by instanceof checks. The footer's progress indicator follows a "loading" boolean in shared
 * preferences, which is read only when the footer is bound.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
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
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Holds the post list, the two contexts and the host fragment for its whole life. All binding and
 * click routing reads these fields, so the host type passed in decides which actions respond at
 * all.
 */
public class FavoritesBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for a post card; every position before the footer uses it.
     */
    private static final int TYPE_ITEM = 1;
    /**
     * View type for the single trailing loading row; getItemViewType returns it only for the
     * position equal to the list size.
     */
    private static final int TYPE_FOOTER = 2;
    ImageLoaderPost imageLoader;
    /**
     * context serves preference reads and writes, Glide, most activity starts, and the casts to
     * MeldadexActivityPost and ParticularPost. context1 supplies dimensions, colors and the video
     * foreground drawable, starts the two video players, and is used to read the footer's loading
     * flag.
     */
    Context context, context1;
    /**
     * Host fragment whose runtime class routes clicks and decides whether the favorite heart is
     * tinted. A host of any other class leaves those clicks without effect.
     */
    Fragment fragment;
    /**
     * The caller's list itself is stored, not a copy, so any later change to it must be followed
     * by the matching notify call before the RecyclerView queries counts or positions.
     */
    List<PostModelPost> post;
    /**
     * Overwritten with the last inflated row on each onCreateViewHolder; the returned holder keeps
     * its own reference.
     */
    View view;
    /**
     * Replaced by a new drawable on each image, gif or banner bind, so after a bind it refers to
     * the drawable of the most recently bound row.
     */
    ProgressBarDrawable progressBar;
    List<AppModel> featuredAppsModels;
    FeaturedAppAdapter featuredAppAdapter;
    AdRequest adRequest;
    int i = 2;

    /**
     * Stores references only and leaves featuredAppsModels null. The Mobile Ads SDK is initialized
     * on every construction, not once per process.
     */
    public FavoritesBusinessAdapter(Context context, List<PostModelPost> post, Context context1, Fragment fragmentHome) {
        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragmentHome;
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
    }

    /**
     * Same as the other constructor, but it also keeps the featured app list.
     */
    public FavoritesBusinessAdapter(Context context, List<PostModelPost> post, Context context1, Fragment fragmentHome, List<AppModel> featuredAppModels) {
        this.post = post;
        this.context = context;
        this.context1 = context1;
        this.fragment = fragmentHome;
        this.featuredAppsModels = featuredAppModels;
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cardpost, parent, false);
            return new MainViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        }
        // Fails fast on an unknown view type instead of returning null, which RecyclerView would
        // reject later anyway.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainViewHolder) {
            // Item positions run from 0 to size-1 because the footer is always last, so the
            // adapter position indexes the list directly.
            final PostModelPost item = post.get(position);
            ((MainViewHolder) holder).rel.setVisibility(View.GONE);
            ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
            ((MainViewHolder) holder).playrewardvideo.setVisibility(View.GONE);
            ((MainViewHolder) holder).play.setVisibility(View.GONE);
            ((MainViewHolder) holder).post.setVisibility(View.GONE);
            // The favorite row is hidden in all three branches. Only the last branch, a post the
            // signed-in user does not own in a host other than MyLop or Favorite, also tints the
            // heart. Ownership compares the USER_ID preference with the lop id, ignoring case.
            if (fragment instanceof MyLopFragmentPost || fragment instanceof FavoriteFragmentPost) {
                ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
            } else if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(item.getLop_id())) {
                ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
            } else {
                ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                // Both states use the same heart drawable and differ only in tint: the logo accent
                // color when favorited, the plain accent color otherwise.
                if (item.getFav_status()) {
                    ((MainViewHolder) holder).fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    ((MainViewHolder) holder).fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                } else {
                    ((MainViewHolder) holder).fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    ((MainViewHolder) holder).fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }
            }
            ((MainViewHolder) holder).rel.setOnClickListener(new View.OnClickListener() {
                // The header row reacts only in a TrendingFragmentPost host. In any other host the
                // click does nothing.
                @Override
                public void onClick(View v) {
                    if (fragment instanceof TrendingFragmentPost) {
                        try {
                            // An empty package name skips the launch. A null one throws, the catch
                            // below prints it, and nothing starts.
                            if (!item.getPackage_name().equalsIgnoreCase("")) {
                                // The three preferences are written before GoogleSignInActivity
                                // starts, so they are already stored when it runs, with the place
                                // id cleared to an empty string.
                                AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                                AppSharedPreference.setPreferences(context, "user_app_place_id", "");
                                AppSharedPreference.setPreferences(context, "packagename", item.getPackage_name());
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
                @Override
                public void onClick(View view) {
                    // Only banner rows, those with an empty post type, react to clicks. The
                    // "share_app" and "rewardad" options only act in a TrendingFragmentPost host;
                    // other hosts ignore them. "add_post" casts the context to MeldadexActivityPost.
                    if (item.getPostType().equalsIgnoreCase("")) {
                        // Opens post_action with ACTION_VIEW. If no activity can handle the URI,
                        // or the action is null, the exception is caught and a short toast appears
                        // instead.
                        if (item.getPost_option().equalsIgnoreCase("url")) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPost_action())));
                            } catch (Exception e) {
                                Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                            }
                        } else if (item.getPost_option().equalsIgnoreCase("share_app")) {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).shareMeldadexApp();
                            }
                        } else if (item.getPost_option().equalsIgnoreCase("add_post")) {
                            ((MeldadexActivityPost) context).changepage(2);
                        } else if (item.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                            // The coupon is stored before the activity starts, so
                            // RedeemCouponCodeActivity can read it through AppPreference rather
                            // than through an intent extra.
                            AppPreference.getInstance().setCoupon(item.getPost_action(), context);
                            Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                            context.startActivity(intent);
                        } else if (item.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                            AppPreference.getInstance().setCoupon(item.getPost_action(), context);
                            Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                            context.startActivity(intent);
                        } else if (item.getPost_option().equalsIgnoreCase("event")) {
                            // Opens the events screen with no extras; the banner's post_action is
                            // not used for this option.
                            Intent intent = new Intent(context, EventsPublicActivity.class);
                            context.startActivity(intent);
                        } else if (item.getPost_option().equalsIgnoreCase("rewardad")) {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).showRewardVideo();
                            }
                        }
                    }
                }
            });

            ((MainViewHolder) holder).whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share goes to the matching host's share with false. A ParticularPost host is
                    // used only when the fragment matches none of the four types, and there the
                    // user must be logged in, otherwise a snackbar is shown. Any exception is
                    // printed and swallowed.
                    try {
                        if (fragment instanceof TrendingFragmentPost) {
                            ((TrendingFragmentPost) fragment).share(item, false);
                        } else if (fragment instanceof LanguagePostFragmentPost) {
                            ((LanguagePostFragmentPost) fragment).share(item, false);
                        } else if (fragment instanceof FavoriteFragmentPost) {
                            ((FavoriteFragmentPost) fragment).share(item, false);
                        } else if (fragment instanceof MyLopFragmentPost) {
                            ((MyLopFragmentPost) fragment).share(item, false);
                        } else if (context instanceof ParticularPost) {
                            if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                ((ParticularPost) context).showSnackBar();
                            } else {
                                ((ParticularPost) context).share(item, false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ((MainViewHolder) holder).download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the same share methods as the share button, but with true, and uses
                    // the same login rule for a ParticularPost host.
                    try {
                        if (fragment instanceof TrendingFragmentPost) {
                            ((TrendingFragmentPost) fragment).share(item, true);
                        } else if (fragment instanceof LanguagePostFragmentPost) {
                            ((LanguagePostFragmentPost) fragment).share(item, true);
                        } else if (fragment instanceof FavoriteFragmentPost) {
                            ((FavoriteFragmentPost) fragment).share(item, true);
                        } else if (fragment instanceof MyLopFragmentPost) {
                            ((MyLopFragmentPost) fragment).share(item, true);
                        } else if (context instanceof ParticularPost) {
                            if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                ((ParticularPost) context).showSnackBar();
                            } else {
                                ((ParticularPost) context).share(item, true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ((MainViewHolder) holder).fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the lop id, the heart ImageView, the post id and, for most hosts, the
                    // item, so the host can call the server and update the heart it was given. Any
                    // exception thrown on the way, including a failed cast, is printed and
                    // swallowed.
                    try {
                        if (fragment instanceof TrendingFragmentPost) {
                            ((TrendingFragmentPost) fragment).postFavoriteToServer(item.getLop_id(), ((MainViewHolder) holder).fav, item.getPost_id(), item);
                        } else if (fragment instanceof LanguagePostFragmentPost || fragment instanceof FavoriteFragmentPost) {
                            ((LanguagePostFragmentPost) fragment).postFavoriteToServer(item.getLop_id(), ((MainViewHolder) holder).fav, item.getPost_id(), item);
                        } else if (fragment instanceof FavoriteFragmentPost) {
                            ((FavoriteFragmentPost) fragment).postFavoriteToServer(item.getLop_id(), ((MainViewHolder) holder).fav, item.getPost_id());
                        } else if (context instanceof ParticularPost) {
                            if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                ((ParticularPost) context).showSnackBar();
                            } else {
                                ((ParticularPost) context).postFavoriteToServer(item.getLop_id(), ((MainViewHolder) holder).fav, item.getPost_id(), item);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // View.setForeground exists only from API 23. Clearing it removes the gradient that a
            // video bind may have left on this recycled holder.
            if (Build.VERSION.SDK_INT >= 23) {
                ((MainViewHolder) holder).bigimage.setForeground(null);
            }
            // An empty lop name, or the literal string "null", gets a fixed fallback title.
            if (item.getLopName().equalsIgnoreCase("") || item.getLopName().equalsIgnoreCase("null")) {
                ((MainViewHolder) holder).title.setText("Secret Superstar");
            } else {
                ((MainViewHolder) holder).title.setText(item.getLopName());
            }

            // The about text only decides the gravity of relativedata: centered vertically when
            // empty, ALIGN_TOP otherwise. The description view gets Java-unescaped text but stays
            // hidden on every path, and a null about text falls to the catch with centered
            // gravity.
            try {
                if (item.getLop_about().equalsIgnoreCase("")) {
                    ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                    ((MainViewHolder) holder).description.setVisibility(View.GONE);
                } else {
                    ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                    ((MainViewHolder) holder).description.setText(StringEscapeUtils.unescapeJava(item.getLop_about()));
                    ((MainViewHolder) holder).description.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MainViewHolder) holder).description.setVisibility(View.GONE);
                ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                e.printStackTrace();
            }

            try {
                // A non-empty description is shown. For one fixed publisher name the HTML is
                // rendered to plain text after <img> tags are removed; for all others Java escapes
                // are unescaped, so "a\\nb" shows on two lines. A null description throws, and the
                // catch hides the view.
                if (!item.getPostDescription().equalsIgnoreCase("")) {
                    ((MainViewHolder) holder).postdesc.setVisibility(View.VISIBLE);
                    if (item.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                        ((MainViewHolder) holder).postdesc.setText(String.valueOf(Html.fromHtml(item.getPostDescription().replaceAll("<img.+?>", ""))));
                    } else {
                        ((MainViewHolder) holder).favlinear.setVisibility(View.GONE);
                        ((MainViewHolder) holder).postdesc.setText(StringEscapeUtils.unescapeJava(item.getPostDescription()));
                    }
                } else {
                    ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // An empty icon URL produces a letter avatar: the lop name is uppercased and its
                // first character used, so "maya" gives 'M'.
                if (item.getIcon().equalsIgnoreCase("")) {
                    ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                    ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);
                    // Default letter, kept when the lop name is empty or null and charAt or
                    // toUpperCase throws.
                    char icontext = 'S';
                    try {
                        icontext = item.getLopName().toUpperCase().charAt(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((MainViewHolder) holder).icontext_text.setText(String.valueOf(icontext));
                } else {
                    ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                    ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);
                    // Glide loads a half-size thumbnail first, cross-fades to the full image, and
                    // sizes the request to a dp_45 square, with both the source and the resized
                    // result cached on disk.
                    Glide.with(context).load(item.getIcon()).thumbnail(0.5f).crossFade()
                            .fitCenter()
                            .override((int) context1.getResources().getDimension(R.dimen.dp_45), (int) context1.getResources().getDimension(R.dimen.dp_45))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(((MainViewHolder) holder).image);
                }
            } catch (Exception e) {
                ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);
                // A null icon lands here and gets the same letter avatar as an empty one.
                char icontext = 'S';
                try {
                    icontext = item.getLopName().toUpperCase().charAt(0);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                ((MainViewHolder) holder).icontext_text.setText(String.valueOf(icontext));
                e.printStackTrace();
            }
            try {

                // Image posts show the header, the post area and all action buttons, and hide the
                // banner view.
                if (item.getPostType().equalsIgnoreCase("image")) {
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                    ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);

                    // The thumbnail URI is set first, when present, and then replaced by the full
                    // image. A null thumbnail is skipped, because Uri.parse would throw and this
                    // block only handles OutOfMemoryError.
                    if (item.getImage() != null && !item.getImage().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        if (item.getThumbnail() != null) {
                            ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(item.getThumbnail()));
                        }
                        // The progress drawable uses the two gradient colors and is attached to
                        // the drawee hierarchy, so Fresco draws loading progress until the full
                        // image arrives.
                        progressBar = new ProgressBarDrawable();
                        progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                        progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                        ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(item.getImage()));
                    } else {
                        ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                    }
                }
            } catch (OutOfMemoryError e) {
                ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {

                // Gif posts get the same header, post area and actions as image posts.
                if (item.getPostType().equalsIgnoreCase("gif")) {
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                    ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);

                    if (item.getGif() != null && !item.getGif().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        progressBar = new ProgressBarDrawable();
                        progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                        progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                        // The gif is loaded through a controller with setAutoPlayAnimations(true),
                        // so the animation starts as soon as it decodes without a separate start
                        // call.
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(item.getGif())).setAutoPlayAnimations(true).build();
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
                // Uploaded videos show share but hide download. The preview comes from
                // video_image, with a play icon over it.
                if (item.getPostType().equalsIgnoreCase("video_upload")) {
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                    ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                    ((MainViewHolder) holder).download.setVisibility(View.GONE);
                    ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                    // The gradient foreground, added only from API 23, darkens the preview under
                    // the play icon. The image and gif binds clear it again through the reset
                    // above.
                    if (Build.VERSION.SDK_INT >= 23) {
                        ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                    }
                    ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
                    ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(item.getVideo_image()));
                    ((MainViewHolder) holder).post.setVisibility(View.GONE);
                    ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);
                }
            } catch (Exception | OutOfMemoryError e) {
                ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // Linked videos use a video thumbnail for the preview. Unlike the image and gif
                // blocks, this try catches any Exception.
                if (item.getPostType().equalsIgnoreCase("video")) {
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                    ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                    ((MainViewHolder) holder).download.setVisibility(View.GONE);
                    ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                    // Same gradient treatment as uploaded videos. A null video thumbnail makes
                    // Uri.parse throw, and the catch below hides the image.
                    if (Build.VERSION.SDK_INT >= 23) {
                        ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                    }
                    ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
                    ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(item.getVideo_thumbnail()));
                    ((MainViewHolder) holder).post.setVisibility(View.GONE);
                    ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {

                // Text posts put the description into the post TextView, so postdesc is hidden
                // again here after the description block above may have shown it.
                if (item.getPostType().equalsIgnoreCase("text")) {
                    ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                    ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).progressrel.setVisibility(View.GONE);
                    ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                    ((MainViewHolder) holder).post.setVisibility(View.VISIBLE);

                    // Text is black only when the background is exactly "#ffffff", ignoring case,
                    // so "#FFFFFF" gives black and "#fefefe" gives white.
                    if (item.getBackground_color().equalsIgnoreCase("#ffffff")) {
                        ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorBlack));
                    } else {
                        ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorWhite));
                    }
                    // Logs the HTML-rendered text under the "textdesc" tag for every text post,
                    // whatever the publisher.
                    Log.d("textdesc", String.valueOf(Html.fromHtml(item.getPostDescription().replaceAll("<img.+?>", ""))));
                    if (item.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                        Log.d("textdesc", item.getLopName());
                        ((MainViewHolder) holder).post.setText(String.valueOf(Html.fromHtml(item.getPostDescription().replaceAll("<img.+?>", ""))));
                    } else {
                        ((MainViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(item.getPostDescription()));
                    }
                    // Color parsing has its own try, so a value Color.parseColor rejects leaves
                    // the text visible, only without the background color.
                    try {
                        ((MainViewHolder) holder).post.setBackgroundColor(Color.parseColor(item.getBackground_color()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                ((MainViewHolder) holder).post.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // An empty post type marks a banner row. The header and the post area are hidden
                // and only the tappable banner image shows.
                if (item.getPostType().equalsIgnoreCase("")) {

                    ((MainViewHolder) holder).rel.setVisibility(View.GONE);
                    ((MainViewHolder) holder).relpostdata.setVisibility(View.GONE);
                    ((MainViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);

                    if (item.getImage() != null && !item.getImage().equalsIgnoreCase("")) {
                        // Reward-video banners also show the play overlay icon.
                        if (item.getPost_option().equalsIgnoreCase("rewardad")) {
                            ((MainViewHolder) holder).playrewardvideo.setVisibility(View.VISIBLE);
                        }
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setImageURI(Uri.parse(item.getThumbnail()));
                        // Same loading progress setup as for image posts, applied to the banner
                        // view. The thumbnail is set first and then replaced by the full image.
                        progressBar = new ProgressBarDrawable();
                        progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                        progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));
                        ((MainViewHolder) holder).bigimageadv.getHierarchy().setProgressBarImage(progressBar);
                        ((MainViewHolder) holder).bigimageadv.setImageURI(Uri.parse(item.getImage()));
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
                public void onClick(View v) {
                    // Taps on the big image dispatch on post type. Uploaded videos play in-app
                    // from the video link, linked videos open the player with the video link, and
                    // images open the host fragment's viewer (HomeISTFragment,
                    // TrendingFragmentPost or FavoriteFragmentPost); other hosts ignore image taps.
                    if (item.getPostType().equalsIgnoreCase("video_upload")) {
                        // Starts from context1. Uploaded videos pass their video URL under
                        // "videolink", while linked videos below pass their link under
                        // "youtube_link".
                        Intent intent = new Intent(context1, VideoViewActivity.class);
                        intent.putExtra("videolink", item.getVideo());
                        context1.startActivity(intent);
                    } else if (item.getPostType().equalsIgnoreCase("image")) {
                        if (fragment instanceof HomeISTFragment) {
                            ((HomeISTFragment) fragment).showImage(item.getImage(), item.getThumbnail());
                        } else if (fragment instanceof TrendingFragmentPost) {
                            ((TrendingFragmentPost) fragment).showImage(item.getImage(), item.getThumbnail());
                        } else if (fragment instanceof FavoriteFragmentPost) {
                            ((FavoriteFragmentPost) fragment).showImage(item.getImage(), item.getThumbnail());
                        }
                    } else if (item.getPostType().equalsIgnoreCase("video")) {
                        Intent intent = new Intent(context1, YoutubeActivityPost.class);
                        intent.putExtra("youtube_link", item.getVideoLink());
                        context1.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // The footer reads the "loading" flag only when it is bound, so after changing the
            // flag the host has to rebind the footer position to update the indicator.
            if (AppSharedPreference.getBooleanPreferences(context1, "loading")) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so 10 posts give 11 rows with the footer at position 10. An
        // empty list gives 0 rows, so no footer appears.
        if (post.size() != 0) {
            return post.size() + 1;
        } else {
            return post.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position that is not the footer is a post card.
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * The footer sits at index size, one past the last post. With an empty list no position is the
     * footer.
     */
    private boolean isPositionFooter(int position) {
        if (post.size() > 0) {
            return position == post.size();
        } else {
            return false;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Applies only to holders of SharePostAdapter.MainViewHolder type. It detaches both drawee
        // controllers and evicts the post's full image URI from Fresco's memory cache.
        if (holder != null) {
            if (holder instanceof SharePostAdapter.MainViewHolder) {
                SharePostAdapter.MainViewHolder holder1 = (SharePostAdapter.MainViewHolder) holder;
                if (holder1.bigimage.getController() != null) {
                    holder1.bigimage.getController().onDetach();
                }
                if (holder1.bigimageadv.getController() != null) {
                    holder1.bigimageadv.getController().onDetach();
                }
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // getAdapterPosition is -1 (NO_POSITION) while an update is pending or after
                // removal. The bounds check keeps that, or any stale index, from reaching
                // post.get.
                if (holder.getAdapterPosition() < post.size() && holder.getAdapterPosition() > -1) {
                    // This local variable shadows the list field, which is why the list is reached
                    // through this.post.
                    PostModelPost post = this.post.get(holder.getAdapterPosition());
                    if (post != null && post.getImage() != null && !post.getImage().equalsIgnoreCase("")) {
                        imagePipeline.evictFromMemoryCache(Uri.parse(post.getImage()));
                    }
                }
            }
        }
        // The superclass call runs for every holder, matched or not.
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Returns true only for position 0.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Holds the dotted progress indicator from the footer layout, found by the progress_bar id.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ToolDotProgress progressBar;
        public View View;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ToolDotProgress) view.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Looks up every view of the card layout once per holder, so binds reuse the references
     * instead of searching the tree each time.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        CardView cardview;
        CardView view2;
        ImageView image;
        ImageView apploplogo;
        ImageView playrewardvideo;
        ImageView strip;
        ImageView messenger;
        ImageView whatsapp;
        TextView title;
        TextView description;
        TextView time;
        TextView post;
        SimpleDraweeView bigimage, bigimageadv;
        ImageView play;
        CardView icontext;
        TextView icontext_text;
        TextView postdesc;
        RelativeLayout relativedata;
        AdView adView;
        RelativeLayout progressrel;
        ImageView download;
        TextView downloadtext;
        RelativeLayout rel;
        ImageView fav;
        TextView share;
        TextView follow_button;
        TextView following_button;
        LinearLayout favlinear;
        TextView favtext;
        RelativeLayout relpostdata;
        LinearLayout actions;

        /**
         * Views cast explicitly and views assigned through the generic findViewById get the same
         * kind of reference. A missing id leaves a field null, and the visibility calls below
         * would then throw.
         */
        MainViewHolder(View view) {
            super(view);

            cardview = view.findViewById(R.id.cardview);
            view2 = view.findViewById(R.id.view2);
            image = view.findViewById(R.id.image);
            apploplogo = view.findViewById(R.id.apploplogo);
            playrewardvideo = view.findViewById(R.id.playrewardvideo);
            strip = view.findViewById(R.id.strip);
            messenger = view.findViewById(R.id.messenger);
            whatsapp = view.findViewById(R.id.whatsapp);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.desc);
            time = view.findViewById(R.id.time);
            post = view.findViewById(R.id.post);
            bigimage = view.findViewById(R.id.bigimage);
            play = view.findViewById(R.id.play);
            icontext = view.findViewById(R.id.icontext);
            icontext_text = view.findViewById(R.id.icontext_text);
            postdesc = view.findViewById(R.id.postdesc);
            relativedata = view.findViewById(R.id.relativedata);
            adView = view.findViewById(R.id.adView);
            progressrel = view.findViewById(R.id.progressrel);
            download = view.findViewById(R.id.download);
            downloadtext = view.findViewById(R.id.downloadtext);
            rel = (RelativeLayout) view.findViewById(R.id.rel);
            fav = (ImageView) view.findViewById(R.id.fav);
            favtext = (TextView) view.findViewById(R.id.favorites);
            relpostdata = view.findViewById(R.id.relpostdata);
            bigimageadv = view.findViewById(R.id.bigimageadv);
            share = view.findViewById(R.id.share);
            follow_button = (TextView) view.findViewById(R.id.follow_button);
            following_button = (TextView) view.findViewById(R.id.following_button);
            actions = (LinearLayout) view.findViewById(R.id.action_buttons);
            favlinear = view.findViewById(R.id.favlinear);

            // Bind never changes the visibility of favtext, fav or the two follow buttons, so
            // these hidden defaults last for the holder's life. Description and favlinear are set
            // again on every bind.
            description.setVisibility(View.VISIBLE);
            favlinear.setVisibility(View.GONE);
            favtext.setVisibility(View.GONE);
            fav.setVisibility(View.GONE);
            follow_button.setVisibility(View.GONE);
            following_button.setVisibility(View.GONE);
        }
    }
}
