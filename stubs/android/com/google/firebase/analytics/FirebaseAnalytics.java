// Stand-in for Firebase Analytics (firebase-analytics): nothing is recorded or sent.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * No logEvent or setUserProperty here, unlike Firebase.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
