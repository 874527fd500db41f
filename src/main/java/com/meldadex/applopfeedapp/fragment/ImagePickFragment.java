/*
 * Shares the gallery-pick flow among forms that show a chosen picture. A subclass supplies the
 * ImageView through preview() and calls pickImage. It reads imagePath to learn what was picked.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.FileUtils;
import com.bumptech.glide.Glide;

/**
 * A form with a picture from the phone's gallery: pickImage opens the gallery once the storage permission is held
 * (else asks for it, and the host hands the answer to onRequestPermissionsResultFragment); the picture chosen is
 * kept as imagePath and shown in preview().
 */
public abstract class ImagePickFragment extends Fragment {
    /**
     * This request code is checked in onActivityResult, so results for other requests are passed
     * over.
     */
    private static final int SELECT_FILE = 1;
    protected Activity mActivity;
    /**
     * An empty string means nothing is picked yet. Subclasses test for "" and may reset it to "".
     */
    protected String imagePath = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. mActivity is what checkPermission, path
        // lookup and Glide use here.
        mActivity = (Activity) context;
    }

    protected abstract ImageView preview();

    protected void pickImage() {
        // When checkPermission returns false, nothing opens here. The gallery opens later from
        // onRequestPermissionsResultFragment once the grant arrives.
        if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
            startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
        }
    }

    /**
     * Called by AppFeaturesActivityPost; 123 is the storage permission asked for by pickImage.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // The content Uri is turned into a file path for later upload. If that gives null, the
            // pick is ignored and any earlier imagePath stays.
            String path = FileUtils.getPath(mActivity, data.getData());
            if (path != null) {
                imagePath = path;
                // The preview loads from the Uri rather than the path, so it shows even though the
                // path was looked up separately.
                Glide.with(mActivity).load(data.getData()).centerCrop().into(preview());
            }
        }
    }
}
