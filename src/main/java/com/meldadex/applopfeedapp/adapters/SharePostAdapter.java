/*
 * Binds a list of post models to a RecyclerView feed of cards, followed by one footer row whose
 * loading spinner follows a shared preference flag. Each bind resets a recycled card to a base
 * state. It then shows only the parts that fit the post type ("image", "video", "text", "gif",
 * "video_upload", or empty for ad-style posts) and wires taps to the hosting fragment or activity,
 * chosen by instanceof checks. Sharing, favoriting, full-image viewing and moderator approval are
 * handed to those hosts. Deleting is done here, through a network call whose reply comes back to
 * onResponse or onFailure under request code 4221, and a confirmed delete removes the post from
 * the caller's list.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.ISTApp.fragments.MyPostISTFragment;
import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.EventsPublicActivity;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.applopfeedapp.VideoViewActivity;
import com.meldadex.applopfeedapp.fragment.FavoriteFragmentPost;
import com.meldadex.applopfeedapp.fragment.LanguagePostFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyLopFragmentPost;
import com.meldadex.applopfeedapp.fragment.TrendingFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.ModeratorFragment;
import com.meldadex.applopfeedapp.imageutils.ImageLoaderPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerWithExtraData;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfaceWithExtraData;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.customview.CustomFontTextView;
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

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * Implementing the network callback lets deletePost pass this adapter as the receiver of its
 * request, so onResponse and onFailure get back the bundle that deletePost built, together with
 * the request code.
 */
public class SharePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NetworkCallInterfaceWithExtraData {
    /**
     * Holds the most recently inflated row view; onCreateViewHolder overwrites it for every new
     * holder, so it is not tied to any particular row.
     */
    View view;
    ImageLoaderPost imageLoader;
    /**
     * When true, every card shows the approval switch row in place of the share, download and
     * favorite icons.
     */
    boolean moderator = false;
    /**
     * This is the caller's list object itself, since the constructor only assigns the reference.
     * Rows are read from it by position, and a confirmed delete removes from it, so the owner of
     * the list sees that removal as well.
     */
    List<PostModelPost> post;
    /**
     * Receives the first constructor argument; used for shared preferences, dialogs, toasts,
     * Glide, color lookups for labels and progress bars, and for starting most activities.
     */
    Context context;
    /**
     * Receives the third constructor argument; used for the avatar dimension, the video foreground
     * drawable, text colors of text posts, the footer's loading flag and for starting the video
     * viewer.
     */
    Context context1;
    /**
     * Reassigned with a new drawable on every image, gif or ad bind, so it only holds the last one
     * made; each drawee hierarchy keeps its own reference to the drawable it was given.
     */
    ProgressBarDrawable progressBar;
    int i = 2;
    /**
     * When true, each card shows a colored Approved or Disapproved label taken from the post's
     * post_status flag.
     */
    boolean isApproved = false;
    /**
     * Holder for one post card. Being an inner class, it can read the adapter's context and
     * fragment fields, which its constructor uses to decide once, at creation time, whether the
     * delete and status row is shown.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        CardView cardview;
        CardView view2;
        ImageView image;
        ImageView apploplogo;
        ImageView strip;
        ImageView messenger;
        ImageView whatsapp;
        TextView title;
        TextView description;
        TextView time;
        TextView post;
        SimpleDraweeView bigimage;
        ImageView play;
        CardView icontext;
        TextView icontext_text;
        ImageView playrewardvideo;
        TextView postdesc;
        RelativeLayout relativedata;
        AdView adView;
        RelativeLayout progressrel;
        ImageView download;
        TextView downloadtext;
        RelativeLayout rel;
        ImageView fav;
        TextView favtext;
        RelativeLayout relpostdata;
        LinearLayout relativeaicons;
        RelativeLayout moderatorrelative;
        SimpleDraweeView bigimageadv;
        TextView approved;
        TextView moderatortext;
        SwitchCompat switchCompat;
        TextView share;
        LinearLayout favlinear;
        RelativeLayout delete_post_and_post_status_layout;
        CustomFontTextView delete_post_button,approved_disapprove_status_button;

        /**
         * Looks up every child view once so that later binds only change their state and never
         * search the layout again.
         */
        MainViewHolder(View view) {
            super(view);
            cardview = (CardView) view.findViewById(R.id.cardview);
            view2 = (CardView) view.findViewById(R.id.view2);
            image = (ImageView) view.findViewById(R.id.image);
            apploplogo = (ImageView) view.findViewById(R.id.apploplogo);
            strip = (ImageView) view.findViewById(R.id.strip);
            messenger = (ImageView) view.findViewById(R.id.messenger);
            whatsapp = (ImageView) view.findViewById(R.id.whatsapp);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.desc);
            time = (TextView) view.findViewById(R.id.time);
            post = (TextView) view.findViewById(R.id.post);
            bigimage = (SimpleDraweeView) view.findViewById(R.id.bigimage);
            play = (ImageView) view.findViewById(R.id.play);
            icontext = (CardView) view.findViewById(R.id.icontext);
            icontext_text = (TextView) view.findViewById(R.id.icontext_text);
            playrewardvideo = (ImageView) view.findViewById(R.id.playrewardvideo);
            postdesc = (TextView) view.findViewById(R.id.postdesc);
            relativedata = (RelativeLayout) view.findViewById(R.id.relativedata);
            adView = (AdView) view.findViewById(R.id.adView);
            progressrel = (RelativeLayout) view.findViewById(R.id.progressrel);
            download = (ImageView) view.findViewById(R.id.download);
            downloadtext = (TextView) view.findViewById(R.id.downloadtext);
            rel = (RelativeLayout) view.findViewById(R.id.rel);
            fav = (ImageView) view.findViewById(R.id.fav);
            favtext = (TextView) view.findViewById(R.id.favorites);
            relpostdata = (RelativeLayout) view.findViewById(R.id.relpostdata);
            relativeaicons = (LinearLayout) view.findViewById(R.id.action_buttons);
            moderatorrelative = (RelativeLayout) view.findViewById(R.id.moderatoraction);
            bigimageadv = (SimpleDraweeView) view.findViewById(R.id.bigimageadv);
            approved = (TextView) view.findViewById(R.id.approved);
            moderatortext = (TextView) view.findViewById(R.id.moderatortext);
            switchCompat = (SwitchCompat) view.findViewById(R.id.moderator);
            share = (TextView) view.findViewById(R.id.share);
            favlinear = (LinearLayout) view.findViewById(R.id.favlinear);
            delete_post_and_post_status_layout = (RelativeLayout) view.findViewById(R.id.delete_post_and_post_status_layout);
            delete_post_button = (CustomFontTextView) view.findViewById(R.id.delete_post_button);
            approved_disapprove_status_button = (CustomFontTextView) view.findViewById(R.id.approved_disapprove_status_button);

