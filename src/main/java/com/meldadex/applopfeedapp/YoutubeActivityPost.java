/*
 * Reads the link from the "youtube_link" extra, reduces it to a video id with getVideoId and
 * initialises the player view. On success the video is cued, not played, unless the player
 * restored its own state. On a recoverable failure the error dialog is shown, and initialisation
 * is tried again when that dialog's request returns.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.meldadex.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video of a post, given as a link in the "youtube_link" extra.
 */
public class YoutubeActivityPost extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_REQUEST = 1;
    YouTubePlayerView youTubeView;
    String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_view);
        // The shared layout holds views this screen does not use, so they are hidden.
        findViewById(R.id.video).setVisibility(View.GONE);
        findViewById(R.id.bot_image).setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // The id is worked out before initialize, because onInitializationSuccess reads videoId.
        videoId = getVideoId(getIntent().getStringExtra("youtube_link"));
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    /**
     * The video id of a YouTube link: the "v" parameter of a watch link, the last path segment of
     * a youtu.be or embed link, or the text itself when it is not a link.
     */
    static String getVideoId(String link) {
        if (link == null) {
            return "";
        }
        Uri uri = Uri.parse(link.trim());
        if (uri.getHost() == null) {
            return link.trim();
        }
        if (uri.getQueryParameter("v") != null) {
            return uri.getQueryParameter("v");
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps the video it already had, so nothing is cued again.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialisation is retried whatever the result code of the recovery dialog.
        if (requestCode == RECOVERY_REQUEST) {
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
