// Stand-in for the YouTube Android Player API: the player view. Nothing is played; initialize
// reports success at once with a player that takes the video it is cued with.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private YouTubePlayer player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // wasRestored here just means an earlier initialize; the library means restored saved
        // state.
        boolean wasRestored = player != null;
        if (player == null) {
            player = videoId -> { };
        }
        listener.onInitializationSuccess(this, player, wasRestored);
    }
}
