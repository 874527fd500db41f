/*
 * Handles Firebase issuing a new instance-ID token. It stores the token in shared preferences
 * under "token", then subscribes the device to the "all" topic and to a topic whose name comes
 * from a string resource.
 */
package com.meldadex.pushNotification;

import android.content.Context;
import android.util.Log;

import com.meldadex.R;
import com.meldadex.utils.AppSharedPreference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    private static final String FRIENDLY_ENGAGE_TOPIC = "all";
    private Context context = this;


    @Override
    public void onTokenRefresh() {

        /*
        Get updated InstanceID token.
         */
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        // This overwrites any earlier value, so the stored token always matches the latest
        // refresh.
        AppSharedPreference.setPreferences(context, "token",refreshedToken);


        /*
        Subscribe to the general and the app specific topics.
         */
        FirebaseMessaging.getInstance().subscribeToTopic(FRIENDLY_ENGAGE_TOPIC);
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.subscribeToTopic_app));
    }
}
