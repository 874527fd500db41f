/*
 * Reports the device's connection type and, when built with the three-argument constructor,
 * listens for connectivity broadcasts and shows a snackbar on the given activity whenever the
 * connection is lost or comes back. Each broadcast calls getConnectionType, which reads the active
 * network from ConnectivityManager, and hands the result to setSnackbarMessage, which compares it
 * with the last state shown. That constructor registers the receiver on the activity, so
 * unregisterBroadcastRecevier should be called before the activity is destroyed, or Android
 * reports a leaked receiver.
 */
package com.meldadex.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.meldadex.R;

public class NetworkHelper {
    public static final int INTERNET_CONNECTED = 1;
    public static final int INTERNET_DISCONNECTED = 0;
    Activity mContext;
    private boolean internetConnected;
    int mCoordinatorLayout;
    Snackbar snackbar;
    private BroadcastReceiver mInternetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored; the current state is queried again, so both
            // registered actions are handled the same way.
            int status = NetworkHelper.this.getConnectionType();
            NetworkHelper.this.setSnackbarMessage(status);
        }
    };

    public NetworkHelper(Activity context) {
        this.mContext = context;
    }

    public NetworkHelper(Activity activity, Boolean noBackGround, int coordinatorLayout) {
        this.mContext = activity;
        // Starts as true so that if the first broadcast arrives while online no "connected"
        // snackbar appears, while one arriving offline shows the disconnected message.
        this.internetConnected = true;
        this.mCoordinatorLayout = coordinatorLayout;
        registerInternetCheckReceiver();
    }

    private int getConnectivityStatus(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Only TYPE_WIFI and TYPE_MOBILE count. Any other active type, such as ethernet or
            // VPN, falls through to TYPE_NOT_CONNECTED.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return Constants.TYPE_WIFI;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return Constants.TYPE_MOBILE;
            }
        }
        return Constants.TYPE_NOT_CONNECTED;
    }

    /**
     * Returns one of the Constants TYPE_* ints.
     */
    public int getConnectionType() {
        return getConnectivityStatus(this.mContext);
    }

    public void showNetworkStatus() {
        int status = getConnectionType();
        if (status == Constants.TYPE_NOT_CONNECTED) {
            // Shows a message only when neither wifi nor mobile is active; a connected state shows
            // nothing.
            Utility.showMessage(this.mContext, this.mContext.getResources().getString(R.string.internet_disconnected));
        }
    }

    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        // A single network switch can deliver both actions, but setSnackbarMessage's state check
        // keeps the second one from showing a repeat snackbar.
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.mContext.registerReceiver(this.mInternetReceiver, internetFilter);
    }

    public void unregisterBroadcastRecevier() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so call this once, and only on a helper built with the three-argument
        // constructor.
        this.mContext.unregisterReceiver(this.mInternetReceiver);
    }

    /**
     * internetConnected holds the last state shown, so a snackbar appears only on a change. A
     * reconnect gets a long message in white. A loss gets an indefinite message in red.
     */
    private void setSnackbarMessage(int status) {
        if (status != Constants.TYPE_NOT_CONNECTED) {
            String internetConnected = this.mContext.getResources().getString(R.string.internet_connected);
            if (!isInternetConnected()) {
                try {
                    // The reconnect snackbar is anchored on the view id passed to the constructor,
                    // while the disconnect one below uses R.id.frameLayout.
                    this.snackbar = Snackbar.make(this.mContext.findViewById(this.mCoordinatorLayout), internetConnected, Snackbar.LENGTH_LONG);
                    this.snackbar.setActionTextColor(Color.WHITE);
                    ((TextView) this.snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    this.snackbar.show();
                    // Set only after show succeeds, so if any step above throws
                    // NullPointerException the flag stays false and the next connected broadcast
                    // tries again.
                    this.internetConnected = true;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String internetDisconnected = this.mContext.getString(R.string.internet_disconnected);
            if (this.internetConnected) {
                // This branch has no try block, and the state flips to false only after the
                // indefinite snackbar is shown.
                this.snackbar = Snackbar.make(this.mContext.findViewById(R.id.frameLayout), internetDisconnected, Snackbar.LENGTH_INDEFINITE);
                this.snackbar.setActionTextColor(Color.WHITE);
                ((TextView) this.snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.RED);
                this.snackbar.show();
                this.internetConnected = false;
            }
        }
    }

    public void unregisterReceiver() {
    }

    public Activity getmContext() {
        return this.mContext;
    }

    public Snackbar getSnackbar() {
        return this.snackbar;
    }

    public boolean isInternetConnected() {
        return this.internetConnected;
    }

    public BroadcastReceiver getmInternetReceiver() {
        return this.mInternetReceiver;
    }
}
