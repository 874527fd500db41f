package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.bumptech.glide.Glide;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Business details of the user's app (make-app wizard). The address, email and image go to
 * business/add-business together with the stored location and the category picked in the wizard.
 */
public class BusinessLopDetailsFragment extends Fragment implements NetworkCallInterfacePost {
    Toolbar toolbar;
    TextView imagetext;
    TextView businessinfo;
    TextView businesssocialinfo;
    RelativeLayout relative;
    TextView businesscontactinfo;
    TextInputLayout informationtext;
    TextInputLayout feed;
    TextView bannertext;
    ImageView image;
    Button adddata;
    ImageView banner;
    EditText facebookedittext;
    EditText twitteredittext;
    EditText linkedinedittext;
    EditText imstagramedittext;
    EditText emaildittext;
    EditText mobileedittext;
    EditText locationedittext;
    EditText feedurledittext;
    EditText information;
    ProgressBar progress_bar_location;
    EditText name;
    EditText about;
    private static final int SELECT_FILE = 1;
    private Activity mActivity;
    private String imagePath = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_lop_details, container, false);
        ButterKnife.bind(this, view);
        progress_bar_location.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    galleryIntent();
                }
            }
        });
        adddata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationedittext.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the business address");
                } else {
                    sendData();
                }
            }
        });
        return view;
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPath(mActivity, data.getData());
            if (path != null) {
                imagePath = path;
                Glide.with(mActivity).load(data.getData()).centerCrop().into(image);
            }
        }
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void sendData() {
        adddata.setVisibility(View.GONE);
        progress_bar_location.setVisibility(View.VISIBLE);
        String userId = AppSharedPreference.getPreferences(mActivity, "USER_ID");
        String packageName = AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME");
        RequestBody address = text(locationedittext.getText().toString().trim());
        RequestBody email = text(emaildittext.getText().toString().trim());
        RequestBody city = text(AppSharedPreference.getPreferences(mActivity, "loctiontext"));
        RequestBody state = text(AppSharedPreference.getPreferences(mActivity, "CURRENT_LOCATION_STATE"));
        RequestBody latitude = text(AppSharedPreference.getPreferences(mActivity, "latitude"));
        RequestBody longitude = text(AppSharedPreference.getPreferences(mActivity, "longitude"));
        RequestBody category = text(AppSharedPreference.getPreferences(mActivity, "type"));
        RequestBody serveInKm = text("");
        ApiInterfacePost api = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<ServerResponsePost> call;
        if (imagePath.equalsIgnoreCase("")) {
            call = api.postBusinessDataWithoutImage(userId, packageName, address, email, city, state, latitude, longitude, category, serveInKm);
        } else {
            File file = new File(imagePath);
            MultipartBody.Part pic = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            call = api.postBusinessData(userId, packageName, pic, address, email, city, state, latitude, longitude, category, serveInKm);
        }
        new CallToServerDataPost(mActivity, this, 4222).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        adddata.setVisibility(View.VISIBLE);
        progress_bar_location.setVisibility(View.GONE);
        ServerResponsePost serverResponse = (ServerResponsePost) response;
        if (serverResponse.isSuccess()) {
            AppSharedPreference.setBooleanPreferences(mActivity, "APPSTATUS_APP_CATEGORY_DATA_ENTERED", true);
            Utility.showMessage(mActivity, "Saved Successfully !!!");
            mActivity.onBackPressed();
        } else {
            Utility.showMessage(mActivity, serverResponse.getMessage() != null ? serverResponse.getMessage() : getString(R.string.wrong));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        adddata.setVisibility(View.VISIBLE);
        progress_bar_location.setVisibility(View.GONE);
    }
}
