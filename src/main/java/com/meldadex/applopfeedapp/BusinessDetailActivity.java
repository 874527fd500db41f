package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The business details of an app just registered as a business (CreateAppFragment):
 * address, email, location, delivery radius and an optional picture, sent to business/add-business
 * under the "Business" category.
 */
public class BusinessDetailActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    private static final int SELECT_FILE = 123;
    private static final int REQUEST_PLACE_PICKER = 1002;

    EditText address, email, serveInKm;
    TextView location, submit;
    ImageView image;
    ProgressBar progressBar;
    Uri imageUri;
    String lat = "", longitude = "", city = "", state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        address = (EditText) findViewById(R.id.address);
        email = (EditText) findViewById(R.id.email);
        serveInKm = (EditText) findViewById(R.id.serve_in_km);
        location = (TextView) findViewById(R.id.location);
        submit = (TextView) findViewById(R.id.submit);
        image = (ImageView) findViewById(R.id.image);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        email.setText(AppSharedPreference.getPreferences(this, "emailid"));

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivityForResult(new PlacePicker.IntentBuilder().build(BusinessDetailActivity.this), REQUEST_PLACE_PICKER);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityPost.checkPermission(BusinessDetailActivity.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBusinessData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PLACE_PICKER) {
            Place place = PlacePicker.getPlace(data, this);
            if (place != null) {
                lat = String.valueOf(place.getLatLng().latitude);
                longitude = String.valueOf(place.getLatLng().longitude);
                location.setText(lat + ", " + longitude);
                Address placeAddress = CreateAppActivity.getAddress(this, place.getLatLng().latitude, place.getLatLng().longitude);
                if (placeAddress != null) {
                    city = placeAddress.getLocality() != null ? placeAddress.getLocality() : "";
                    state = placeAddress.getAdminArea() != null ? placeAddress.getAdminArea() : "";
                    location.setText(placeAddress.getAddressLine(0));
                    if (address.getText().toString().trim().equals("")) {
                        address.setText(placeAddress.getAddressLine(0));
                    }
                }
            }
        } else if (requestCode == SELECT_FILE && data != null) {
            imageUri = data.getData();
            Picasso.with(this).load(imageUri).into(image);
        }
    }

    private void sendBusinessData() {
        if (address.getText().toString().trim().equals("")) {
            address.setError("Required");
            return;
        }
        if (lat.equals("")) {
            Toast.makeText(this, "Pick your business location", Toast.LENGTH_SHORT).show();
            return;
        }
        String categoryId = "Business";
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        String userId = AppSharedPreference.getPreferences(this, "USER_ID");
        String packageName = AppSharedPreference.getPreferences(this, "USER_APP_PACKAGE_NAME");
        MultipartBody.Part pic = null;
        if (imageUri != null) {
            try {
                pic = UpdatesActivityPost.filePart(this, "pic", "business_image.jpg", "image/jpeg", imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Call<ServerResponsePost> call;
        if (pic != null) {
            call = apiInterface.postBusinessData(userId, packageName, pic, text(address.getText().toString().trim()),
                    text(email.getText().toString().trim()), text(city), text(state), text(lat), text(longitude),
                    text(categoryId), text(serveInKm.getText().toString().trim()));
        } else {
            call = apiInterface.postBusinessDataWithoutImage(userId, packageName, text(address.getText().toString().trim()),
                    text(email.getText().toString().trim()), text(city), text(state), text(lat), text(longitude),
                    text(categoryId), text(serveInKm.getText().toString().trim()));
        }
        submit.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new CallToServerDataPost(this, this, 2212).callToServerData(call);
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 2212) {
            progressBar.setVisibility(View.GONE);
            if (((ServerResponsePost) responseData).isSuccess()) {
                Toast.makeText(this, "Business details saved", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                submit.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Unable to save the business details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        if (identifier == 2212) {
            progressBar.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Unable to save the business details", Toast.LENGTH_SHORT).show();
        }
    }
}
