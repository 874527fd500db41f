/*
 * Reads the system connectivity service and returns true only when an active network exists and
 * reports itself connected.
 */
package com.meldadex.applopfeedapp.networkserverAPI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the request classes of this package whether a network is connected before they queue a
 * call.
 */
public class CheckNetworkConnectionPost {

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than causing a NullPointerException.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which also returns false. A network that is still
        // connecting returns false as well.
        return networkInfo != null && networkInfo.isConnected();
    }
}