            // The delete and status row becomes visible only when the adapter runs inside an
            // AppFeaturesActivityPost with a DetailAppHomeTimeLineFragment host. This runs only
            // when a holder is created, binds never hide the row again, and onBindViewHolder reads
            // this visibility to decide whether to fill the status button.
            if(context != null && context instanceof AppFeaturesActivityPost && fragment != null && fragment instanceof DetailAppHomeTimeLineFragment)
            {
                delete_post_and_post_status_layout.setVisibility(View.VISIBLE);
            }
        }
    }
    private AdView adView;
    AdRequest adRequest;
    /**
     * The hosting fragment; most click handlers and several visibility rules branch on its runtime
     * type, and it may be null, which matches none of those branches.
     */
    Fragment fragment;


    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder: 1 for a post card,
     * 2 for the trailing footer row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;


    /**
     * The first parameter, spelled Context, is stored in context and the third in context1, so
     * swapping them at a call site changes which one serves preferences and activities and which
     * serves resources. isApproved and moderator are fixed for the adapter's lifetime and decide
     * whether the status label and the approval switch row appear.
     */
    public SharePostAdapter(Context Context, List<PostModelPost> posts, Context context, Fragment fragment, boolean isApproved, boolean moderator) {
        post = posts;
        this.context = Context;
        this.context1 = context;
        this.isApproved = isApproved;
        this.fragment = fragment;
        this.moderator = moderator;
    }

    /**
     * Footer row shown after the last post; only its dot progress view is looked up, and binds
     * just toggle its visibility.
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
     * Inflates the card layout for TYPE_ITEM and the footer layout for TYPE_FOOTER without
     * attaching either to the parent, since RecyclerView adds the view itself. Any other type
     * throws, and getItemViewType only ever returns these two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_cardpost, viewGroup, false);

            return new MainViewHolder(view);
        } else if (i == TYPE_FOOTER) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.footer_layoutpost, viewGroup, false);
            return new FooterViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type "
                + i + " + make sure your using types correctly");

    }


    /**
     * For a post card this first resets views a recycled holder may have changed. It then applies
     * per-post settings in a fixed order: moderator and status rows, counts, favorite state, click
     * listeners, header, descriptions, avatar, the block for the post type, and finally
     * host-specific overrides. A footer only gets its spinner visibility.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainViewHolder) {
            final MainViewHolder mainViewHolder = ((MainViewHolder) holder);
            // Clearing the listener before resetting the switch keeps setChecked from firing a
            // listener left over from the post this holder showed before, which would otherwise
            // send that old post to approvePosts.
            mainViewHolder.switchCompat.setOnCheckedChangeListener(null);
            mainViewHolder.switchCompat.setChecked(false);
            // Card holders only receive positions below post.size(), because getItemViewType gives
            // the footer type to the position equal to post.size().
            final PostModelPost postModel = post.get(position);
            // Banner posts skip all card content; their row is collapsed in the else branch near
            // the end of this method.
            if (!postModel.isShowBanner()) {
                // The card is made visible again because a holder recycled from a banner row
                // arrives with it gone.
                mainViewHolder.cardview.setVisibility(View.VISIBLE);

                mainViewHolder.adView.setVisibility(View.GONE);
                // Moderator mode swaps the row of action icons for the approval row holding the
                // switch and its text.
                if (moderator) {
                    ((MainViewHolder) holder).moderatorrelative.setVisibility(View.VISIBLE);
                    ((MainViewHolder) holder).relativeaicons.setVisibility(View.GONE);
                } else {
                    ((MainViewHolder) holder).moderatorrelative.setVisibility(View.GONE);
                    ((MainViewHolder) holder).relativeaicons.setVisibility(View.VISIBLE);
                }
                // The switch is set here while no listener is attached, so showing the stored
                // approval state does not call approvePosts. Any exception from the model is only
                // printed and the bind goes on.
                try {
                    if (postModel.isIs_approved()) {
                        ((MainViewHolder) holder).moderatortext.setText("Approved");
                    } else {
                        ((MainViewHolder) holder).moderatortext.setText("Disapproved");
                    }
                    ((MainViewHolder) holder).switchCompat.setChecked(postModel.isIs_approved());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Attached only after the state above is set, so it fires on user toggles alone.
                // It writes the new state into the model first and then hands the model to the
                // host fragment, cast to ModeratorFragment.
                mainViewHolder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        postModel.setIs_approved(isChecked);
                        ((ModeratorFragment) fragment).approvePosts(postModel);


                    }
                });


                //normal post
                mainViewHolder.rel.setVisibility(View.GONE);

                // This label reads post_status, while the moderator row above reads is_approved;
                // the two are separate flags of the model and can differ.
                if (isApproved) {
                    mainViewHolder.approved.setVisibility(View.VISIBLE);
                    if (postModel.isPost_status()) {
                        mainViewHolder.approved.setText("Approved");
                        mainViewHolder.approved.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        mainViewHolder.approved.setText("Disapproved");
                        mainViewHolder.approved.setTextColor(context.getResources().getColor(R.color.red));
                    }
                } else {
                    mainViewHolder.approved.setVisibility(View.GONE);
                }
                // Counts are shown only for lops other than one hard-coded name, and only when the
                // count string is non-null and not "0"; in the other cases no text is set here. A
                // null lop name throws inside the try and is only printed.
                try {
                    if (!postModel.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                        if (postModel.getLike_count() != null && !postModel.getLike_count().equalsIgnoreCase("0"))
                            ((MainViewHolder) holder).favtext.setText(postModel.getLike_count());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same rule as the like count, applied to the share count.
                try {
                    if (!postModel.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                        if (postModel.getShare_count() != null && !postModel.getShare_count().equalsIgnoreCase("0"))
                            ((MainViewHolder) holder).share.setText(postModel.getShare_count());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same rule again, applied to the download count.
                try {
                    if (!postModel.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                        if (postModel.getDownload_count() != null && !postModel.getDownload_count().equalsIgnoreCase("0"))
                            ((MainViewHolder) holder).downloadtext.setText(postModel.getDownload_count());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Base state for recycled holders: the main image, both play badges and the text
                // panel start hidden, and the post-type blocks below turn on only what their type
                // needs.
                mainViewHolder.bigimage.setVisibility(View.GONE);

                mainViewHolder.playrewardvideo.setVisibility(View.GONE);
                mainViewHolder.play.setVisibility(View.GONE);
                mainViewHolder.post.setVisibility(View.GONE);

                // The favorite control is hidden in the MyLop and favorites lists, and also when
                // the stored USER_ID equals the post's lop_id.
                if (fragment instanceof MyLopFragmentPost || fragment instanceof FavoriteFragmentPost) {
                    mainViewHolder.favlinear.setVisibility(View.GONE);
                } else {
                    if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(postModel.getLop_id()))
                        mainViewHolder.favlinear.setVisibility(View.GONE);
                    else {
                        mainViewHolder.favlinear.setVisibility(View.VISIBLE);

                        // Both states use the same like drawable; a favorited post gets an accent
                        // tint, and clearColorFilter removes any tint a recycled holder still
                        // carries.
                        if (postModel.getFav_status()) {
                            mainViewHolder.fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            mainViewHolder.fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                        } else {
                            mainViewHolder.fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                            mainViewHolder.fav.clearColorFilter();
                        }


                    }
                }

                // Tapping the post area acts only in the trending list. It writes the user slug
                // and package name to shared preferences, clears the place id and sets the mobile
                // flag, and only then starts the sign-in activity.
                mainViewHolder.rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment instanceof TrendingFragmentPost) {
                            AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                            AppSharedPreference.setPreferences(context, "slugapp", postModel.getUser_slug());
                            AppSharedPreference.setPreferences(context, "user_app_place_id", "");
                            AppSharedPreference.setPreferences(context, "packagename", postModel.getPackage_name());
                            Intent intent = new Intent(context, GoogleSignInActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });


                mainViewHolder.bigimageadv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only ad-style posts, whose post type is an empty string, react to taps
                        // on the ad image. The post option picks the action. "share_app" and
                        // "rewardad" only act in a TrendingFragmentPost host, and "add_post"
                        // assumes a MeldadexActivityPost context.
                        if (postModel.getPostType().equalsIgnoreCase("")) {
                            // The action string is parsed as a URI and opened with ACTION_VIEW;
                            // any exception on the way, such as no app able to handle it, ends in
                            // a short toast instead of a crash.
                            if (postModel.getPost_option().equalsIgnoreCase("url")) {
                                try {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(postModel.getPost_action()));
                                    context.startActivity(browserIntent);
                                } catch (Exception e) {
                                    Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                                }
                            } else if (postModel.getPost_option().equalsIgnoreCase("share_app")) {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).shareMeldadexApp();
                                }
                            } else if (postModel.getPost_option().equalsIgnoreCase("add_post")) {
                                ((MeldadexActivityPost) context).changepage(1);
                            } else if (postModel.getPost_option().equalsIgnoreCase("redeem_coupon")) {
                                // The coupon code is handed over through AppPreference rather than
                                // as an intent extra, so it is stored before the redeem screen
                                // starts.
                                AppPreference.getInstance().setCoupon(postModel.getPost_action(), context);
                                Intent in = new Intent(context, RedeemCouponCodeActivity.class);
                                context.startActivity(in);
                            } else if (postModel.getPost_option().equalsIgnoreCase("event")) {
                                Intent in = new Intent(context, EventsPublicActivity.class);
                                context.startActivity(in);
                            } else if (postModel.getPost_option().equalsIgnoreCase("rewardad")) {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).showRewardVideo();
                                }
                            }

                        }
                    }
                });


                // Each host has its own share(post, flag) method; this handler passes false and
                // the download handler passes true. The chain stops at the first match, so
                // fragment types are checked before a ParticularPost context, and any exception
                // from a host is only printed.
                mainViewHolder.whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, false);
                            } else if (fragment instanceof MyPostISTFragment) {
                                ((MyPostISTFragment) fragment).share(postModel, false);
                            } else if (fragment instanceof DetailAppHomeTimeLineFragment) {
                                ((DetailAppHomeTimeLineFragment) fragment).share(postModel, false);
                            } else if (context instanceof ParticularPost) {
                                // In a ParticularPost activity a logged-out user gets that
                                // activity's snackbar instead of a share.
                                if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN"))
                                    ((ParticularPost) context).showSnackBar();
                                else
                                    ((ParticularPost) context).share(postModel, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Same dispatch as the share handler, with true as the flag, and the same login
                // check for a ParticularPost context.
                mainViewHolder.download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof LanguagePostFragmentPost) {
                                ((LanguagePostFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).share(postModel, true);
                            } else if (fragment instanceof MyPostISTFragment) {
                                ((MyPostISTFragment) fragment).share(postModel, true);
                            } else if (context instanceof ParticularPost) {
                                if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN"))
                                    ((ParticularPost) context).showSnackBar();
                                else
                                    ((ParticularPost) context).share(postModel, true);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Only acts while the post is not yet a favorite; tapping an already favorited
                // post does nothing here. The like ImageView is passed to the host along with the
                // lop and post ids, so the host can update the icon itself.
                mainViewHolder.fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!postModel.getFav_status()) {
                            try {
                                if (fragment instanceof TrendingFragmentPost) {
                                    ((TrendingFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);

                                } else if (fragment instanceof LanguagePostFragmentPost || fragment instanceof FavoriteFragmentPost) {

                                    ((LanguagePostFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                } else if (fragment instanceof FavoriteFragmentPost) {
                                    ((FavoriteFragmentPost) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id());
                                } else if (fragment instanceof MyPostISTFragment) {
                                    ((MyPostISTFragment) fragment).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                } else if (context instanceof ParticularPost) {
                                    if (!AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN"))
                                        ((ParticularPost) context).showSnackBar();
                                    else
                                        ((ParticularPost) context).postFavoriteToServer(postModel.getLop_id(), ((MainViewHolder) holder).fav, postModel.getPost_id(), postModel);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });



                // View.setForeground exists only from API 23; clearing it removes the gradient
                // that a video bind may have left on a recycled holder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mainViewHolder.bigimage.setForeground(null);
                }


                if (!postModel.getLopName().equalsIgnoreCase("") && !postModel.getLopName().equalsIgnoreCase("null")) {
                    mainViewHolder.title.setText(StringEscapeUtils.unescapeJava(postModel.getLopName()));

                } else {
                    mainViewHolder.title.setText("Secret Superstar");

                }
                // An empty about text hides the description and centers the header vertically; a
                // null one throws, and the catch applies the same layout.
                try {
                    if (postModel.getLop_about().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                        ((MainViewHolder) holder).description.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                        ((MainViewHolder) holder).description.setText(StringEscapeUtils.unescapeJava(postModel.getLop_about()));

                        ((MainViewHolder) holder).description.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    mainViewHolder.description.setVisibility(View.GONE);
                    mainViewHolder.relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                    e.printStackTrace();
                }

                // For the hard-coded lop name the description is treated as HTML: img tags are
                // stripped with a non-greedy match, so "a<img src=x>b" becomes "ab", then the rest
                // is rendered and flattened to plain text by String.valueOf. Other lops get
                // unescapeJava instead, and a null description hides the view.
                try {
                    if (postModel.getPostDescription().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);
                    } else {
                        ((MainViewHolder) holder).postdesc.setVisibility(View.VISIBLE);
                        if (postModel.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                            ((MainViewHolder) holder).postdesc.setText(String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        } else
                            ((MainViewHolder) holder).postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                    }

                } catch (Exception e) {
                    mainViewHolder.postdesc.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                // Letter shown by the avatar fallback when the post has no icon.
                char c;

                // An empty icon URL shows a letter avatar made from the upper-cased first
                // character of the lop name, so "news" gives "N". An empty or null name makes
                // charAt or toUpperCase throw, and the letter falls back to 'S'.
                try {
                    if (postModel.getIcon().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).view2.setVisibility(View.GONE);
                        ((MainViewHolder) holder).icontext.setVisibility(View.VISIBLE);
                        try {
                            c = postModel.getLopName().toUpperCase().charAt(0);
                        } catch (Exception e) {
                            c = 'S';
                            e.printStackTrace();

                        }
                        ((MainViewHolder) holder).icontext_text.setText(String.valueOf(c));

                    } else {
                        ((MainViewHolder) holder).view2.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).icontext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).image.setVisibility(View.VISIBLE);


                        // Glide shows a half-resolution thumbnail first and cross-fades to the
                        // full icon, resized to the dp_45 dimension on both sides and cached on
                        // disk in both original and resized forms.
                        Glide.with(context)
                                .load(postModel.getIcon())
                                .thumbnail(0.5f)
                                .crossFade()
                                .fitCenter()
                                .override((int) context1.getResources().getDimension(R.dimen.dp_45), (int) context1.getResources().getDimension(R.dimen.dp_45))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(((MainViewHolder) holder).image);
                    }
                } catch (Exception e) {
                    // A null icon URL throws in the check above, and this catch builds the same
                    // letter avatar, with the same 'S' fallback for a missing name.
                    mainViewHolder.view2.setVisibility(View.GONE);
                    mainViewHolder.icontext.setVisibility(View.VISIBLE);
                    try {
                        c = postModel.getLopName().toUpperCase().charAt(0);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        c = 'S';
                    }
                    mainViewHolder.icontext_text.setText(String.valueOf(c));
                    e.printStackTrace();
                }


                // The type blocks below are separate ifs rather than an else chain, but they
                // compare against distinct strings, so at most one runs per bind. Each has its own
                // catch, so a failure only hides its media or text view and the others keep their
                // state.
                try {
                    if (postModel.getPostType().equalsIgnoreCase("image")) {

                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);


                        // The thumbnail URI is set first and then replaced by the full image URI
                        // once the progress bar drawable is in place. A null thumbnail makes
                        // Uri.parse throw, and the catch, which also covers OutOfMemoryError,
                        // hides the image.
                        if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                            ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getThumbnail()));

                            // A new progress drawable per bind, with a light grey track and the
                            // login color for progress, so each image shows its own loading bar.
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
                    mainViewHolder.bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                try {
                    // Link videos show their thumbnail with a gradient foreground and a play
                    // badge, while download and its count are hidden. The tap handler on the image
                    // opens the viewer with the link.
                    if (postModel.getPostType().equalsIgnoreCase("video")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.GONE);

                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        }
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());

                        ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getVideo_thumbnail()));
                        ((MainViewHolder) holder).post.setVisibility(View.GONE);
                        ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    mainViewHolder.bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Text posts show the description in the colored post panel instead of the
                    // separate description line, which is hidden again here, and the progress
                    // container is hidden.
                    if (postModel.getPostType().equalsIgnoreCase("text")) {

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).progressrel.setVisibility(View.GONE);

                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).postdesc.setVisibility(View.GONE);

                        ((MainViewHolder) holder).post.setVisibility(View.VISIBLE);


                        // Only an exact white value, ignoring case, gets black text; every other
                        // value, including a shorthand such as "#fff", gets white text.
                        if (postModel.getBackground_color().equalsIgnoreCase("#ffffff")) {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorBlack));
                        } else {
                            ((MainViewHolder) holder).post.setTextColor(context1.getResources().getColor(R.color.colorWhite));
                        }
                        // This log runs for every text post, so a null description throws here and
                        // the outer catch hides the text panel.
                        Log.d("textdesc", String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        if (postModel.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                            Log.d("textdesc", postModel.getLopName());

                            ((MainViewHolder) holder).post.setText(String.valueOf(Html.fromHtml(postModel.getPostDescription().replaceAll("<img.+?>", ""))));
                        } else
                            ((MainViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));

                        // Color.parseColor throws on a malformed value; the catch keeps the text
                        // already set and leaves whatever background the view had.
                        try {
                            ((MainViewHolder) holder).post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    mainViewHolder.post.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                try {
                    // Gifs go through a Fresco controller with auto-play turned on, so the
                    // animation starts by itself once loaded; a missing gif URL hides the image.
                    if (postModel.getPostType().equalsIgnoreCase("gif")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).download.setVisibility(View.VISIBLE);


                        if (postModel.getGif() != null && !postModel.getGif().equalsIgnoreCase("")) {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                            progressBar = new ProgressBarDrawable();

                            progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));


                            progressBar.setColor(context.getResources().getColor(R.color.login));
                            ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setUri(Uri.parse(postModel.getGif())) //set the url
                                    .setAutoPlayAnimations(true) // set auto play animation property
                                    .build();

                            // set the DraweeController for the simple drawable view
                            ((MainViewHolder) holder).bigimage.setController(controller);
                        } else {
                            ((MainViewHolder) holder).bigimage.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    mainViewHolder.bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                try {
                    // Uploaded videos differ from link videos in the preview field, video_image
                    // instead of video_thumbnail, and in the extra that the tap handler sends.
                    if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                        ((MainViewHolder) holder).rel.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).whatsapp.setVisibility(View.VISIBLE);
                        ((MainViewHolder) holder).share.setVisibility(View.VISIBLE);

                        ((MainViewHolder) holder).downloadtext.setVisibility(View.GONE);
                        ((MainViewHolder) holder).download.setVisibility(View.GONE);

                        ((MainViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((MainViewHolder) holder).bigimage.setForeground(context1.getResources().getDrawable(R.drawable.gradient_main));
                        }
                        ((MainViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());

                        ((MainViewHolder) holder).bigimage.setImageURI(Uri.parse(postModel.getVideo_image()));
                        ((MainViewHolder) holder).post.setVisibility(View.GONE);
                        ((MainViewHolder) holder).play.setVisibility(View.VISIBLE);

                    }
                } catch (Exception | OutOfMemoryError e) {
                    mainViewHolder.bigimage.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                // An empty post type marks an ad-style card: the normal post area is hidden and
                // only the ad image shows, with the reward play badge only for the "rewardad"
                // option. A missing image hides the ad image as well.
                try {
                    if (postModel.getPostType().equalsIgnoreCase("")) {
                        ((MainViewHolder) holder).rel.setVisibility(View.GONE);
                        ((MainViewHolder) holder).relpostdata.setVisibility(View.GONE);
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
                    mainViewHolder.post.setVisibility(View.GONE);
                    e.printStackTrace();
                }


                // Taps on the main image depend on the type. Uploaded videos and link videos open
                // the video viewer from context1 with the model serialized in a bundle under
                // "bundle", plus the file link or the link under "youtube_link". Images ask the
                // host to show the full image and its thumbnail; text and gif taps do nothing.
                mainViewHolder.bigimage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
                            Intent videoViewIntent = new Intent(context1, VideoViewActivity.class);
                            videoViewIntent.putExtra("videolink", postModel.getVideo());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", postModel);
                            videoViewIntent.putExtra("bundle", bundle);
                            context1.startActivity(videoViewIntent);
                        }
                        else if (postModel.getPostType().equalsIgnoreCase("image")) {
                            // A ParticularPost context is checked first here, before any fragment
                            // type, and hosts not listed ignore the tap.
                            if (context instanceof ParticularPost) {
                                ((ParticularPost) context).showImage(postModel.getImage(), postModel.getThumbnail());
                            } else if (fragment instanceof MyLopFragmentPost) {
                                ((MyLopFragmentPost) fragment).showImage(postModel.getImage(), postModel.getThumbnail());
                            } else if (fragment instanceof TrendingFragmentPost) {
                                ((TrendingFragmentPost) fragment).showImage(postModel.getImage(), postModel.getThumbnail());
                            } else if (fragment instanceof FavoriteFragmentPost) {
                                ((FavoriteFragmentPost) fragment).showImage(postModel.getImage(), postModel.getThumbnail());
                            } else if (fragment instanceof ModeratorFragment) {
                                ((ModeratorFragment) fragment).showImage(postModel.getImage(), postModel.getThumbnail());
                            }else if (fragment instanceof MyPostISTFragment) {
                                ((MyPostISTFragment) fragment).showImage(postModel.getImage(), postModel.getThumbnail());
                            }

                        } else if (postModel.getPostType().equalsIgnoreCase("video")) {
                            Intent in = new Intent(context1, VideoViewActivity.class);
                            in.putExtra("youtube_link", postModel.getVideoLink());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", postModel);
                            in.putExtra("bundle", bundle);
                            context1.startActivity(in);
                        }




                    }
                });


                // Asks for confirmation before deleting; the dialog is built on context, so that
                // context has to be an activity able to host a dialog.
                mainViewHolder.delete_post_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setMessage("Are you sure you want to delete this post?");

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The position captured at bind time is what gets sent
                                        // along. It travels in the request bundle with the post id,
                                        // which locates the row when the server confirms the delete.
                                        deletePost(postModel.getPost_id(),postModel,position);
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Choosing No only dismisses the dialog and sends nothing.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                });


                // The status button is refreshed only where the holder constructor made this row
                // visible; in other hosts it is left untouched.
                if(mainViewHolder.delete_post_and_post_status_layout.getVisibility() == View.VISIBLE)
                {
                    // Green approved styling or the neutral following style, chosen from
                    // post_status just like the label above.
                    if(postModel.isPost_status())
                    {
                        mainViewHolder.approved_disapprove_status_button.setBackgroundResource(R.drawable.approved_green_btn_bg_circle);
                        mainViewHolder.approved_disapprove_status_button.setText("Approved");
                    }
                    else
                    {
                        mainViewHolder.approved_disapprove_status_button.setBackgroundResource(R.drawable.following_btn_bg_circle);
                        mainViewHolder.approved_disapprove_status_button.setText("Disapproved");
                    }
                }


                // Runs last so it overrides the visibility set by the post-type blocks: the detail
                // timeline shows cards without the action row, share, download or favorite icons.
                if (fragment != null) {
                    if (fragment instanceof DetailAppHomeTimeLineFragment) {
                        mainViewHolder.relativeaicons.setVisibility(View.GONE);
                        mainViewHolder.whatsapp.setVisibility(View.GONE);
                        mainViewHolder.download.setVisibility(View.GONE);
                        mainViewHolder.fav.setVisibility(View.GONE);
                    }
                }
            } else {
                // Banner posts collapse both the card and the ad view, so their row takes up no
                // visible content.
                mainViewHolder.cardview.setVisibility(View.GONE);

                mainViewHolder.adView.setVisibility(View.GONE);
            }
        } else {
            // The spinner follows the "loading" preference read at bind time only, so after
            // changing that flag the footer row has to be rebound before it shows the change.
            if (AppSharedPreference.getBooleanPreferences(context1, "loading"))
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            else
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one footer row after a non-empty list: 10 posts give 11 items, with position 10 as the
     * footer. An empty list gives 0 items, so no footer is shown either.
     */
    @Override
    public int getItemCount() {
        if (post.size() != 0) {
                return post.size() +1;

        }
        else
        {
            return post.size();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position that is not the footer is a post card, so every row below post.size() binds
        // as TYPE_ITEM.
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * With 10 posts only position 10 is the footer; with no posts no position is, which matches
     * getItemCount returning 0.
     */
    private boolean isPositionFooter(int position) {
        if (post.size() > 0) {
            return position == post.size();
        } else
            return false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Frees image resources when a card scrolls off: both Fresco controllers are detached and the
     * full image URI is evicted from Fresco's memory cache, so a reattached card loads the image
     * again.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        if (holder != null && holder instanceof MainViewHolder) {
            MainViewHolder mainViewHolder = ((MainViewHolder) holder);
            if (mainViewHolder.bigimage.getController() != null)
                mainViewHolder.bigimage.getController().onDetach();
            if (mainViewHolder.bigimageadv.getController() != null)
                mainViewHolder.bigimageadv.getController().onDetach();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The bounds check skips the footer position and NO_POSITION, which is -1 and is what
            // getAdapterPosition returns when the holder's position is not known.
            if (holder.getAdapterPosition() < post.size() && holder.getAdapterPosition() > -1) {
                PostModelPost mList = post.get(holder.getAdapterPosition());
                if (mList != null && mList.getImage() != null && !mList.getImage().equalsIgnoreCase("")) {
                    imagePipeline.evictFromMemoryCache(Uri.parse(mList.getImage()));
                }
            }
        }
        super.onViewDetachedFromWindow(holder);
    }


    /**
     * Starts the delete request. The "Deleting..." snackbar only appears in the detail timeline
     * host, and only when that fragment has a root layout.
     */
    public void deletePost(String postId, PostModelPost postModel,int pos)// POST_ID
    {
        if(context != null && fragment != null && fragment instanceof DetailAppHomeTimeLineFragment)
        {
            if ( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout()!= null) {
                UtilityPost.showSnackBarMessage( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout(), "Deleting...", Snackbar.LENGTH_SHORT);
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        // The user id header comes from the stored USER_ID preference, and the post id goes in the
        // form data.
        headers.put("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));
        // post ID(unique id of post) for which post need to delete
        HashMap<String, String> data = new HashMap<>();
        data.put("post_id", postId);
        Bundle bundle = new Bundle();
        // The position and post id go into the bundle. onResponse removes the row whose id
        // matches, and a value of -1 in "item_position" skips removal.
        bundle.putInt("item_position", pos);
        bundle.putString("post_id", postId);
        // The Retrofit call is built from the shared client; CallToServerWithExtraData runs it and
        // later calls back with the result.
        ApiInterfacePost apiService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiService.deletePost(headers, data);
        // Request code 4221 is how onResponse and onFailure recognise this call, and the bundle is
        // handed back to them along with the result.
        CallToServerWithExtraData callToServer = new CallToServerWithExtraData(context, this, 4221, bundle);
        callToServer.callToServerData(call);
    }

    /**
     * Handles the reply to deletePost. On success it searches the list for the post id instead of
     * using the stored position, since the list can change while the request is in flight. If the
     * post is at index 3 when the reply arrives, it is removed there, notifyItemRemoved(3)
     * animates it out, and notifyItemRangeChanged rebinds the following rows so their captured
     * positions are refreshed.
     */
    @Override
    public void onResponse(Object responseBody, int requestCode, Bundle bundle) {
        if (requestCode == 4221) {
            // The cast matches the call made in deletePost, whose response type is
            // LoginResponsePost.
            LoginResponsePost responseDTO = ((LoginResponsePost) responseBody);
            if (responseDTO.getSuccess()) {
                // Bundle.getInt returns 0 when the key is missing, so a missing position is not
                // skipped. Only an explicit -1 skips the removal.
                if(bundle != null  && bundle.getInt("item_position") != -1)
                {
                    int pos = -1;
                    String postId = bundle.getString("post_id");
                    // The loop stops at the first matching id; a post already gone from the list
                    // leaves pos at -1, and nothing is removed.
                    for (int j = 0; post != null && postId != null && j < post.size(); j++) {
                        if (postId.equals(post.get(j).getPost_id())) {
                            pos = j;
                            break;
                        }
                    }

                    if (pos != -1) {
                        post.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, post.size());
                    }
                }
                Log.d("success", String.valueOf(true));
            } else {
                // A false success flag only produces a message in the detail timeline host; other
                // hosts show nothing, and the list is not touched.
                if(fragment != null && fragment instanceof DetailAppHomeTimeLineFragment)
                {
                    if ( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout()!= null) {
                        UtilityPost.showSnackBarMessage( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout(), "Cannot be deleted", Snackbar.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    /**
     * A failed delete request shows the same message as a refused delete, again only in the detail
     * timeline host, and leaves the list unchanged.
     */
    @Override
    public void onFailure(Object failureResponse, int requestCode, Bundle bundle) {
        if (requestCode == 4221) {
            if(fragment != null && fragment instanceof DetailAppHomeTimeLineFragment)
            {
                if ( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout()!= null) {
                    UtilityPost.showSnackBarMessage( ((DetailAppHomeTimeLineFragment)fragment).getRootLayout(), "Cannot be deleted", Snackbar.LENGTH_SHORT);
                }
            }
        }
    }

}
