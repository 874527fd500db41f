package com.meldadex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Utility {

    /**
     * Request code for the camera (TAKE_PHOTO); the result reaches onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CAMERA = 124;

    /**
     * Request code for storage (CHOOSE_FROM_GALLERY).
     */
    private static final int REQUEST_CODE_STORAGE = 123;

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when the permissions for the chosen task are held. Otherwise asks for the
     * missing ones from the activity and returns false. context must be an Activity.
     */
    public static boolean checkPermission(Context context, String task) {
        String[] permissions;
        int requestCode;
        if (Constants.CHOOSE_FROM_GALLERY.equals(task)) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            requestCode = REQUEST_CODE_STORAGE;
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestCode = REQUEST_CODE_CAMERA;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }

    public static boolean isPackageExisted(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Form value for a boolean: "1" for "true" (any case), "0" for anything else.
     */
    public static String parseBooleanValue(String value) {
        return Boolean.parseBoolean(value) ? "1" : "0";
    }
}
