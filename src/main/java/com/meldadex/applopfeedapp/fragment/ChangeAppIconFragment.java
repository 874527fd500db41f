/*
 * Lets the user choose a new app icon and upload it as the profile icon. Tapping the icon opens
 * the inherited gallery picker, which sets imagePath and shows the picture in preview(). Submit
 * sends that file as a multipart upload under request code 4216. onResponse and onFailure act only
 * on that code: they restore the button and, on success, store the returned icon URL and clear
 * imagePath.
 */
package com.meldadex.applopfeedapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.ProfileDataResponse;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Shows the app icon; tapping it picks a new one from the gallery, and submit uploads it to the
 * profile (set-profile-val).
 */
public class ChangeAppIconFragment extends ImagePickFragment implements NetworkCallInterfacePost, View.OnClickListener {
    CircleImageView imageUpdate;
    Button submit_proceed_to_update;
    ProgressBar progressbar;
    RelativeLayout relative_main_content;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_change_app_icon, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressbar.setVisibility(View.GONE);
        // LOP_ICON holds the icon URL saved by an earlier upload. When it is missing or empty, the
        // image view keeps whatever its layout sets.
        String icon = AppSharedPreference.getPreferences(mActivity, "LOP_ICON");
        if (icon != null && !icon.equalsIgnoreCase("")) {
            Glide.with(mActivity).load(icon).centerCrop().into(imageUpdate);
        }
        // Both listeners point to this fragment, so onClick tells the two views apart by id.
        imageUpdate.setOnClickListener(this);
        submit_proceed_to_update.setOnClickListener(this);
    }

    @Override
    protected ImageView preview() {
        return imageUpdate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_icon_image:
                pickImage();
                break;
            case R.id.submit_proceed_to_update:
                // imagePath starts as "" and only a successful pick fills it. It is cleared again
                // after a successful upload, so sending the same icon again needs a new pick.
                if (imagePath.equalsIgnoreCase("")) {
                    UtilityPost.showSnackBarMessage(relative_main_content, "Please select an icon", Snackbar.LENGTH_SHORT);
                } else {
                    uploadIcon();
                }
                break;
        }
    }

    private void uploadIcon() {
        // Hiding the button while the progress bar shows stops a second upload from starting.
        // Either onResponse or onFailure brings the button back.
        submit_proceed_to_update.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        // The USERID header tells the server whose profile icon to replace.
        headers.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        File file = new File(imagePath);
        MultipartBody.Part pic = MultipartBody.Part.createFormData("icon", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        Call<ProfileDataResponse> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .updateOnlyAppIcon(headers, pic);
        // 4216 is the code that onResponse and onFailure check, so responses to other requests are
        // ignored.
        new CallToServerDataPost(mActivity, this, 4216).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // The button and progress bar are reset first, whatever the outcome, so the user can
        // retry.
        if (requestCode == 4216) {
            submit_proceed_to_update.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            ProfileDataResponse profileResponse = (ProfileDataResponse) response;
            if (profileResponse.isSuccess()) {
                if (profileResponse.getData() != null && profileResponse.getData().getProfileIcon() != null) {
                    // Both keys get the same URL, so screens that read either one see the new
                    // icon.
                    AppSharedPreference.setPreferences(mActivity, "LOP_ICON", profileResponse.getData().getProfileIcon());
                    AppSharedPreference.setPreferences(mActivity, "profile_icon", profileResponse.getData().getProfileIcon());
                }
                imagePath = "";
                Utility.showMessage(mActivity, "Saved Successfully !!!");
            } else {
                // On an unsuccessful response imagePath is kept, so pressing submit again retries
                // the same file.
                UtilityPost.showSnackBarMessage(relative_main_content, getString(R.string.wrong), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 4216) {
            submit_proceed_to_update.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }
    }
}
