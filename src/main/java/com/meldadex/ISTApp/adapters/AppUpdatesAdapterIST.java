/*
 * Feeds a RecyclerView with PostModelPost items, each drawn as an update card whose contents
 * depend on its post type, and declares a footer type holding a progress bar. onBindViewHolder
 * first hides every optional view, then fills the title, about text, description and icon. It then
 * runs separate branches for "image", "video" and "text" posts, each in its own try/catch so a
 * null field hides only its own view. Images load through Picasso, trying the cache before the
 * network. Tapping a video card stores its link in AppPreference and opens UpdateYoutubeActivity.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.UpdateYoutubeActivity;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class AppUpdatesAdapterIST extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static map shared by every instance; each constructor replaces it with an empty one.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ITEM = 1;
    private List<PostModelPost> productlist;
    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    Integer count = 0;
    CheckDeleteListener checkDeleteListener;

    @DebugLog
    public AppUpdatesAdapterIST(Context context, List<PostModelPost> productList) {
        this.productlist = productList;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<>();
    }
    @Override
    public int getItemViewType(int position) {
        // TYPE_FOOTER is returned only when isPositionFooter accepts the position; every other
        // position is a post card.
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;

    }

    private boolean isPositionFooter(int position) {
        return position > productlist.size();
    }

    /**
     * Looks up every card view once, so each bind only toggles visibility and content. The fields
     * are package-private and read directly by onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView view2;
        ImageView messenger, whatsapp;
        TextView description, icontext, title, time, post, postdesc, downloadtext;
        ImageView image, apploplogo, bigimage, play, download, fav;
        CardView cardview;
        ImageView strip;
        RelativeLayout relativedata, rel;
        LinearLayout favlinear;

        public MyViewHolder(View view) {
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
            bigimage = (ImageView) view.findViewById(R.id.bigimage);
            play = (ImageView) view.findViewById(R.id.play);
            icontext = (TextView) view.findViewById(R.id.icontext);
            postdesc = (TextView) view.findViewById(R.id.postdesc);
            relativedata = (RelativeLayout) view.findViewById(R.id.relativedata);
            download = (ImageView) view.findViewById(R.id.download);
            downloadtext = (TextView) view.findViewById(R.id.downloadtext);
            rel = (RelativeLayout) view.findViewById(R.id.rel);

            fav = (ImageView) view.findViewById(R.id.fav);
            favlinear = (LinearLayout) view.findViewById(R.id.favlinear);
        }


    }

    @NonNull
    @Override
    @DebugLog
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Neither layout is attached here; parent supplies layout params and RecyclerView adds the
        // view itself.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_updates_card, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    @DebugLog
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so each bind first hides every optional view a previous post may
        // have shown. The later branches turn back on only what this post needs.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
            ((MyViewHolder) holder).play.setVisibility(View.GONE);
            ((MyViewHolder) holder).post.setVisibility(View.GONE);
            ((MyViewHolder) holder).favlinear.setVisibility(View.GONE);
            ((MyViewHolder) holder).whatsapp.setVisibility(View.GONE);
            ((MyViewHolder) holder).download.setVisibility(View.GONE);
            ((MyViewHolder) holder).downloadtext.setVisibility(View.GONE);
            final PostModelPost visitor = productlist.get(position);
            // setForeground exists only from API 23. Clearing it removes the gradient that a video
            // bind may have left on this recycled image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((MyViewHolder) holder).bigimage.setForeground(null);
            }
            ((MyViewHolder) holder).title.setText(visitor.getLopName());
            try {
                // An empty about text hides the description and centres the row contents
                // vertically. A null one throws on equalsIgnoreCase and lands in the catch, which
                // also hides it.
                if (visitor.getLop_about().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                    ((MyViewHolder) holder).description.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                    ((MyViewHolder) holder).description.setText(visitor.getLop_about());
                    ((MyViewHolder) holder).description.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                ((MyViewHolder) holder).description.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // unescapeJava turns escape sequences stored as plain text into real characters.
                // For example, a backslash followed by n displays as a line break.
                if (visitor.getPostDescription().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).postdesc.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).postdesc.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).postdesc.setText(StringEscapeUtils.unescapeJava(visitor.getPostDescription()));
                }

            } catch (Exception e) {
                ((MyViewHolder) holder).postdesc.setVisibility(View.GONE);
                e.printStackTrace();
            }


            try {
                // With no icon URL, a letter avatar shows the first character of the upper-cased
                // name, so "shop" gives "S". A null icon or an empty name throws, and the catch
                // shows the bundled default drawable instead.
                if (visitor.getIcon().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).view2.setVisibility(View.GONE);
                    ((MyViewHolder) holder).icontext.setVisibility(View.VISIBLE);
                    char firstletter = visitor.getLopName().toUpperCase().charAt(0);
                    String letter = String.valueOf(firstletter);
                    ((MyViewHolder) holder).icontext.setText(letter);

                } else {
                    ((MyViewHolder) holder).view2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).icontext.setVisibility(View.GONE);
                    ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);
                    // Picasso scales the bitmap to 45×45 pixels before setting it, matching the
                    // fallback drawable's size.
                    Picasso.with(context).load(visitor.getIcon())
                            .resize(45, 45)
                            .into(((MyViewHolder) holder).image);
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).view2.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).icontext.setVisibility(View.GONE);
                ((MyViewHolder) holder).image.setVisibility(View.VISIBLE);
                Picasso.with(context).load(R.drawable.meldadex).resize(45, 45).into(((MyViewHolder) holder).image);
                e.printStackTrace();
            }

            try {
                // Only a non-null, non-empty image URL shows the big image; otherwise the view
                // stays hidden.
                if (visitor.getPostType().equalsIgnoreCase("image")) {
                    if (!(visitor.getImage() == null) && !visitor.getImage().equalsIgnoreCase("")) {
                        ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);

                        // The first attempt reads only from Picasso's cache because of
                        // NetworkPolicy.OFFLINE. onError then reloads the same URL with the
                        // network allowed. A second failure only logs, so bigimage stays visible
                        // without a bitmap.
                        Picasso.with(context).load(visitor.getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                                .into(((MyViewHolder) holder).bigimage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        //Try again online if cache failed
                                        Picasso.with(context)
                                                .load(visitor.getImage())
                                                .into(((MyViewHolder) holder).bigimage, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError() {
                                                        Log.v("Picasso", "Could not fetch image");
                                                    }
                                                });
                                    }
                                });


                    } else {
                        ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
                    }
                }


            } catch (Exception e) {
                ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
                e.printStackTrace();
            }

            try {
                // A video card shows its thumbnail with the play icon on top. On API 23 and above
                // it also lays gradient_main over the thumbnail as a foreground. A failure hides
                // the image.
                if (visitor.getPostType().equalsIgnoreCase("video")) {
                    ((MyViewHolder) holder).bigimage.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        ((MyViewHolder) holder).bigimage.setForeground(context.getResources().getDrawable(R.drawable.gradient_main));
                    }
                    Picasso.with(context).load(visitor.getVideo_thumbnail()).into(((MyViewHolder) holder).bigimage);
                    ((MyViewHolder) holder).play.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).post.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).bigimage.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                // A text post shows its description in the post view, over its own background
                // colour, instead of in postdesc.
                if (visitor.getPostType().equalsIgnoreCase("text")) {
                    ((MyViewHolder) holder).postdesc.setVisibility(View.GONE);
                    ((MyViewHolder) holder).post.setVisibility(View.VISIBLE);
                    // The text is black only when the background equals "#ffffff", ignoring case;
                    // for example, "#FFFFFF" gives black and "#000000" gives white.
                    if (visitor.getBackground_color().equalsIgnoreCase("#ffffff")) {
                        ((MyViewHolder) holder).post.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    } else {
                        ((MyViewHolder) holder).post.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                    ((MyViewHolder) holder).post.setText(StringEscapeUtils.unescapeJava(visitor.getPostDescription()));
                    // parseColor throws IllegalArgumentException on an unparseable colour. The
                    // catch sits inside the branch, so the text stays visible with its previous
                    // background.
                    try {
                        ((MyViewHolder) holder).post.setBackgroundColor(Color.parseColor(visitor.getBackground_color()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).post.setVisibility(View.GONE);
                e.printStackTrace();
            }


            // The listener is set again on every bind, replacing the one left from the holder's
            // previous post, so a click always acts on the post now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calling equalsIgnoreCase on the literal avoids an exception when the post
                    // type is null. The intent carries no extras; the link reaches the activity
                    // only through AppPreference.
                    if ("video".equalsIgnoreCase(visitor.getPostType()) && visitor.getVideoLink() != null) {
                        Intent takeaway = new Intent(context, UpdateYoutubeActivity.class);
                        AppPreference.getInstance().setVideoLink(visitor.getVideoLink().toString(), context);
                        context.startActivity(takeaway);
                    }

                }


            });


        } else {

            // The footer's progress bar follows the "loading" boolean in AppSharedPreference, read
            // at bind time, so a change shows only after the footer is bound again.
            if (AppSharedPreference.getBooleanPreferences(context, "loading")) {

                ((PostAdapterPost.FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);


            } else {


                ((PostAdapterPost.FooterViewHolder) holder).progressBar.setVisibility(View.GONE);

            }
        }


    }

    @Override
    @DebugLog
    public int getItemCount() {
        // Returns the current size of the shared post list.
        return productlist.size();
    }

    /**
     * Extracts a video id with a lookbehind pattern. A match begins right after a marker such as
     * watch?v=, /videos/, embed/, youtu.be/, /v/, /e/ or their URL-encoded forms, and runs until
     * '#', '&', '?' or a newline. For example, a URL ending in watch?v=abc123&t=5 gives "abc123".
     * Only the first match is used.
     */
    public String youtube(String url) {
        try {
            Pattern compiledPattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
            Matcher matcher = compiledPattern.matcher(url);

            if (matcher.find()) {
                Log.d("videoid", matcher.group().toString());
                return matcher.group(); //here is my id
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when nothing matches or an exception occurs, such as a null url throwing inside
        // matcher; a fixed fallback string is returned.
        return "vhgh";
    }


    /**
     * An inner, non-static class, so its constructor can use the adapter's context for the tint
     * colour.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            // SRC_ATOP recolours only the spinner's opaque pixels to colorPrimaryPink, keeping its
            // shape.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat
                            .getColor(context, R.color.colorPrimaryPink),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }
}
