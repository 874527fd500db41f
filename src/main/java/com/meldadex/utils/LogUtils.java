/*
 * Keeps at most one ProgressDialog in a static field shared by every screen. Showing a dialog
 * replaces the old one, and dismissing it clears the field.
 */
package com.meldadex.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * Debug logging for raw responses and one shared, non-cancelable progress dialog.
 */
public class LogUtils {

    /**
     * The static reference holds on to the dialog and its Activity until dismissProgressDialog
     * runs, so every show needs a matching dismiss.
     */
    private static ProgressDialog progressDialog;

    public static void appLogs(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Replaces any dialog still showing. context must be an Activity.
     */
    public static void showProgressDialog(Context context, String message) {
        // Dismisses first, so an earlier dialog is not left on screen with nothing left to close
        // it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so only dismissProgressDialog removes it; every path after a show must
        // call it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is showing.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The dialog's window is already gone with its activity.
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            progressDialog = null;
        }
    }
}
