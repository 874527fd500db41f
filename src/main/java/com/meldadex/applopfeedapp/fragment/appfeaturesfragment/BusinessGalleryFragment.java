/*
 * Shows the business's gallery pictures as a vertical stack of image views and lets the user add
 * one from the phone. onCreateView binds the views, wires the add button to a permission check and
 * the image picker, and starts getPictures. The picked image comes back in onActivityResult, is
 * turned into a file path and is uploaded by addPicture. After a save, onSaved reloads the whole
 * gallery through getPictures. mActivity is set in onAttach and is used by every one of these
 * steps.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.ISTApp.models.GalleryList;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.splashscreens.SplashScreensPost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * "Business Gallery": the pictures of the business (RestClient.mGetImagesData); a picture from
 * the phone's gallery is added with RestClient.addBusinessGallery.
 */
public class BusinessGalleryFragment extends Fragment {
    /**
     * Request code that ties the picker started from the add button to onActivityResult.
     */
    private static final int SELECT_FILE = 1;
    private Activity mActivity;
    TextView add;
    TextView nobanners;
    ProgressBar progressbar;
    LinearLayout gallery;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_gallery, container, false);
        add = view.findViewById(R.id.add);
        nobanners = view.findViewById(R.id.nobanners);
        progressbar = view.findViewById(R.id.progressbar);
        gallery = view.findViewById(R.id.gallery);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkPermission returns false nothing starts here; the picker opens only on
                // a tap where the check passes.
                if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
                }
            }
        });
        getPictures();
        return view;
    }

    /**
     * Rebuilds the gallery from scratch on every call. It removes all image views, then adds one
     * full-width image view per picture and loads each with Picasso.
     */
    private void getPictures() {
        progressbar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mGetImagesData(mActivity, "https://api.example/business/get-business-gallery", new RequestCallback<GalleryList>() {
            @Override
            public void onSuccessRestResponse(Exception e, GalleryList response) {
                progressbar.setVisibility(View.GONE);
                gallery.removeAllViews();
                // Pictures are added only when success is exactly TRUE; a null or false flag, or
                // null data, leaves the gallery empty.
                if (Boolean.TRUE.equals(response.getSuccess()) && response.getData() != null) {
                    for (SplashScreensPost picture : response.getData()) {
                        ImageView image = new ImageView(mActivity);
                        // With adjusted view bounds and a wrap-content height, each image keeps
                        // its own aspect ratio at full width.
                        image.setAdjustViewBounds(true);
                        gallery.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        Picasso.with(mActivity).load(picture.getImage()).into(image);
                    }
                }
                // The empty message follows the child count, so an unsuccessful or empty response
                // shows it.
                nobanners.setVisibility(gallery.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // On a network error the old pictures stay, and the empty message keeps its
                // previous state.
                progressbar.setVisibility(View.GONE);
            }
        }, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other request codes. A null path from FileUtils
        // also ends here without an upload.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPath(mActivity, data.getData());
            if (path != null) {
                addPicture(path);
            }
        }
    }

    /**
     * Sends the picture as the "image" file part with no text params, and hands the progress bar
     * to SaveCallback.
     */
    private void addPicture(String path) {
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> files = new HashMap<>();
        files.put("image", path);
        MeldadexApplication.restClient.addBusinessGallery(mActivity, "https://api.example/business/add-business-gallery", new SaveCallback(mActivity, progressbar) {
            @Override
            void onSaved() {
                Utility.showMessage(mActivity, "Picture added");
                // Reloads from the server after a save, so the new picture shows up through the
                // server's list and is not inserted locally.
                getPictures();
            }
        }, files);
    }
}
