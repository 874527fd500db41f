/*
 * Asks Android for runtime permissions on behalf of an activity and turns the answer into one of
 * four callbacks on that same activity. check_permission records the permission list, dialog text
 * and request code in fields, then either answers at once or starts the system request. The
 * activity later passes the system result to onRequestPermissionsResult, which reads those fields
 * to filter by request code and, if the user should be asked again, to repeat the same request
 * from a dialog. check_permission must therefore run before the forwarded result arrives, and each
 * new call replaces the stored request.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

/**
 * Asks for a list of runtime permissions and reports the outcome to the activity, which must
 * implement PermissionResultCallback and forward its onRequestPermissionsResult here.
 */
public class PermissionUtils {

    /**
     * The activity that shows the system prompt and the dialog; it is the same object as
     * permissionResultCallback.
     */
    private Activity currentActivity;
    private PermissionResultCallback permissionResultCallback;
    /**
     * Full list from the last check_permission call, kept so the dialog's OK can repeat the whole
     * check.
     */
    private ArrayList<String> permissionList = new ArrayList<>();
    /**
     * Subset of permissionList that was not granted when check_permission last ran.
     */
    private ArrayList<String> listPermissionsNeeded = new ArrayList<>();
    private String dialogContent = "";
    private int requestCode;

    public PermissionUtils(Context context) {
        // Both casts apply to the same context, so it must be an Activity that also implements
        // PermissionResultCallback; any other context fails here with a ClassCastException.
        this.currentActivity = (Activity) context;
        this.permissionResultCallback = (PermissionResultCallback) context;
    }

    /**
     * Reports PermissionGranted at once when every permission is already held; otherwise asks
     * for the missing ones with this request code.
     *
     * @param dialogContent explanation shown when the user has denied a permission that may be
     *                      asked for again
     */
    public void check_permission(ArrayList<String> permissions, String dialogContent, int requestCode) {
        // These fields are stored before anything else so the forwarded result and the retry
        // dialog see this request.
        this.permissionList = permissions;
        this.dialogContent = dialogContent;
        this.requestCode = requestCode;

        // A new list on every call keeps permissions that were missing in an earlier round from
        // being requested again.
        listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(currentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (listPermissionsNeeded.isEmpty()) {
            permissionResultCallback.PermissionGranted(requestCode);
        } else {
            // The request is asynchronous; its answer arrives only through the activity's own
            // onRequestPermissionsResult, which must forward it here.
            ActivityCompat.requestPermissions(currentActivity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
        }
    }

    /**
     * All granted: PermissionGranted. A denied permission that may be asked for again: a dialog
     * whose OK asks again and whose Cancel reports PartialPermissionGranted (some granted) or
     * PermissionDenied. A permission denied for good: NeverAskAgain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, and so is an empty result array, which
        // Android delivers when the request is interrupted; neither case reaches a callback.
        if (requestCode != this.requestCode || grantResults.length == 0) {
            return;
        }
        final ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> pending = new ArrayList<>();
        // Each denied permission is sorted by whether a rationale may still be shown. The first
        // one denied for good stops the loop, so [CAMERA granted, STORAGE denied for good] reports
        // only NeverAskAgain, even when other permissions in the array are still pending.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissions[i])) {
                pending.add(permissions[i]);
            } else {
                permissionResultCallback.NeverAskAgain(requestCode);
                return;
            }
        }
        // An empty pending list here means every permission was granted, because any other denial
        // has already returned.
        if (pending.isEmpty()) {
            permissionResultCallback.PermissionGranted(requestCode);
            return;
        }
        new AlertDialog.Builder(currentActivity)
                .setMessage(dialogContent)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Repeats the check with the full original list, so permissions granted in
                        // the meantime are filtered out and only the missing ones are requested
                        // again.
                        check_permission(permissionList, dialogContent, PermissionUtils.this.requestCode);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // granted holds only this round's grants, not permissions that were
                        // already held before the request.
                        if (granted.isEmpty()) {
                            permissionResultCallback.PermissionDenied(PermissionUtils.this.requestCode);
                        } else {
                            permissionResultCallback.PartialPermissionGranted(PermissionUtils.this.requestCode, granted);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Every method receives the request code passed to check_permission, so one activity can tell
     * several requests apart.
     */
    public interface PermissionResultCallback {
        void PermissionGranted(int request_code);

        void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

        void PermissionDenied(int request_code);

        void NeverAskAgain(int request_code);
    }
}
