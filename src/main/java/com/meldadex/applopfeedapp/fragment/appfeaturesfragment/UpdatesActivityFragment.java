/*
 * One page of a pager: tapping the upload view opens the gallery, and a picked image is handed to
 * UpdatesActivityPost. The pick result travels through the MeldadexBotPost singleton, while the
 * started intent carries only the "select" extra. The hosting pager fragment forwards permission
 * results here, so the gallery can open after access is granted.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldadex.R;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;

/**
 * Pager page for posting an update: picks an image from the gallery and hands it to
 * UpdatesActivityPost, the same way the new-post dialogs do.
 */
public class UpdatesActivityFragment extends Fragment {
    private static final int SELECT_FILE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updates_activity, container, false);
        view.findViewById(R.id.uploadimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the check fails nothing opens now; the gallery opens later from
                // onRequestPermissionsResultFragment once permission is granted.
                if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    galleryIntent();
                }
            }
        });
        return view;
    }

    private void galleryIntent() {
        startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            // The picked intent is stored before the activity is started, because the started
            // intent itself holds no image.
            MeldadexBotPost.getInstance().setIntent(data);
            Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);
            intent.putExtra("select", "image");
            startActivity(intent);
        }
    }

    /**
     * Called by the hosting pager fragment; 123 is the storage permission asked for by the tap.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        // The length check covers an empty result array, which Android delivers when the
        // permission request is interrupted.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            galleryIntent();
        }
    }
}
