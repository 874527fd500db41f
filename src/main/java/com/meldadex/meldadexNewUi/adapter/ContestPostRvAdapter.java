/*
 * Binds a list of PostModelPost items into RecyclerView rows for a contest post feed and adds one
 * trailing footer row that shows a pagination progress indicator. getItemCount adds a row after
 * the last post when the list is not empty, getItemViewType maps that extra position to the footer
 * type, and onCreateViewHolder inflates the matching layout for each type. onBindViewHolder fills
 * a post row in a fixed order: it first hides the media views, then sets the author header,
 * descriptions and icon, and then runs the media block for the post's type. The footer's progress
 * indicator follows a shared LoadingForPagination flag, and the footer is only bound when the host
 * fragment is a ContestDetailFragment.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.ContestDetailFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.applopfeedapp.fragment.FavoriteFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyLopFragmentPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.customview.CustomFontTextView;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ContestPostRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw, so a new row type needs a constant, a layout branch
     * and a holder.
     */
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ITEM = 1;
    /**
     * Host fragment; its class decides whether the footer is bound, how the favourites row is
     * handled, and whether MyViewHolder shows the delete and status layout.
     */
    Fragment mFragment;
    Context context;
    /**
     * The constructor stores the caller's list reference without copying it, so adding or removing
     * posts in that list changes what getItemCount and onBindViewHolder see.
     */
    ArrayList<PostModelPost> mList;
    /**
     * Shared by all binds: the image, gif and ad blocks each create a fresh drawable and overwrite
     * this field, so it only refers to the drawable most recently made.
     */
    ProgressBarDrawable progressBar;
    /**
     * Overwritten on every onCreateViewHolder call; each holder keeps its own view through the
     * ViewHolder superclass, so this field only refers to the last inflated row.
     */
    View view;
    private AdView adView;

    /**
     * Keeps the context for resources and preferences, the fragment for the type checks, and the
     * post list that supplies both the row count and the bind data.
     */
    @DebugLog
    public ContestPostRvAdapter(Context context, Fragment mFragment, ArrayList<PostModelPost> mList) {
        this.context = context;
        this.mFragment = mFragment;
        this.mList = mList;
    }

    /**
     * Inflates row_contest_post for post rows and footer_layoutpost for the footer, without
     * attaching them to the parent, because RecyclerView attaches the row itself.
     */
    @Override
    @DebugLog
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contest_post, parent, false);
            return new MyViewHolder(view);
        }else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            return new FooterViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Fills a recycled holder for one position; post rows read mList.get(position), which is valid
     * because the footer is the only position equal to mList.size().
     */
    @Override
    @DebugLog
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

       // Post rows are MyViewHolder instances; any other holder is the footer and is only updated
       // when the host is a ContestDetailFragment.
       if (holder instanceof  MyViewHolder) {
           final PostModelPost post = mList.get(position);
           MyViewHolder myViewHolder=(MyViewHolder)holder;

           // Holders are recycled, so the media views are hidden first; each post-type block below
           // shows only the views its type needs, and a row that earlier showed an image or play
           // icon does not keep them.
           myViewHolder.rel.setVisibility(View.GONE);
           myViewHolder.bigimage.setVisibility(View.GONE);
           myViewHolder.playrewardvideo.setVisibility(View.GONE);

           myViewHolder.play.setVisibility(View.GONE);

           myViewHolder.post.setVisibility(View.GONE);

           // All three branches hide favlinear; only the last branch also tints the heart icon by
           // favourite status, in the contest accent colour when favourited and the plain accent
           // colour when not.
           if (mFragment instanceof MyLopFragmentPost || mFragment instanceof FavoriteFragmentPost) {
               myViewHolder.favlinear.setVisibility(View.GONE);
           } else if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(post.getLop_id())) {
               myViewHolder.favlinear.setVisibility(View.GONE);

           } else {

               myViewHolder.favlinear.setVisibility(View.GONE);

               if (post.getFav_status()) {
                   myViewHolder.fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                   myViewHolder.fav.setColorFilter(ContextCompat.getColor(context,R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);

               } else {
                   myViewHolder.fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                   myViewHolder.fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

               }
           }

           // These listeners are replaced on every bind, so a recycled holder never keeps a
           // listener created for another position.
           myViewHolder.rel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });
           myViewHolder.bigimageadv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });

           myViewHolder.download.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });
           myViewHolder.fav.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });

           // View.setForeground exists only from API 23 (M); clearing it removes the gradient that
           // the video blocks add, in case the holder was last used for a video.
           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
               myViewHolder.bigimage.setForeground(null);
           }

           // An empty name or the literal text "null" both fall back to the fixed display name, so
           // an author name that was serialised as "null" is not shown as that word.
           if (!post.getLopName().equalsIgnoreCase("") && !post.getLopName().equalsIgnoreCase("null")) {
               myViewHolder.title.setText(post.getLopName());


           } else {
               myViewHolder.title.setText("Secret Superstar");

           }

           // RelativeLayout rule constants are passed here as gravity values
           try {
               // A null about text throws inside this try, and the catch then applies the same
               // layout as the empty case. Non-empty text is unescaped from Java escapes first, so
               // a stored backslash-n becomes a real line break.
               if (post.getLop_about().equalsIgnoreCase("")) {
                   ((MyViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                   ((MyViewHolder) holder).description.setVisibility(View.GONE);
               } else {
                   ((MyViewHolder) holder).relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                   ((MyViewHolder) holder).description.setText(StringEscapeUtils.unescapeJava(post.getLop_about()));
                   ((MyViewHolder) holder).description.setVisibility(View.GONE);
               }
           } catch (Exception e) {
               myViewHolder.description.setVisibility(View.GONE);
               myViewHolder.relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
               e.printStackTrace();
           }

           // The post description is shown unless it is empty, and a null description falls into
           // the catch, which hides the view.
           try {
               if (post.getPostDescription().equalsIgnoreCase("")) {
                   ((MyViewHolder) holder).postdesc.setVisibility(View.GONE);
               } else {
                   ((MyViewHolder) holder).postdesc.setVisibility(View.VISIBLE);
                   // Posts from this one author name are treated as HTML: every img tag is
                   // removed, and the HTML is then rendered and turned into plain text by
                   // String.valueOf. The lazy pattern stops at the first closing bracket, so
                   // "a<img src=x>b" becomes "ab". Other authors get Java-unescaped text.
                   if (post.getLopName().equalsIgnoreCase("Khabri Lal News"))  {
                       ((MyViewHolder) holder).favlinear.setVisibility(View.GONE);
                       ((MyViewHolder) holder).postdesc.setText(String.valueOf(Html.fromHtml(post.getPostDescription().replaceAll("<img.+?>", ""))));
                   }else{
                       ((MyViewHolder) holder).favlinear.setVisibility(View.GONE);
                       ((MyViewHolder) holder).postdesc.setText(StringEscapeUtils.unescapeJava(post.getPostDescription()));
                   }
               }
           } catch (Exception e) {
               myViewHolder.postdesc.setVisibility(View.GONE);
               e.printStackTrace();
           }



           // An empty icon URL gives a letter avatar from the uppercased first character of the
           // name, for example "rahul" gives "R". An empty name makes charAt throw, and the letter
           // becomes 'S'. A null icon makes the outer catch build the same avatar.
           try {
               if (post.getIcon().equalsIgnoreCase("")) {
                   ((MyViewHolder) holder).view2.setVisibility(View.GONE);
                   ((MyViewHolder) holder).icontext.setVisibility(View.VISIBLE);

                   char first;
                   try {
                       first = post.getLopName().toUpperCase().charAt(0);

                   } catch (Exception e) {
                       e.printStackTrace();
                       first = 'S';
                   }
                   ((MyViewHolder) holder).icontext_text.setText(String.valueOf(first));


               } else {
                   ((MyViewHolder) holder).view2.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).icontext.setVisibility(View.GONE);
                   ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);
                   // Glide first shows a half-size thumbnail and then cross-fades to the full
                   // image. The image is resized to a dp_45 square converted to pixels, and
                   // DiskCacheStrategy.ALL caches both the source and the resized result on disk.
                   Glide.with(context).load(post.getIcon()).thumbnail(0.5f).crossFade().fitCenter().override((int) context.getResources().getDimension(R.dimen.dp_45), (int) context.getResources().getDimension(R.dimen.dp_45)).diskCacheStrategy(DiskCacheStrategy.ALL).into(((MyViewHolder) holder).image);
               }
           } catch (Exception e) {
               myViewHolder.view2.setVisibility(View.GONE);
               myViewHolder.icontext.setVisibility(View.VISIBLE);

               char first;
               try {
                   first = post.getLopName().toUpperCase().charAt(0);
               } catch (Exception ae) {
                   ae.printStackTrace();
                   first = 'S';
               }
               myViewHolder.icontext_text.setText(String.valueOf(first));

               e.printStackTrace();
           }


           try {
               // The post-type blocks below run one after another rather than as an else-if chain;
               // each matches only its own type string, so at most one applies. A null post type
               // throws in each block. The gif block catches only OutOfMemoryError, so that
               // exception leaves onBindViewHolder.
               if (post.getPostType().equalsIgnoreCase("image")) {
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                   ((MyViewHolder) holder).rel.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).share.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).download.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);


                   // The image is shown only when the image URL is non-null and non-empty. The
                   // thumbnail URI is set first, and the second setImageURI call with the full
                   // image URI replaces that request, so the full image is what finally loads,
                   // with the progress bar drawn while it loads.
                   if (post.getImage() != null && !post.getImage().equalsIgnoreCase("")) {

                       ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                       ((MyViewHolder) holder).bigimage.setImageURI(Uri.parse(post.getThumbnail()));

                       // Each bind builds a new progress drawable in the two gradient colours,
                       // because the hierarchy of a recycled SimpleDraweeView keeps whatever
                       // progress image was last given to it.
                       progressBar = new ProgressBarDrawable();
                       progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                       progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));

                       ((MyViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);


                       ((MyViewHolder) holder).bigimage.setImageURI(Uri.parse(post.getImage()));
                   } else {
                       ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
                   }
               }
           } catch (Exception | OutOfMemoryError e) {
               // A failure in the image block only hides the big image; the header and description
               // set above remain as bound.
               myViewHolder.bigimage.setVisibility(View.GONE);
               e.printStackTrace();
           }


           try {
               // Animated posts use a Fresco controller with autoplay enabled, so the GIF starts
               // playing as soon as it is decoded. setController replaces any controller left on
               // the recycled view by an earlier bind.
               if (post.getPostType().equalsIgnoreCase("gif")) {
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                   ((MyViewHolder) holder).rel.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).share.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).download.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);


                   if (post.getGif() != null && !post.getGif().equalsIgnoreCase("")) {
                       ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);


                       progressBar = new ProgressBarDrawable();
                       progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                       progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));

                       ((MyViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(progressBar);
                       final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(post.getGif())).setAutoPlayAnimations(true).build();
                       ((MyViewHolder) holder).bigimage.setController(controller);


                   } else {
                       ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
                   }
               }
           } catch (OutOfMemoryError e) {
               // Only OutOfMemoryError is caught here, so decode memory pressure on a large GIF
               // hides the view instead of ending the app.
               myViewHolder.bigimage.setVisibility(View.GONE);
               e.printStackTrace();
           }


           try {
               // Uploaded videos show a still from getVideo_image with a gradient foreground on
               // API 23+ and a play icon; the download controls stay hidden for this type.
               if (post.getPostType().equalsIgnoreCase("video_upload")) {
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                   ((MyViewHolder) holder).rel.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).share.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).downloadtext.setVisibility(View.GONE);
                   ((MyViewHolder) holder).download.setVisibility(View.GONE);
                   ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                   // The gradient drawn over the still here is the overlay that the earlier
                   // setForeground(null) removes when the holder is rebound to another type.
                   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                       ((MyViewHolder) holder).bigimage.setForeground(context.getResources().getDrawable(R.drawable.gradient_main));
                   }

                   ((MyViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());

                   ((MyViewHolder) holder).bigimage.setImageURI(Uri.parse(post.getVideo_image()));

                   ((MyViewHolder) holder).post.setVisibility(View.GONE);

                   ((MyViewHolder) holder).play.setVisibility(View.VISIBLE);

               }
           } catch (Exception | OutOfMemoryError e) {
               // Besides OutOfMemoryError, this catch also takes a null post type or image URL and
               // hides the still.
               myViewHolder.bigimage.setVisibility(View.GONE);
               e.printStackTrace();
           }

           try {
               // Same layout as uploaded videos, except that the still comes from
               // getVideo_thumbnail instead of getVideo_image.
               if (post.getPostType().equalsIgnoreCase("video")) {
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                   ((MyViewHolder) holder).rel.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).share.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).downloadtext.setVisibility(View.GONE);
                   ((MyViewHolder) holder).download.setVisibility(View.GONE);
                   ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                       ((MyViewHolder) holder).bigimage.setForeground(context.getResources().getDrawable(R.drawable.gradient_main));
                   }

                   ((MyViewHolder) holder).bigimage.getHierarchy().setProgressBarImage(new ProgressBarDrawable());

                   ((MyViewHolder) holder).bigimage.setImageURI(Uri.parse(post.getVideo_thumbnail()));

                   ((MyViewHolder) holder).post.setVisibility(View.GONE);

                   ((MyViewHolder) holder).play.setVisibility(View.VISIBLE);

               }
           } catch (Exception e) {
               // Any failure while setting up the video still hides the big image but leaves the
               // play icon in whatever state was reached.
               myViewHolder.bigimage.setVisibility(View.GONE);
               e.printStackTrace();
           }


           try {
               // Text posts show the body in the large post view instead of postdesc, which is
               // hidden here even though the description step above may have shown it.
               if (post.getPostType().equalsIgnoreCase("text")) {
                   ((MyViewHolder) holder).rel.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);
                   ((MyViewHolder) holder).share.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).progressrel.setVisibility(View.GONE);

                   ((MyViewHolder) holder).download.setVisibility(View.VISIBLE);
                   ((MyViewHolder) holder).downloadtext.setVisibility(View.VISIBLE);

                   ((MyViewHolder) holder).postdesc.setVisibility(View.GONE);

                   ((MyViewHolder) holder).post.setVisibility(View.VISIBLE);

                   // Only the exact colour "#ffffff", case-insensitive, gets black text; any other
                   // background value, including other light colours, gets white text. A null
                   // colour throws here and the outer catch hides the post view.
                   if (post.getBackground_color().equalsIgnoreCase("#ffffff")) {
                       ((MyViewHolder) holder).post.setTextColor(context.getResources().getColor(R.color.colorBlack));
                   } else {
                       ((MyViewHolder) holder).post.setTextColor(context.getResources().getColor(R.color.colorWhite));

                   }
                   // Logs the rendered HTML form for every text post, whichever author it belongs
                   // to.
                   Log.d("textdesc",String.valueOf(Html.fromHtml(post.getPostDescription().replaceAll("<img.+?>", ""))));



                   // The same author check as in the description step decides whether the text is
                   // rendered as HTML with img tags stripped or is Java-unescaped.
                   if (post.getLopName().equalsIgnoreCase("Khabri Lal News")) {
                       Log.d("textdesc",post.getLopName());
                       ((MyViewHolder) holder).post.setText(String.valueOf(Html.fromHtml(post.getPostDescription().replaceAll("<img.+?>", ""))));
                   }else{
                       ((MyViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(post.getPostDescription()));
                   }

                   // Color.parseColor throws for a colour string it cannot parse. The inner catch
                   // keeps the text visible with its already chosen text colour and the view's
                   // previous background.
                   try {
                       ((MyViewHolder) holder).post.setBackgroundColor(Color.parseColor(post.getBackground_color()));
                   }catch (Exception e)
                   {
                       e.printStackTrace();
                   }
               }
           } catch (Exception e) {
               // This catch takes failures from the colour check or description rendering and
               // hides the post text view.
               myViewHolder.post.setVisibility(View.GONE);
               e.printStackTrace();
           }

           // An empty post type marks an ad-style row: the header and post data are hidden and
           // only the bigimageadv view is shown.
           try {
               if (post.getPostType().equalsIgnoreCase("")) {
                   ((MyViewHolder) holder).rel.setVisibility(View.GONE);
                   ((MyViewHolder) holder).relpostdata.setVisibility(View.GONE);
                   ((MyViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);

                   // A reward-ad option adds the play overlay to the image. A null post option
                   // throws and leaves the row to the catch below, which hides the post view.
                   if (post.getImage() != null && !post.getImage().equalsIgnoreCase("")) {
                       if (post.getPost_option().equalsIgnoreCase("rewardad")) {
                           ((MyViewHolder) holder).playrewardvideo.setVisibility(View.VISIBLE);

                       }
                       ((MyViewHolder) holder).bigimageadv.setVisibility(View.VISIBLE);

                       ((MyViewHolder) holder).bigimageadv.setImageURI(Uri.parse(post.getThumbnail()));
                       // Same progress drawable setup as the image block, applied to the ad image
                       // view instead of the big image.
                       progressBar = new ProgressBarDrawable();
                       progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                       progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));

                       ((MyViewHolder) holder).bigimageadv.getHierarchy().setProgressBarImage(progressBar);
                       ((MyViewHolder) holder).bigimageadv.setImageURI(Uri.parse(post.getImage()));

                   } else {
                       ((MyViewHolder) holder).bigimageadv.setVisibility(View.GONE);

                   }
               }
           } catch (Exception e) {
               // The post view is hidden here even though the ad block never shows it, so a text
               // post view from a recycled holder stays hidden.
               myViewHolder.post.setVisibility(View.GONE);
               e.printStackTrace();
           }

           // The big image listener is replaced on each bind, like the other listeners set above.
           myViewHolder.bigimage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

               }
           });



       }else if (mFragment instanceof ContestDetailFragment) {


           // The footer reads a shared singleton flag stored under "CONTEST_POST_PAGINATION"; the
           // dot progress is visible while that flag is true. The holder is cast to
           // FooterViewHolder because only footers reach this branch.
           if (LoadingForPagination.getInstance().getLoadingValue(LoadingForPagination.getInstance(), "CONTEST_POST_PAGINATION")) {
               ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
           } else {
               ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
           }


       }
    }

    /**
     * Counts one footer row after the posts only when there is at least one post. For example, 10
     * posts give 11 rows with the footer at position 10, and an empty list gives 0 rows, so no
     * footer appears.
     */
    @Override
    @DebugLog
    public int getItemCount() {
        // one extra row for the footer when the list is not empty
        if (mList.size() != 0) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }

    }

    /**
     * Positions equal to the list size are footers and every other position is a post row, which
     * matches the count from getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * An empty list has no footer position, which matches getItemCount returning 0 in that case.
     */
    private boolean isPositionFooter(int position) {
        if(mList.size()>0) {
            return position == mList.size();
        }else{
            return false;
        }
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's context and mFragment when
     * deciding whether to show the delete and status layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView delete_post_button, approved_disapprove_status_button;
        RelativeLayout delete_post_and_post_status_layout;
        TextView description, title, time, post, icontext_text, postdesc, downloadtext, approved, moderatortext, share, favtext;
        CardView icontext, cardview, view2;
        RelativeLayout progressrel, relativedata, rel, relpostdata, moderatorrelative;
        ImageView image, strip, apploplogo, play, playrewardvideo, download, fav, messenger;
        SwitchCompat switchCompat;
        com.google.android.gms.ads.AdView adView;
        SimpleDraweeView bigimage, bigimageadv;
        LinearLayout relativeaicons, favlinear;


        public MyViewHolder(View convertView) {
            super(convertView);
            // ButterKnife.bind runs first, and every field below is then looked up with
            // findViewById, so the views are assigned directly here.
            ButterKnife.bind(this, convertView);
            cardview = (CardView) convertView.findViewById(R.id.cardview);
            view2 = ((CardView) convertView.findViewById(R.id.view2));
            image = ((ImageView) convertView.findViewById(R.id.image));
            apploplogo = ((ImageView) convertView.findViewById(R.id.apploplogo));
            strip = ((ImageView) convertView.findViewById(R.id.strip));
            messenger = (ImageView) convertView.findViewById(R.id.messenger);
            title = ((TextView) convertView.findViewById(R.id.title));
            description = ((TextView) convertView.findViewById(R.id.desc));
            time = ((TextView) convertView.findViewById(R.id.time));
            post = (TextView) convertView.findViewById(R.id.post);
            bigimage = (SimpleDraweeView) convertView.findViewById(R.id.bigimage);
            play = ((ImageView) convertView.findViewById(R.id.play));
            icontext = (CardView) convertView.findViewById(R.id.icontext);
            icontext_text = (TextView) convertView.findViewById(R.id.icontext_text);
            playrewardvideo = ((ImageView) convertView.findViewById(R.id.playrewardvideo));
            postdesc = (TextView) convertView.findViewById(R.id.postdesc);
            relativedata = (RelativeLayout) convertView.findViewById(R.id.relativedata);
            adView = (com.google.android.gms.ads.AdView) convertView.findViewById(R.id.adView);
            progressrel = (RelativeLayout) convertView.findViewById(R.id.progressrel);
            download = ((ImageView) convertView.findViewById(R.id.download));
            downloadtext = ((TextView) convertView.findViewById(R.id.downloadtext));
            rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            fav = ((ImageView) convertView.findViewById(R.id.fav));
            favtext = ((TextView) convertView.findViewById(R.id.favorites));
            relpostdata = (RelativeLayout) convertView.findViewById(R.id.relpostdata);
            relativeaicons = (LinearLayout) convertView.findViewById(R.id.action_buttons);
            moderatorrelative = (RelativeLayout) convertView.findViewById(R.id.moderatoraction);
            bigimageadv = (SimpleDraweeView) convertView.findViewById(R.id.bigimageadv);
            approved = (TextView) convertView.findViewById(R.id.approved);
            moderatortext = (TextView) convertView.findViewById(R.id.moderatortext);
            switchCompat = (SwitchCompat) convertView.findViewById(R.id.moderator);
            share = (TextView) convertView.findViewById(R.id.share);
            favlinear = (LinearLayout) convertView.findViewById(R.id.favlinear);
            delete_post_and_post_status_layout = (RelativeLayout) convertView.findViewById(R.id.delete_post_and_post_status_layout);
            delete_post_button = (CustomFontTextView) convertView.findViewById(R.id.delete_post_button);
            approved_disapprove_status_button = (CustomFontTextView) convertView.findViewById(R.id.approved_disapprove_status_button);

            // The delete and status layout is only made visible when the context is an
            // AppFeaturesActivityPost and the host is a DetailAppHomeTimeLineFragment; otherwise
            // it keeps the visibility from the layout file.
            if (null != context && context instanceof AppFeaturesActivityPost && mFragment != null && mFragment instanceof DetailAppHomeTimeLineFragment) {
                delete_post_and_post_status_layout.setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * Footer row holder; its only bound view is the dot progress indicator that onBindViewHolder
     * shows or hides from the pagination flag.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ToolDotProgress progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer layout must contain a ToolDotProgress with id progress_bar, or the cast
            // fails here.
            progressBar=(ToolDotProgress)itemView.findViewById(R.id.progress_bar);
        }
    }
}
