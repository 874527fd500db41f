/*
 * Collects the app's details in the make-app wizard, prefilled from saved preferences, and sends
 * the address with stored location data before moving on. Tapping the icon or the banner opens the
 * gallery, and onActivityResult keeps the chosen file path and shows a preview. Submitting checks
 * the name and address and sends one request with code 4222. On success every field is passed to
 * SelectPrimaryLanguageFragment in a bundle; on failure the button returns and a message is shown.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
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

import com.meldadex.MakeAppActivity;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * The app's details in the make-app wizard (every category but Events): name, about, contact,
 * address, social links, icon and banner. The address goes to business/add-business with the
 * stored location and the category picked in the wizard; then the primary language is chosen,
 * and the answers travel on in the "data" array that GetAppFragment reads.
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
    /**
     * Separate request codes let one onActivityResult tell an icon pick from a banner pick.
     */
    private static final int SELECT_ICON = 1;
    private static final int SELECT_BANNER = 2;
    private Activity mActivity;
    /**
     * Empty until an image is picked; the path goes into the data array as it is, empty or not.
     */
    private String imagePath = "";
    private String bannerPath = "";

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
        // Name, about, email and mobile start from saved preferences, so the user only edits them.
        name.setText(AppSharedPreference.getPreferences(mActivity, "lopname"));
        about.setText(AppSharedPreference.getPreferences(mActivity, "about"));
        emaildittext.setText(AppSharedPreference.getPreferences(mActivity, "emailid"));
        mobileedittext.setText(AppSharedPreference.getPreferences(mActivity, "USER_MOBILE_NO"));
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
                galleryIntent(SELECT_ICON);
            }
        });
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryIntent(SELECT_BANNER);
            }
        });
        adddata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and the address are required, and they are checked in that order
                // so the first missing one is reported.
                if (name.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, getString(R.string.entername));
                } else if (locationedittext.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the business address");
                } else {
                    sendData();
                }
            }
        });
        return view;
    }

    private void galleryIntent(int requestCode) {
        // When the check fails, this method starts no picker.
        if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
            startActivityForResult(UtilityPost.pickImageIntent(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPath(mActivity, data.getData());
            // A content Uri that FileUtils cannot turn into a file path is dropped, leaving the
            // previous image and path in place.
            if (path == null) {
                return;
            }
            if (requestCode == SELECT_ICON) {
                imagePath = path;
                // The preview loads from the Uri, while the path is kept for the data array.
                Glide.with(mActivity).load(data.getData()).centerCrop().into(image);
            } else if (requestCode == SELECT_BANNER) {
                bannerPath = path;
                Glide.with(mActivity).load(data.getData()).centerCrop().into(banner);
            }
        }
    }

    /**
     * Wraps a string as a plain-text request part. The EditText overload below returns the trimmed
     * field text, so text(text(field)) yields a part built from a trimmed field.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void sendData() {
        // The button is hidden while the request runs so it cannot be sent twice; both reply
        // callbacks show it again.
        adddata.setVisibility(View.GONE);
        progress_bar_location.setVisibility(View.VISIBLE);
        // User id and package name go as plain strings. The address, email, saved location text,
        // state, latitude, longitude and category go as text parts, followed by one empty part.
        Call<ServerResponsePost> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .postBusinessDataWithoutImage(AppSharedPreference.getPreferences(mActivity, "USER_ID"),
                        AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"),
                        text(text(locationedittext)), text(text(emaildittext)),
                        text(AppSharedPreference.getPreferences(mActivity, "loctiontext")),
                        text(AppSharedPreference.getPreferences(mActivity, "CURRENT_LOCATION_STATE")),
                        text(AppSharedPreference.getPreferences(mActivity, "latitude")),
                        text(AppSharedPreference.getPreferences(mActivity, "longitude")),
                        text(AppSharedPreference.getPreferences(mActivity, "type")), text(""));
        // The reply callbacks do not check the request code, since this is the only request this
        // fragment sends.
        new CallToServerDataPost(mActivity, this, 4222).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // The button and spinner are restored first, so the screen is usable whatever the outcome.
        adddata.setVisibility(View.VISIBLE);
        progress_bar_location.setVisibility(View.GONE);
        ServerResponsePost serverResponse = (ServerResponsePost) response;
        if (serverResponse.isSuccess()) {
            String type = AppSharedPreference.getPreferences(mActivity, "type");
            Bundle bundle = new Bundle();
            bundle.putBoolean("type", false);
            // The positions are: 0 name, 1 about, 2 information, 3 empty, 4 mobile, 5 address, 6
            // type, 7 icon path, 8 banner path, 9 type, 10 to 13 the four social links, 14 email.
            // Inserting or removing an entry shifts every later field.
            bundle.putStringArray("data", new String[]{text(name), text(about), text(information), "",
                    text(mobileedittext), text(locationedittext), type, imagePath, bannerPath, type,
                    text(facebookedittext), text(twitteredittext), text(linkedinedittext), text(imstagramedittext),
                    text(emaildittext)});
            // The language screen gets the bundle and is shown through MakeAppActivity, so this
            // fragment must be hosted by that activity or the cast fails.
            SelectPrimaryLanguageFragment languageFragment = new SelectPrimaryLanguageFragment();
            languageFragment.setArguments(bundle);
            ((MakeAppActivity) mActivity).bringFragment((AppCompatActivity) mActivity, languageFragment, true, "SelectPrimaryLanguageFragment");
        } else {
            // The server's message is shown when present, and the generic text otherwise.
            Utility.showMessage(mActivity, serverResponse.getMessage() != null ? serverResponse.getMessage() : getString(R.string.wrong));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        adddata.setVisibility(View.VISIBLE);
        progress_bar_location.setVisibility(View.GONE);
        // Any transport failure shows the generic message and leaves the fields filled in for a
        // retry.
        Utility.showMessage(mActivity, getString(R.string.wrong));
    }
}
