// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): a link that opened the app.
// No minimum app version is ever set; the click time is when the link was read.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, long clickTimestamp) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public int getMinimumAppVersion() {
        return 0;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
