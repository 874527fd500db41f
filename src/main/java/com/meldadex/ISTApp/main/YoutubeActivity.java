/*
 * Plays one video chosen by the launching intent, either in the embedded YouTube player or in a
 * VideoView that streams a URI. onCreate tints the status bar and toolbar from AppPreference
 * colors, then shows a non-cancelable buffering dialog. DigitalDukaan's isFacebookVideos flag
 * picks the path. When it is false, the video id is cut from the "youtube_link" extra and player
 * initialization starts, and its callback cues that id. When it is true, the "video" extra is
 * streamed and the dialog closes on prepare or error. A recoverable init failure shows a dialog
 * whose result reruns initialization, and each configuration change flips the window between
 * fullscreen and forced non-fullscreen.
 */
package com.meldadex.ISTApp.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code given to the YouTube error dialog; onActivityResult matches it to retry
     * initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    /**
     * Holds the raw "youtube_link" extra, then the part after its first '=', which
     * onInitializationSuccess cues.
     */
    String link;
    ProgressDialog pDialog;
    VideoView videoView;
    Toolbar toolbar;
    TextView screentitle;
    ImageView bot_image;
    /**
     * The field initializer runs before onCreate, so this is already the activity when the
     * AppPreference color lookups use it.
     */
    private Context context = this;
    /**
     * Raw "video" extra, parsed into the URI that the VideoView streams.
     */
    String link_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // setStatusBarColor exists only from Lollipop on; any exception from the lookup or from
        // parsing the stored color is caught, leaving the default status bar color.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.youtube_view);

        videoView = (VideoView) findViewById(R.id.video);

        videoView = (VideoView) findViewById(R.id.video);


        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);


        bot_image = (ImageView) findViewById(R.id.bot_image);
        bot_image.setVisibility(View.GONE);

        // Shown before the branch; each playback path below is responsible for dismissing it.
        pDialog = new ProgressDialog(this);
        // Set progressbar message
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);

        // Show progressbar
        pDialog.show();
        Intent intent = getIntent();
        // Without extras neither player is set up and the buffering dialog stays on screen.
        if (intent.getExtras() != null) {
            // The path is chosen from the DigitalDukaan singleton rather than the intent, so the
            // caller must set that flag before launching.
            if (!DigitalDukaan.getInstance().isFacebookVideos()) {
                // The YouTube path closes the dialog at once instead of waiting for the video to
                // load.
                pDialog.dismiss();


                youTubeView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);

                link = intent.getStringExtra("youtube_link");
                try {
                    link = link.substring(link.indexOf("=") + 1, link.length());
                    Log.d("link", link);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Initialization is asynchronous; this activity receives the success or failure
                // callback below.
                youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
            } else {


                youTubeView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                // Registered before setVideoURI so a stream that fails to open or prepare also
                // closes the progress dialog.
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        pDialog.dismiss();
                        // Returning false leaves the error unhandled here, so VideoView carries on
                        // with its own error handling after the dialog closes.
                        return false;
                    }
                });
                link_video = intent.getStringExtra("video");
                try {

                    // Set the media controller buttons
                    MediaController mc = new MediaController(this);
                    // Anchoring to the VideoView places the control bar over the video.
                    mc.setAnchorView(videoView);
                    mc.setMediaPlayer(videoView);
                    Uri video = Uri.parse(link_video);
                    videoView.setMediaController(mc);
                    // A null "video" extra makes Uri.parse throw here, skipping setVideoURI and
                    // start; onPrepared then never fires, so the catch below dismisses the dialog,
                    // which is not cancelable.
                    videoView.setVideoURI(video);
                    // The stream is not prepared yet at this point; onPrepared below calls start
                    // again once it is.
                    videoView.start();

                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                }
                videoView.requestFocus();
                // The prepared callback arrives after onCreate returns, and only then does the
                // buffering dialog close.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    // Close the progress bar and play the video
                    public void onPrepared(MediaPlayer mp) {
                        pDialog.dismiss();
                        videoView.start();
                    }
                });
            }
        }

        // The toolbar's colors and back action are set directly on the view instead of through an
        // action bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // If the stored colors are missing or fail to parse, the catch applies the fixed resource
        // colors instead.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        } catch (Exception e) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.tabgradient));
            toolbar.setTitleTextColor(getResources().getColor(R.color.white_pure));
            e.printStackTrace();
        }
        // The navigation icon simply finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player restored its own state, cueing again is skipped; cueVideo loads the
        // video without auto-playing it.
        if (!wasRestored) {
            player.cueVideo(link);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Non-recoverable failures are ignored, leaving an empty player.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the recovery dialog retries
        // initialization.
        if (requestCode == RECOVERY_REQUEST) {
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * The YouTubePlayerView serves as the provider for the retry in onActivityResult.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    /**
     * Tracks the toggle state; starts false, meaning the window is not fullscreen.
     */
    boolean fullscreen = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every handled change flips the state regardless of its kind. For example, a first
        // rotation goes fullscreen and rotating back restores the normal window.
        if (!fullscreen) {
            fullscreen = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            fullscreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }


}
