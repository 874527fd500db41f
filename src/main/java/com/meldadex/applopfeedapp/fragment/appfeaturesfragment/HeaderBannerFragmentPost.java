/*
 * Banner picker: shows the app's banner images in a two-column grid, lets the user choose one as
 * the header banner, and uploads new images from the gallery. onViewCreated creates the adapter
 * over the shared images list and loads it with getImages, which swipe-to-refresh also calls. The
 * adapter receives this fragment, and showCustomLogoutDialog and selectImage are public so they
 * can be called from outside. An upload goes from the picker to onActivityResult, then
 * uploadImage, then onResponse, which reloads the grid. layoutId, imagesUrl, selectedKey,
 * uploadPartName and confirmText hold the per-screen values and can be overridden.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.HeaderBannerAdapterPost;
import com.meldadex.applopfeedapp.models.GetEventData;
import com.meldadex.applopfeedapp.models.splashscreens.GetSplashScreensModelPost;
import com.meldadex.applopfeedapp.models.splashscreens.SplashScreensPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Grid of the app's banner images (HeaderBannerAdapterPost): tapping one makes it the header
 * banner, the first tile uploads a new image from the gallery.
 */
public class HeaderBannerFragmentPost extends Fragment implements NetworkCallInterfacePost {
    RecyclerView recycler_business;
    ProgressBar progresbar;
    TextView nobanners;
    RelativeLayout rel_progress;
    SwipeRefreshLayout swipe;
    /**
     * Request code that ties the picker started by galleryIntent to onActivityResult.
     */
    static final int SELECT_FILE = 1;
    Activity mActivity;
    /**
     * One list shared with the adapter. It is cleared and refilled in place and never replaced, so
     * notifyDataSetChanged sees the new contents.
     */
    List<SplashScreensPost> images = new ArrayList<>();
    HeaderBannerAdapterPost adapter;

    int layoutId() {
        return R.layout.fragment_header_banner_post;
    }

    /**
     * Used both to load the images and to post the chosen id, so both requests go to the same
     * endpoint.
     */
    String imagesUrl() {
        return "https://splash.example/api/appBanner";
    }

    String selectedKey() {
        return "banner_id";
    }

    String uploadPartName() {
        return "banner";
    }

    String confirmText() {
        return "Set this image as your app banner?";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared before the new adapter is made, so a recreated view starts empty until the fetch
        // returns.
        images.clear();
        adapter = new HeaderBannerAdapterPost(mActivity, images, this);
        recycler_business.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recycler_business.setAdapter(adapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getImages();
            }
        });
        getImages();
    }

    void getImages() {
        progresbar.setVisibility(View.VISIBLE);
        // The empty message is hidden while loading, and either callback sets it again.
        nobanners.setVisibility(View.GONE);
        MeldadexApplication.restClient.mGetSplashScreens(mActivity, imagesUrl(), new RequestCallback<GetSplashScreensModelPost>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetSplashScreensModelPost response) {
                progresbar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                images.clear();
                // Images are added only when success is exactly TRUE and data is non-null;
                // otherwise the grid is left empty.
                if (Boolean.TRUE.equals(response.getSuccess()) && response.getData() != null) {
                    images.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
                nobanners.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progresbar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                // On error the previous images stay, and the message shows only if there were
                // none.
                nobanners.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, null);
    }

    /**
     * Asks whether the tapped image should be used, then saves the choice.
     */
    public void showCustomLogoutDialog(String image, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.logoutpost, null);
        builder.setView(view);
        // show() creates and displays the dialog. The text is set afterwards on the inflated view,
        // which is already the dialog's content.
        final AlertDialog dialog = builder.show();
        ((TextView) view.findViewById(R.id.signouttext)).setText(confirmText());
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first and then saves, so the dialog is gone while the progress bar
                // runs.
                saveSelection(id);
            }
        });
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void saveSelection(String id) {
        progresbar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // Example: with the default key, choosing id "12" posts banner_id "12".
        params.put(selectedKey(), id);
        MeldadexApplication.restClient.mPostAppSettings(mActivity, imagesUrl(), new SaveCallback(mActivity, progresbar) {
            @Override
            void onSaved() {
                Utility.showMessage(mActivity, "Saved Successfully !!!");
            }
        }, params);
    }

    public void selectImage() {
        // When checkPermission returns false, the picker can still open later from
        // onRequestPermissionsResultFragment if the grant arrives there.
        if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
            galleryIntent();
        }
    }

    private void galleryIntent() {
        startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
    }

    /**
     * Called by AppFeaturesActivityPost; 123 is the storage permission asked for by selectImage.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        // Opens the picker only for request 123 when the first result is granted. An empty result
        // array, as Android delivers for an interrupted request, does nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            galleryIntent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes. A null path from FileUtils also skips
        // the upload.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPath(mActivity, data.getData());
            if (path != null) {
                uploadImage(new File(path));
            }
        }
    }

    private void uploadImage(File file) {
        progresbar.setVisibility(View.VISIBLE);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData(uploadPartName(), file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
        // This upload uses a Retrofit client with its own base URL and a shared-preference value
        // as its first argument. Listing and saving use the Volley-style restClient instead.
        Call<GetEventData> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.example/").create(ApiInterfacePost.class)
                .postImageData(AppSharedPreference.getPreferences(mActivity, "meldadex"), parts);
        new CallToServerDataPost(mActivity, this, 4217).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // The progress bar is not hidden here. The getImages call that follows shows it again and
        // hides it when the list arrives.
        if (requestCode == 4217) {
            Utility.showMessage(mActivity, "Image uploaded");
            getImages();
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Only the upload's failure is handled; failures with other codes leave the screen as it
        // is.
        if (requestCode == 4217) {
            progresbar.setVisibility(View.GONE);
            Utility.showMessage(mActivity, getString(R.string.wrong));
        }
    }
}
