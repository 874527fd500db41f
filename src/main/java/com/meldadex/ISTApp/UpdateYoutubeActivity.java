/*
 * Shows one YouTube video in a player screen, with an optional banner ad and colours read from
 * AppPreference. onCreate builds the screen, adds the ad only when AppPreference enables ads,
 * applies the theme colours and starts player initialization, which reports back through
 * onInitializationSuccess or onInitializationFailure. On success, the video link stored in
 * AppPreference is reduced to an id by videoid, and that video is cued, not played. A recoverable
 * failure shows an error dialog whose result comes back to onActivityResult, which retries
 * initialization. Each configuration change toggles the fullscreen window flags.
 */
package com.meldadex.ISTApp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateYoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    /**
     * Request code that ties the error dialog's result to onActivityResult; results with any other
     * request code are ignored there.
     */
    private static final int RECOVERY_REQUEST = 1;
    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Records which fullscreen flags this activity applied last; it starts false, matching a
     * window that is not yet fullscreen.
     */
    boolean isFullscreen=false;
    VideoView videoView;
    String link,link_video;
    /**
     * The activity itself, used wherever a Context is needed.
     */
    private Context context = this;
    ProgressDialog pDialog;
    private YouTubePlayerView youTubeView;
    Toolbar toolbar;
    AdView adView;
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_view_ist);
        layout = findViewById(R.id.main);
        toolbar=findViewById(R.id.toolbar);

        // The banner is built and added only when ads are enabled; otherwise adView stays null.
        if(AppPreference.getInstance().getAds(context)) {
            // Wrap-content params with bottom-align and horizontal-centre rules place the banner
            // at the bottom middle of the RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            MobileAds.initialize(getApplicationContext(), AppPreference.getInstance().getAppId(context));
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(context));
            adView.setLayoutParams(lp);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Binding runs after the views have been looked up and the ad added, so the layout is
        // complete when it binds.
        ButterKnife.bind(this);
        try {
            // setStatusBarColor exists only from API 21, so older devices keep the default status
            // bar colour.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Color.parseColor throws on a malformed colour string; the catch logs the error
                // and leaves the colour unchanged, so the screen still opens.
                window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Wrapped in its own try, so a bad toolbar colour does not prevent the player setup
            // below.
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

        }catch (Exception e){
            e.printStackTrace();
        }
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization is asynchronous; the result arrives later through this activity's
        // OnInitializedListener callbacks.
        youTubeView.initialize(YOUTUBE_API_KEY, this);
        // The toolbar's navigation button closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }




    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean bln) {
        // The flag is wasRestored; when the player has restored its own state, the video is not
        // cued again.
        if (!bln) {

            // cueVideo loads the video without starting playback; the id comes from the stored
            // link through videoid.
            youTubePlayer.cueVideo(videoid(AppPreference.getInstance().getVideoLink(context)));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A recoverable error shows the library's dialog, tagged with RECOVERY_REQUEST; any other
        // error only shows a toast.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, getString(R.string.player_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so a cancelled dialog also triggers a retry.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization once the recovery dialog returns
            getYouTubePlayerProvider().initialize(YOUTUBE_API_KEY, this);
        }
    }

    /**
     * Returns the player view, so a retry initializes the same view that onCreate set up.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Flips on every configuration change, whatever kind of change it is: the first call goes
        // fullscreen, the second goes back, the third goes fullscreen again, and so on.
        if(!isFullscreen) {
            isFullscreen = true;
            // The force-not-fullscreen flag is cleared first so it does not override the
            // fullscreen flag set next.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            isFullscreen = false;
            // The reverse order applies here: fullscreen is cleared before force-not-fullscreen is
            // set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }
    public String videoid(String videoUrl) {
        String video_id = null;
        // The lookbehind requires one of the prefixes but leaves it out of the match, so group()
        // returns only the id characters.
        String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(expression);
        Matcher matcher = compiledPattern.matcher(videoUrl);//url is youtube url for which you want to extract the id.
        // find takes only the first match in the string; any later ids are ignored.
        if (matcher.find()) {
            video_id = matcher.group();
        }
        return video_id;
    }

}
