/*
 * Small stateless helpers: debug logging tagged by the caller's class, short toasts, hiding the
 * soft keyboard and checking whether a package is installed. Each one works only from the context
 * or activity passed in.
 */
package com.meldadex.applopfeedapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class UtilsHelperPost {

    public static void printLog(Context context, String message) {
        // The tag is the caller's simple class name, or "UtilsHelperPost" when context is null.
        Log.d(context != null ? context.getClass().getSimpleName() : "UtilsHelperPost", message);
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard against, so the
        // method does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isPackageExisted(Context context, String packageName) {
        try {
            // Whether the package is installed is decided only by whether this lookup throws
            // NameNotFoundException. Flags 0 asks for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
