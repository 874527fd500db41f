/*
 * Hands the check to CheckNetworkConnectionPost.isConnectionAvailable and returns its answer
 * unchanged, so the two classes always agree.
 */
package com.meldadex.utils;

import android.content.Context;

import com.meldadex.applopfeedapp.networkserverAPI.CheckNetworkConnectionPost;

/**
 * Tells callers whether a network is connected before they send a request.
 */
public class CheckNetworkConnection {

    public static boolean isConnectionAvailable(Context context) {
        return CheckNetworkConnectionPost.isConnectionAvailable(context);
    }
}
