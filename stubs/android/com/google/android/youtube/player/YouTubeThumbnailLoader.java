// Stand-in for the YouTube Android Player API: loads a video's thumbnail into its view. No image
// is fetched; setVideo reports the video as loaded to the listener on the main thread, after the
// current call returns (so a listener set right after setVideo still hears it). Errors are never
// reported, so ErrorReason has no values. release drops the listener.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

public final class YouTubeThumbnailLoader {

    private final YouTubeThumbnailView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(final String videoId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    public void release() {
        // Only the listener is dropped, so setVideo still works afterwards, unlike the library,
        // which throws IllegalStateException once released.
        listener = null;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnThumbnailLoadedListener {

        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    public enum ErrorReason {
    }
}
