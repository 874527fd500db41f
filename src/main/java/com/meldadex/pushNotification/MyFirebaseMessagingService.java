package com.meldadex.pushNotification;

import android.content.Context;
import android.util.Log;

import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String status,invoiceid;
    private Context context = this;
    private static final String TAG = "MyFirebaseMessagingService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "FromPost: " + remoteMessage.getFrom());
        // Resubscribes to the app topic on every incoming message; subscribing again to a topic
        // already subscribed to has no further effect.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.subscribeToTopic_app));
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "remoteMessage 11100: ==================================================");
        }

             // A notification is built for every message, whether or not it carries a notification
             // payload, and tapping it opens MeldadexActivityPost.
             NotificationManager.getInstance().init(context, remoteMessage,
                                   MeldadexActivityPost.class, null, null).sendNotification();
    }
}
