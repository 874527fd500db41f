/*
 * Shows one post in full, plays its video, and lets the user favorite the post, share it, or save
 * a picture of it. onCreate reads the serialized post model from the launching intent, fills the
 * header views, and tries to play the "videolink" extra in a VideoView. If that setup throws, it
 * switches to a YouTube player fed with the last path segment of the "youtube_link" extra. Sharing
 * and saving both go through share(), which sets the shared download flag and calls fillData() to
 * render the post into a card. fillData() then either sends text with a deep link or, after a one
 * second delay, captures the card to a file through getBitmapFromView(). Favorite and counter
 * requests answer through onResponse(), which tells them apart by their response codes.
 */
package com.meldadex.applopfeedapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.customview.MyNestedScrollView;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as its own YouTube initialization listener and as the callback target handed to
 * CallToServerDataPost, so player setup results and server replies both come back to the methods
 * of this activity.
 */
public class VideoViewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, NetworkCallInterfacePost {
    @BindView(R.id.youtube_view)
    protected YouTubePlayerView youTubePlayerView;
    /**
     * Request code given to the YouTube error dialog; onActivityResult matches it to retry player
     * setup.
     */
    private static final int RECOVERY_REQUEST = 1;
    VideoView videoview;
    ProgressDialog pDialog;
    @BindView(R.id.name)
    protected TextView name;
    @BindView(R.id.fav)
    protected ImageView fav;
    @BindView(R.id.about)
    protected TextView about;
    @BindView(R.id.postdescription)
    protected TextView postdescription;
    @BindView(R.id.favlinear)
    protected LinearLayout favlinear;
    @BindView(R.id.sharelinear)
    protected LinearLayout sharelinear;
    @BindView(R.id.image1)
    protected ImageView image1;
    MyNestedScrollView relative;
    /**
     * Holds the activity itself; shareBitmap and fillData cast it back to Activity for
     * DeepLinkManager.
     */
    private Context context = this;
    PostModelPost postModelPost;
    CardView view2;
    /**
     * After onCreate's fallback trims it, holds only the part after the last slash, which
     * onInitializationSuccess cues as the video id.
     */
    String link = "";
    Toolbar toolbar;
    View view;
    /**
     * Short link from the latest DeepLinkManager reply, appended to the shared text.
     */
    String shortlink = "";
    ImageView image, strip, messenger, whatsapp, bigimage, play, apploplogo;
    TextView title, description, time, post, postdesc, icontext;
    Bitmap bitmap;
    RelativeLayout relativedata;
    /**
     * File written by the latest getBitmapFromView call and attached to an image share.
     */
    File destination_image;
    CardView viewphoto1;
    /**
     * Buffering dialog shown in onCreate and dismissed by the prepared or error listener, by the
     * YouTube fallback, or by onInitializationSuccess.
     */
    ProgressDialog pd;
    String path = "";
    /**
     * Text placed before the short link in an image share. fillData resets it to empty and sets it
     * only for video and video_upload posts, so an image post's text starts with the blank line.
     */
    String descriptiondata = "";
    /**
     * Counter type of the latest addCounter call, sent as the "type" parameter.
     */
    String typeaction = "";

