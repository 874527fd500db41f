/*
 * Admin screen that creates an app from a name, a description, an optional icon and an optional
 * location. The place picker fills lat, longitude, city and state through setLocation and
 * getAddress, and getAddress is also used by BusinessDetailActivity. createApp escapes the texts
 * and reads the mobile number from "createmobile". It sends a multipart postdataimage call when
 * the icon can be read and a field-map postdata call otherwise. The reply returns through
 * onResponse or onFailure with identifier 4877.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Lets an admin create an app for the mobile number AdminFragment fetched into "createmobile":
 * name, description, an optional icon and a location, sent to api/loginSignUp (postdataimage with
 * the icon, postdata without).
 */
public class CreateAppActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    /**
     * Request code for the icon pick; 1002 below is for the place picker, and onActivityResult
     * tells them apart.
     */
    private static final int SELECT_FILE = 123;
    private static final int REQUEST_PLACE_PICKER = 1002;

    @BindView(R.id.nameimage)
    ImageView nameimage;
    @BindView(R.id.aboutimage)
    ImageView aboutimage;
    @BindView(R.id.progress_bar_location)
    ProgressBar progress_bar_location;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.about)
    EditText about;
    @BindView(R.id.adddata)
    Button adddata;
    @BindView(R.id.image)
    CircleImageView imageView;
    @BindView(R.id.progressbardata)
    ProgressBar progressbardata;
    @BindView(R.id.locationedittext)
    EditText locationedittext;

    /**
     * Null until an icon is picked; createApp sends an image only when it is set.
     */
    Uri iconUri;
    /**
     * Location is optional: without a pick, all four are sent as empty strings.
     */
    String lat = "", longitude = "", city = "", state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_app);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Create App");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progress_bar_location.setVisibility(View.GONE);
        progressbardata.setVisibility(View.GONE);
        // Not focusable, so a tap opens the place picker instead of the keyboard.
        locationedittext.setFocusable(false);

        locationedittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new PlacePicker.IntentBuilder().build(CreateAppActivity.this);
                    // The spinner shows before the picker starts; onActivityResult hides it for
                    // every result code, cancels included.
                    progress_bar_location.setVisibility(View.VISIBLE);
                    startActivityForResult(intent, REQUEST_PLACE_PICKER);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityPost.checkPermission(CreateAppActivity.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
                }
            }
        });
        adddata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name.getText().toString().trim().equals("")) {
                    Toast.makeText(CreateAppActivity.this, getString(R.string.entername), Toast.LENGTH_SHORT).show();
                } else if (about.getText().toString().trim().equals("")) {
                    Toast.makeText(CreateAppActivity.this, getString(R.string.aboutlop), Toast.LENGTH_SHORT).show();
                } else {
                    createApp();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLACE_PICKER) {
            progress_bar_location.setVisibility(View.GONE);
            // A cancelled picker yields a null place, which leaves the location untouched.
            Place place = resultCode == RESULT_OK ? PlacePicker.getPlace(data, this) : null;
            if (place != null) {
                setLocation(place.getLatLng().latitude, place.getLatLng().longitude);
            }
        } else if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // A picked icon only replaces iconUri and the preview; it is read from the Uri later,
            // in createApp.
            iconUri = data.getData();
            Picasso.with(this).load(iconUri).into(imageView);
        }
    }

    /**
     * Coordinates are always stored. With a geocoder match, the field shows the first address line
     * and city and state come from it; without one it shows "lat, longitude" and city and state
     * keep their earlier values.
     */
    private void setLocation(double latitude, double lng) {
        lat = String.valueOf(latitude);
        longitude = String.valueOf(lng);
        Address address = getAddress(this, latitude, lng);
        if (address != null) {
            city = address.getLocality() != null ? address.getLocality() : "";
            state = address.getAdminArea() != null ? address.getAdminArea() : "";
            locationedittext.setText(address.getAddressLine(0));
        } else {
            locationedittext.setText(lat + ", " + longitude);
        }
    }

    /**
     * The first geocoder match for the point, or null when there is none.
     */
    static Address getAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, new Locale("en", "IN")).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void createApp() {
        String appName = StringEscapeUtils.escapeJava(name.getText().toString().trim());
        String aboutApp = StringEscapeUtils.escapeJava(about.getText().toString().trim());
        // Mobile number of the account the app is created for, read from preference
        // "createmobile".
        String mobile = AppSharedPreference.getPreferences(this, "createmobile");
        // The string "false" passed through Utility.parseBooleanValue gives the is_event value
        // sent with both calls.
        String isEvent = Utility.parseBooleanValue(String.valueOf(false));
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class);
        Call<LoginResponsePost> call;
        // If the icon cannot be read, iconPart returns null and the app is created through
        // postdata without an icon.
        MultipartBody.Part pic = iconUri != null ? iconPart() : null;
        if (pic != null) {
            call = apiInterface.postdataimage(pic, text(appName), text(aboutApp), text(mobile), text(isEvent),
                    text(city), text(state), text(lat), text(longitude));
        } else {
            // These keys name the form fields for postdata; postdataimage gets the same values as
            // ordered text parts.
            HashMap<String, String> params = new HashMap<>();
            params.put("lop_name", appName);
            params.put("about_lop", aboutApp);
            params.put("mobile", mobile);
            params.put("is_event", isEvent);
            params.put("city", city);
            params.put("state", state);
            params.put("latitude", lat);
            params.put("longitude", longitude);
            call = apiInterface.postdata(params);
        }
        // The create button is hidden until a reply arrives, which blocks a double submit.
        adddata.setVisibility(View.GONE);
        progressbardata.setVisibility(View.VISIBLE);
        // Identifier 4877 is what onResponse and onFailure check to recognise this call.
        new CallToServerDataPost(this, this, 4877).callToServerData(call);
    }

    private MultipartBody.Part iconPart() {
        try {
            // The file part is named "pic" with type image/jpeg and is read from iconUri through
            // UpdatesActivityPost.filePart.
            return UpdatesActivityPost.filePart(this, "pic", "app_icon.jpg", "image/jpeg", iconUri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 4877) {
            progressbardata.setVisibility(View.GONE);
            // Only a successful reply closes the screen; a refusal brings the button back and
            // keeps the form for another try.
            if (((LoginResponsePost) responseData).getSuccess()) {
                Toast.makeText(this, "App created", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                adddata.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please try another appname", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        // A failed call restores the button, so the same form can be sent again.
        if (identifier == 4877) {
            progressbardata.setVisibility(View.GONE);
            adddata.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Unable to create the app, try again", Toast.LENGTH_SHORT).show();
        }
    }
}
