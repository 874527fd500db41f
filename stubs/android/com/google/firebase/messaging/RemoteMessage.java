// Stand-in for Firebase Cloud Messaging (firebase-messaging): a received data message, built from a
// Bundle: "from" is the sender (getFrom()), every other entry goes into the data map (getData()).
// No message carries a notification payload, so getNotification() is null.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String from;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        // Only "from" is left out of the data; Firebase also leaves out google., gcm.,
        // collapse_key and message_type entries.
        for (String key : bundle.keySet()) {
            if (!key.equals("from")) {
                data.put(key, bundle.getString(key));
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {

        private Notification() {
        }

        public String getTitle() {
            return null;
        }

        public String getBody() {
            return null;
        }
    }
}
