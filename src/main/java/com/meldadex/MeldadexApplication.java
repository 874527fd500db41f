/*
 * Application.onCreate runs before any activity, service or receiver of the app is created, so the
 * static getters are set by the time those components call them. Before that point they return
 * null.
 */
package com.meldadex;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meldadex.volley.RestClient;

/**
 * Creates the process-wide RestClient and preference file before any screen runs, and starts
 * Fresco for the SimpleDraweeViews in the layouts.
 */
public class MeldadexApplication extends Application {

    /**
     * Read either directly or through getRestClient; both give the one instance made in onCreate.
     */
    public static RestClient restClient;

    private static SharedPreferences appSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // The default preference file of the package, the same instance for every caller of
        // getAppSharedPrefInstance.
        appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        restClient = new RestClient(this);
        // Fresco must be initialised before any SimpleDraweeView is inflated, and it is done here
        // before any screen exists.
        Fresco.initialize(this);
    }

    public static RestClient getRestClient() {
        return restClient;
    }

    public static SharedPreferences getAppSharedPrefInstance() {
        return appSharedPreferences;
    }
}
