/*
 * Static helpers: a connectivity check over every network the system reports, a reflective read of
 * a SpannableStringBuilder's character buffer, and a URL syntax check.
 */
package com.meldadex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class Utils {
    private String LOG_TAG = getClass().getSimpleName();

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike NetworkHelper, which looks only at the active network, this scans every network
        // and returns true if any one named WIFI or MOBILE is connected.
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        for (NetworkInfo network : networkInfo) {
            if (network.getTypeName().equalsIgnoreCase("WIFI") && network.isConnected()) {
                wifiAvailable = true;
            }
            if (network.getTypeName().equalsIgnoreCase("MOBILE") && network.isConnected()) {
                mobileAvailable = true;
            }
        }
        return wifiAvailable || mobileAvailable;
    }

    // Reads the builder's internal character buffer through reflection.
    public static final char[] getText(SpannableStringBuilder builder) {
        try {
            Field resultField = builder.getClass().getDeclaredField("mText");
            resultField.setAccessible(true);
            // Field.get returns the builder's own array object, not a copy, so writing into it
            // changes the builder. Any reflection failure below yields an empty array instead.
            return (char[]) resultField.get(builder);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return new char[0];
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            return new char[0];
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
            return new char[0];
        }
    }

    public static boolean isValidURL(String url) {
        try {
            URL u = new URL(url);
            u.toURI();
            return true;
        } catch (MalformedURLException e) {
            return false;
        } catch (URISyntaxException e2) {
            return false;
        }
    }
}
