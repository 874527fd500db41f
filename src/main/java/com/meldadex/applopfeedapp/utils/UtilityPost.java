/*
 * Static screen helpers: short toasts, snackbars that replace one already showing, runtime
 * permission checks that request whatever is missing, and a gallery pick intent. checkPermission
 * is the only call with a later result. It returns true at once when everything is granted.
 * Otherwise the outcome arrives in the activity's onRequestPermissionsResult under request code
 * 123 (storage) or 124 (camera), and the caller must wait for it.
 */
package com.meldadex.applopfeedapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class UtilityPost {

    /**
     * Request code for storage (CHOOSE_FROM_GALLERY, WRITE_EXTERNAL_STORAGE); the hosts pass it
     * on to their fragments' onRequestPermissionsResultFragment.
     */
    private static final int REQUEST_CODE_STORAGE = 123;

    /**
     * Request code for the camera (TAKE_PHOTO and "qrcode").
     */
    private static final int REQUEST_CODE_CAMERA = 124;

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration is a Snackbar length constant or a time in milliseconds.
     */
    public static void showSnackBarMessage(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    /**
     * Dismisses the given snackbar if it is still showing, then shows the message.
     */
    public static void snackBarMessage(Snackbar snackbar, View view, String message, int duration) {
        // The null check lets a caller pass a field that has never held a snackbar. Dismissing
        // first makes the new message replace the old one on screen.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        Snackbar.make(view, message, duration).show();
    }

    /**
     * Returns true when the permissions for the given key are held. Otherwise asks for the
     * missing ones from the activity and returns false. context must be an Activity.
     */
    public static boolean checkPermission(Context context, String key) {
        String[] permissions;
        int requestCode;
        // Mapping from key to permissions: the gallery key reads storage, the write key writes
        // storage, and every other key (TAKE_PHOTO, "qrcode", even null) needs both camera and
        // write access. The constant is the receiver of equals, so a null key reaches the last
        // branch without throwing.
        if (ConstantsPost.CHOOSE_FROM_GALLERY.equals(key)) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            requestCode = REQUEST_CODE_STORAGE;
        } else if (ConstantsPost.WRITE_EXTERNAL_STORAGE.equals(key)) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestCode = REQUEST_CODE_STORAGE;
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestCode = REQUEST_CODE_CAMERA;
        }
        // Only ungranted permissions are requested. For example, with the camera granted but
        // storage not, the dialog asks for WRITE_EXTERNAL_STORAGE alone, still under code 124.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The cast throws ClassCastException when context is not an Activity. Returning false
        // tells the caller to stop now and continue only from the permission result callback.
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }

    /**
     * The chooser of one picture from the phone's gallery.
     */
    public static Intent pickImageIntent() {
        // Wrapping the pick intent in a chooser shows the app picker, titled "Select File",
        // instead of going straight to a default app.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return Intent.createChooser(intent, "Select File");
    }
}
