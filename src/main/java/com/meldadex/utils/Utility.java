/*
 * Small helpers for toasts, permission and package checks, and boolean form values. The permission
 * and package checks are handed to UtilityPost and UtilsHelperPost.
 */
package com.meldadex.utils;

import android.content.Context;
import android.widget.Toast;

import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;

public class Utility {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * As UtilityPost.checkPermission: the tasks (Constants.TAKE_PHOTO, CHOOSE_FROM_GALLERY) have the same names there;
     * the result reaches onRequestPermissionsResult with 124 (camera) or 123 (storage).
     */
    public static boolean checkPermission(Context context, String task) {
        return UtilityPost.checkPermission(context, task);
    }

    public static boolean isPackageExisted(Context context, String packageName) {
        return UtilsHelperPost.isPackageExisted(context, packageName);
    }

    /**
     * Form value for a boolean: "1" for "true" (any case), "0" for anything else.
     */
    public static String parseBooleanValue(String value) {
        // "TRUE" gives "1", while "yes", "1" and null give "0", because Boolean.parseBoolean
        // accepts only "true" in any case.
        return Boolean.parseBoolean(value) ? "1" : "0";
    }
}