    /**
     * Set by share(): true makes the captured card be stored and counted as a download, false
     * makes it be shared.
     */
    boolean download = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) try {
            getWindow().setStatusBarColor(getResources().getColor(R.color.login));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        videoview = (VideoView) findViewById(R.id.video);
        viewphoto1 = (CardView) findViewById(R.id.cardview1);
        relativedata = (RelativeLayout) findViewById(R.id.relativedata);
        view2 = (CardView) findViewById(R.id.view2);
        image = (ImageView) findViewById(R.id.image);
        apploplogo = (ImageView) findViewById(R.id.apploplogo);
        strip = (ImageView) findViewById(R.id.strip);
        messenger = (ImageView) findViewById(R.id.messenger);
        whatsapp = (ImageView) findViewById(R.id.whatsapp);
        title = (TextView) findViewById(R.id.title);
        description = (TextView) findViewById(R.id.desc);
        time = (TextView) findViewById(R.id.time);
        post = (TextView) findViewById(R.id.post);
        bigimage = (ImageView) findViewById(R.id.bigimage);
        play = (ImageView) findViewById(R.id.play);
        icontext = (TextView) findViewById(R.id.icontext);
        postdesc = (TextView) findViewById(R.id.postdesc);
        relative = (MyNestedScrollView) findViewById(R.id.relative);
        // The post model must arrive in a bundle extra named "bundle" under the key "model". Each
        // field below is set in its own try, so one missing or bad value leaves only that view
        // unset.
        if (getIntent().getExtras() != null) {
            Bundle postmodelbundle = getIntent().getBundleExtra("bundle");
            postModelPost = (PostModelPost) postmodelbundle.getSerializable("model");
            try {
                // A post that is already a favorite gets the filled icon and a disabled button,
                // which the favlinear click handler checks before sending a request.
                if (postModelPost.getFav_status()) {
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                    fav.setClickable(false);
                    fav.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                name.setText(postModelPost.getLopName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // unescapeJava turns escape sequences stored in the text into real characters; for
                // example a backslash followed by n becomes a line break.
                about.setText(StringEscapeUtils.unescapeJava(postModelPost.getLop_about()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                postdescription.setText(StringEscapeUtils.unescapeJava(postModelPost.getPostDescription()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The icon view is shown before the load, and hidden again if the load call
                // throws.
                image1.setVisibility(View.VISIBLE);
                Picasso.with(context).load(postModelPost.getIcon()).into(image1);
            } catch (Exception e) {
                image1.setVisibility(View.GONE);
                e.printStackTrace();
            }
            // Shown before either player path starts, so each path below must dismiss it.
            pd = new ProgressDialog(VideoViewActivity.this);
            pd.setMessage("Buffering video please wait...");
            pd.show();
            try {
                // Local playback is tried first: the VideoView is shown and the YouTube view
                // hidden, and the catch block below reverses this.
                String playlink = getIntent().getStringExtra("videolink");
                videoview.setVisibility(View.VISIBLE);
                youTubePlayerView.setVisibility(View.GONE);
                MediaController mc = new MediaController(VideoViewActivity.this);
                mc.setAnchorView(videoview);
                mc.setMediaPlayer(videoview);
                Uri video = Uri.parse(playlink);
                videoview.setMediaController(mc);
                videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    // Returning false leaves the error unhandled, so VideoView goes on to its own
                    // default error handling after the dialog is closed.
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        pd.dismiss();
                        return false;
                    }
                });
                videoview.setVideoURI(video);
                videoview.start();
                videoview.requestFocus();
                // The listener is attached after start(), so the buffering dialog closes only when
                // the media player reports it is prepared, or through the error listener above when
                // preparation fails.
                videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        pd.dismiss();
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while setting up local playback lands here, and the screen
                // switches to the YouTube player instead.
                pd.dismiss();
                link = getIntent().getStringExtra("youtube_link");
                videoview.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                try {
                    // Keeps the text after the last slash. For "host/path/abc", lastIndexOf gives
                    // 9, so "abc" remains; a link with no slash gives -1 and is kept whole. A null
                    // link throws here, is caught, and is still passed on.
                    link = link.substring(link.lastIndexOf("/") + 1, link.length());
                    Log.d("link", link);

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The outcome arrives in onInitializationSuccess or onInitializationFailure.
                youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
                e.printStackTrace();
            }
        }
        // Stored toolbar colors must be strings Color.parseColor accepts, such as #RRGGBB; an
        // empty value keeps the layout's color.
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase(""))
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        if (!AppSharedPreference.getPreferences(context, "titlecolor").equalsIgnoreCase(""))
            toolbar.setTitleTextColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlecolor")));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sharelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share(false);
            }
        });
        favlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fav is disabled once the post is a favorite, so later taps send no request.
                if (fav.isEnabled()) postFavoriteToServer(postModelPost);
            }
        });


    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // A restored player keeps its own video, so the id is cued only on a fresh start. cueVideo
        // loads the video without starting it.
        if (!wasRestored) {
            player.cueVideo(link);
            pd.dismiss();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Only errors the user can resolve show a dialog; any other failure leaves the player view
        // blank.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so player setup is retried however the recovery dialog
        // ends.
        if (requestCode == RECOVERY_REQUEST) {
            try {
                // Retry initialization if user performed a recovery action
                getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the player view as the provider used when initialization is retried.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }


    /**
     * Records whether this run saves or shares, then renders the post card; fillData and
     * getBitmapFromView read the flag later.
     */
    public void share(boolean bool) {
        download = bool;

        fillData(postModelPost);
    }

    /**
     * Asks DeepLinkManager for a link to this post, then sends the captured image file with the
     * description and link to a single messaging app's package. The callback runs later, so the
     * file must still exist when it fires.
     */
    private void shareBitmap(Bitmap bitmap, File file) {
        try {
            DeepLinkManager.getInstance((Activity) context).createLongLinkSharePost(postModelPost.getUser_slug(), postModelPost.getLopName(), AppSharedPreference.getPreferences(context, "USER_ID"), postModelPost.getPost_id(), postModelPost.getPackage_name(),
                    new RequestCallback<String>() {

                        @Override
                        public void onSuccessRestResponse(Exception error, String result) {

                            // A reported error is only logged; no share happens and the user sees
                            // no message.
                            if (error != null) {
                                Log.e("DeepLinkManager", "Error returned");
                            } else {

                                try {

                                    JSONObject returnResult = new JSONObject(result);
                                    Log.e("Received result : ", returnResult.toString());
                                    Log.e("DeepLinkManager", returnResult.toString());
                                    // A reply without "shortLink" throws JSONException, which the
                                    // catch below turns into a "Try again later" message.
                                    shortlink = returnResult.getString("shortLink");
                                    try {
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Limits the share to one app package; if that app is not
                                        // installed, startActivity throws and the downloadwhatsapp
                                        // message is shown instead.
                                        share.setPackage("com.whatsapp");
                                        share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));
                                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // The text is the description, a blank line, the short
                                        // link, then the lasttext string.
                                        share.putExtra(android.content.Intent.EXTRA_TEXT, descriptiondata + "\n\n" + shortlink + getString(R.string.lasttext));
                                        share.setType("image/png");
                                        startActivity(share);
                                    } catch (Exception e) {
                                        UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), BaseTransientBottomBar.LENGTH_SHORT);
                                        e.printStackTrace();
                                    }

                                } catch (NullPointerException | JsonParseException e) {
                                    UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                    Log.e("DeepLinkManager", "Try again later");
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                    Log.e("DeepLinkManager", "Try again later");
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onErrorRestResponse(VolleyError error) {
                            // Network failures are only logged; the user gets no message.
                            Log.e("DeepLinkManager", "Error returned : " + error.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders a view into an in-memory bitmap, writes it to external storage, then stores or
     * shares it depending on download. The view must already be laid out: a zero width or height
     * makes createBitmap throw, the outer catch swallows it, and nothing happens.
     */
    public void getBitmapFromView(View view) {
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate", "bitmap");
            Canvas canvas = new Canvas(returnedBitmap);
            // The background is drawn first, with white when there is none, so the card gets a
            // solid backdrop instead of transparent pixels.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            }
            view.draw(canvas);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // JPEG at quality 100 keeps the most detail the format allows; the bytes are kept in
            // memory until the file exists.
            if (returnedBitmap != null) try {
                returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Uses the current time in milliseconds as the file name, so each capture gets a new
            // file.
            destination_image = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
            try {
                // createNewFile returns false when the file already exists; then nothing is
                // written, but the path is still used below.
                Boolean isCreated = destination_image.createNewFile();
                if (isCreated) {
                    FileOutputStream fo = new FileOutputStream(destination_image);
                    fo.write(bytes.toByteArray());
                    fo.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            path = destination_image.toString();
            bitmap = returnedBitmap;
            // The download flag set by share() picks the branch: saving adds a media scan and a
            // counter, sharing adds a deep link.
            if (download) {
                storeImage(bitmap, path);
            } else {
                shareBitmap(bitmap, destination_image);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Announces the saved file to the media scanner so it shows up in gallery apps, then counts a
     * download for the post. Any exception here is only logged, and no success message appears.
     */
    private void storeImage(Bitmap image, String path) {


        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);

            addCounter("download", postModelPost.getPost_id());
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloaded_successfully), BaseTransientBottomBar.LENGTH_SHORT);
        } catch (Exception e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());

        }
    }

    /**
     * Sends a counter event of the given type for a post, with the user id from preferences as the
     * USERID header.
     */
    private void addCounter(String s, String post_id) {
        typeaction = s;
        HashMap<String, String> header = new HashMap<>();
        header.put("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", typeaction);
        params.put("post_id", post_id);
        ApiInterfacePost apiService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiService.addCounter(header, params);
        // Its reply comes back to onResponse under code 7654.
        CallToServerDataPost callToServerData = new CallToServerDataPost(context, VideoViewActivity.this, 7654);
        callToServerData.callToServerData(call, relative);
    }

    /**
     * Fills the share card views from the post, chooses the layout by post type, and starts the
     * share or the capture. The views are reset first because the card can be filled more than
     * once.
     */
    public void fillData(final PostModelPost postModelPost) {
        descriptiondata = "";
        // View.setForeground exists only from API 23, so older devices never get the gradient
        // overlay.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            bigimage.setForeground(null);
        }
        // Hidden by default; only the image, video and video_upload branches below show the big
        // image again.
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModelPost.getLopName());
        try {
            if (postModelPost.getLop_about().equalsIgnoreCase("")) {
                description.setVisibility(View.GONE);
            } else {
                description.setText(postModelPost.getLop_about());
                description.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            description.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelPost.getPostDescription().equalsIgnoreCase("")) {
                postdesc.setVisibility(View.GONE);
            } else {
                postdesc.setVisibility(View.VISIBLE);

                postdesc.setText(StringEscapeUtils.unescapeJava(postModelPost.getPostDescription()));

            }
        } catch (Exception e) {
            postdesc.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (postModelPost.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);
                icontext.setVisibility(View.VISIBLE);
                // When there is no icon, the first letter of the name, in upper case, stands in
                // for it. For example, "shop" shows "S". An empty or null name throws, and the
                // catch block below then leaves the letter blank.
                char char0 = postModelPost.getLopName().toUpperCase().charAt(0);
                icontext.setText(String.valueOf(char0));

            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // The icon is scaled to 45 by 45 pixels before display.
                Picasso.with(context).load(postModelPost.getIcon()).resize(45, 45).into(image);
            }
        } catch (Exception e) {
            // The same fallback as the empty-icon branch, but written to survive a null or empty
            // name: it shows a blank letter instead of throwing again.
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String lopName = postModelPost.getLopName();
            icontext.setText(lopName == null || lopName.isEmpty() ? "" : String.valueOf(lopName.toUpperCase().charAt(0)));
            e.printStackTrace();
        }
        try {
            // A null or empty image URL hides the big image instead of loading it.
            if (postModelPost.getPostType().equalsIgnoreCase("image")) {

                if (postModelPost.getImage() == null || postModelPost.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.GONE);
                } else {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(context).load(postModelPost.getImage()).into(bigimage);
                }

            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // Video posts show their thumbnail under a gradient with a play mark, and the video
            // link becomes the share text.
            if (postModelPost.getPostType().equalsIgnoreCase("video")) {
                descriptiondata = postModelPost.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    bigimage.setForeground(context.getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(context).load(postModelPost.getVideo_thumbnail()).into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {

            // Besides setting the about text again, this picks the vertical alignment of the
            // header: centered when there is no about text, top aligned when there is.
            if (postModelPost.getLop_about().equalsIgnoreCase("")) {

                relativedata.setGravity(RelativeLayout.CENTER_VERTICAL);
                description.setVisibility(View.GONE);
            } else {
                relativedata.setGravity(RelativeLayout.ALIGN_TOP);
                description.setText(postModelPost.getLop_about());
                description.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            description.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // Text posts show their body in the post view, colored by the post's background color;
            // a bad or missing color leaves the default.
            if (postModelPost.getPostType().equalsIgnoreCase("text")) {

                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModelPost.getPostDescription()));
                try {
                    post.setBackgroundColor(Color.parseColor(postModelPost.getBackground_color()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            post.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // Uploaded videos use their own image and file fields; OutOfMemoryError is caught too,
            // so a failed image load only hides the big image.
            if (postModelPost.getPostType().equalsIgnoreCase("video_upload")) {
                descriptiondata = postModelPost.getVideo();
                bigimage.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    bigimage.setForeground(context.getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(context).load(postModelPost.getVideo_image()).into(bigimage);

                post.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            }
        } catch (Exception | OutOfMemoryError e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // Tells the user what is under way, for 1 second when saving or 5 seconds when sharing.
        if (download) {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloading), 1000);
        } else {
            UtilityPost.showSnackBarMessage(relative, getString(R.string.sharing), 5000);
        }
        // Shared text posts are sent as plain text with a deep link and no picture; saved text
        // posts, like every other type, go through the delayed capture below.
        if (postModelPost.getPostType().equalsIgnoreCase("text")) {
            if (!download) {
                DeepLinkManager.getInstance((Activity) context).createLongLinkSharePost(this.postModelPost.getUser_slug(), this.postModelPost.getLopName(), AppSharedPreference.getPreferences(context, "USER_ID"), this.postModelPost.getPost_id(), this.postModelPost.getPackage_name(),
                        new RequestCallback<String>() {

                            @Override
                            public void onSuccessRestResponse(Exception error, String result) {

                                if (error != null) {
                                    Log.e("DeepLinkManager", "Error returned");
                                } else {

                                    try {

                                        JSONObject returnResult = new JSONObject(result);
                                        Log.e("Received result : ", returnResult.toString());
                                        Log.e("DeepLinkManager", returnResult.toString());
                                        shortlink = returnResult.getString("shortLink");
                                        try {
                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            shareIntent.setPackage("com.whatsapp");
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // The body is unescaped the same way it is on screen,
                                            // then followed by a blank line, the short link and
                                            // the lasttext string.
                                            shareIntent.putExtra(Intent.EXTRA_TEXT, StringEscapeUtils.unescapeJava(postModelPost.getPostDescription()) + "\n\n" + shortlink + getString(R.string.lasttext));
                                            shareIntent.setType("text/plain");
                                            startActivity(shareIntent);
                                        } catch (Exception e) {
                                            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), BaseTransientBottomBar.LENGTH_SHORT);
                                            e.printStackTrace();
                                        }

                                    } catch (NullPointerException | JsonParseException e) {
                                        UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                        Log.e("DeepLinkManager", "Try again later");
                                        e.printStackTrace();
                                    } catch (JSONException e) {
                                        UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                        Log.e("DeepLinkManager", "Try again later");
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onErrorRestResponse(VolleyError error) {
                                Log.e("DeepLinkManager", "Error returned : " + error.getMessage());
                            }
                        });
            } else {
                // Waits one second so the views filled above can be laid out and drawn before
                // capture. Capture runs only if storage write permission is already held.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UtilityPost.checkPermission(context, ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                            getBitmapFromView(viewphoto1);
                        }
                    }
                }, 1000);
            }
        } else {
            // Same delayed capture as above, for every type except text; getBitmapFromView then
            // stores or shares the result according to download.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UtilityPost.checkPermission(context, ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                        getBitmapFromView(viewphoto1);
                    }
                }
            }, 1000);
        }
    }


    /**
     * Tells the user the favorite is being sent, then posts the post and its lop id with the
     * USERID header. The reply comes back to onResponse under code 5555.
     */
    public void postFavoriteToServer(PostModelPost postModel) {
        UtilityPost.showSnackBarMessage(relative, getString(R.string.favoritepost), BaseTransientBottomBar.LENGTH_SHORT);
        HashMap<String, String> header = new HashMap<>();
        header.put("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("lop_id", postModel.getLop_id());
        params.put("post_id", postModel.getPost_id());
        ApiInterfacePost apiService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiService.postsubscribe(header, params);
        CallToServerDataPost callToServerData = new CallToServerDataPost(context, VideoViewActivity.this, 5555);
        callToServerData.callToServerData(call, relative);
    }

    /**
     * Sorts server replies by the code each request was created with: 7654 for addCounter and 5555
     * for postFavoriteToServer.
     */
    @Override
    public void onResponse(Object data, int responseCode) {
        switch (responseCode) {
            case 7654:
                // A failed counter shows the unabletoaddfavorite message; a successful one is only
                // logged.
                LoginResponsePost loginResponsePost1 = (LoginResponsePost) data;
                if (loginResponsePost1.getSuccess())
                    Log.d("success", "true");
                else
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), BaseTransientBottomBar.LENGTH_SHORT);
                break;

            case 5555:
                LoginResponsePost loginResponsePost = (LoginResponsePost) data;
                // A successful favorite also counts a "like" and switches the button to its
                // filled, disabled state, the same state onCreate sets for posts that are already
                // favorites.
                if (loginResponsePost.getSuccess()) {
                    Log.d("success", "true");
                    addCounter("like", postModelPost.getPost_id());
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(context, R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                    fav.setClickable(false);
                    fav.setEnabled(false);
                } else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite), BaseTransientBottomBar.LENGTH_SHORT);
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 123 covers storage permission for the capture. Once granted, the card is
        // captured right away, the step the delayed task skips when permission is missing.
        if (requestCode == 123) {
            Log.d("data", "permission");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getBitmapFromView(viewphoto1);
            } else {
                UtilityPost.showSnackBarMessage(relative, getString(R.string.permission_not_granted), BaseTransientBottomBar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Failed counter and favorite requests end here and nothing is done, so the favorite button
     * stays enabled and can be tapped again.
     */
    @Override
    public void onFailure(Object errorData, int respoCode) {

    }

}
