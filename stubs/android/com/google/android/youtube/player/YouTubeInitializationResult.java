// Stand-in for the YouTube Android Player API: why a player or thumbnail failed to initialize.
// Initialization never fails in this stand-in, so there are no values.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    ;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new Dialog(activity);
    }
}
