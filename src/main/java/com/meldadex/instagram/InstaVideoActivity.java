/*
 * Plays a video whose URI arrives in the "video" intent extra, in a VideoView with a
 * MediaController. The status bar and toolbar are tinted from colours in AppPreference, and a
 * colour string that cannot be parsed is caught and ignored. A non-cancelable "Buffering..."
 * dialog stays up until the player is prepared, reports an error or the intent has no extras.
 * onResume sets the header title and wallet text.
 */
package com.meldadex.instagram;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.BaseActivity;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;

/**
 * Full-screen video player opened with a "video" extra.
 */
public class InstaVideoActivity extends BaseActivity {

    @BindView(R.id.screen_title)
    protected TextView screenTitle;


    @BindView(R.id.video)
    protected VideoView video;

    private Context context = this;


    /**
     * link_video holds the "video" extra.
     */
    String link, link_video;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists only from API 21, so older devices keep the default colour.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = this.getWindow();
                // Color.parseColor throws on a badly formed string; the catch below keeps that
                // from stopping onCreate.
                window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_insta_video);
        ButterKnife.bind(this);
        super.loadHeaderAction();

        // The toolbar is looked up directly, not through a bound field, and its colours are set
        // inside a try for the same parse reason as above.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon simply closes this screen.
                finish();
            }
        });


        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        // Not cancelable, so only the prepared, error or no-extras paths can close it.
        pDialog.setCancelable(false);
        pDialog.show();


        Intent i = getIntent();
        // Without extras nothing is played and the dialog is closed at once.
        if (i.getExtras() != null) {
            link_video = i.getStringExtra("video");

            try {
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(video);
                mediaController.setMediaPlayer(video);
                Uri download_uri = Uri.parse(link_video);
                video.setMediaController(mediaController);
                video.setVideoURI(download_uri);
                // Playback may begin only after preparation, which is why onPrepared below calls
                // start again.
                video.start();
            }
            catch (Exception e) {
                e.printStackTrace();
                // A failure while setting up the player closes the dialog so the screen is not
                // left blocked.
                pDialog.dismiss();
            }

            video.requestFocus();
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer arg0) {
                    // Preparation has finished, so buffering is over and playback can start.
                    pDialog.dismiss();
                    video.start();
                }

            });
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    pDialog.dismiss();
                    // Returning false leaves the error unhandled here, so VideoView's default
                    // error handling still runs after the dialog closes.
                    return false;
                }

            });

        } else {
            pDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        setHeaderContent();

        // Refreshes the inherited wallet text on every resume, as InstaActivity does.
        textUserWalletIcon.setText(getResources().getString(R.string.rupee_text) + " " + AppPreference.getInstance().getWalletBalance(context));

        Log.d("userwallet", AppPreference.getInstance().getWalletBalance(context));

    }

    /*
      Method used to setup common content in Header
     */
    private void setHeaderContent() {

        screenTitle.setText("Demo Locals");


    }

}
