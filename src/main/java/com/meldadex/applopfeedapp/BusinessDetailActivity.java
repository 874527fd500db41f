/*
 * Business-details form built on PictureFormActivity. The email is prefilled from preferences, and
 * the place picker fills latitude, longitude, city and state and may also fill the address. Submit
 * requires an address and a picked location, then calls postBusinessData if there is a picture and
 * postBusinessDataWithoutImage if not. Both calls use the user id and app package name from
 * preferences. saved() reads isSuccess from the reply.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import okhttp3.MultipartBody;

/**
 * The business details of an app just registered as a business (CreateAppFragment):
 * address, email, location, delivery radius and an optional picture, sent to business/add-business
 * under the "Business" category.
 */
public class BusinessDetailActivity extends PictureFormActivity {

    /**
     * Request code matched in onActivityResult to pick out the place picker's result.
     */
    private static final int REQUEST_PLACE_PICKER = 1002;

    EditText address, email, serveInKm;
    TextView location;
    /**
     * All four stay empty until a place is picked; an empty lat is what blocks submit, while city
     * and state may stay empty even after a pick.
     */
    String lat = "", longitude = "", city = "", state = "";

    public BusinessDetailActivity() {
        super("Business details saved", "Unable to save the business details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        address = (EditText) findViewById(R.id.address);
        email = (EditText) findViewById(R.id.email);
        serveInKm = (EditText) findViewById(R.id.serve_in_km);
        location = (TextView) findViewById(R.id.location);
        setUpForm((ImageView) findViewById(R.id.image));

        // Prefilled from preference "emailid"; the user can still edit it.
        email.setText(AppSharedPreference.getPreferences(this, "emailid"));

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If Play services is missing or needs repair, the exception is only logged
                    // and no picker opens, so lat stays empty.
                    startActivityForResult(new PlacePicker.IntentBuilder().build(BusinessDetailActivity.this), REQUEST_PLACE_PICKER);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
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
        if (requestCode == REQUEST_PLACE_PICKER && resultCode == RESULT_OK) {
            // A cancelled pick never reaches here because of the RESULT_OK check; a null place
            // changes nothing.
            Place place = PlacePicker.getPlace(data, this);
            if (place != null) {
                lat = String.valueOf(place.getLatLng().latitude);
                longitude = String.valueOf(place.getLatLng().longitude);
                // The coordinates, e.g. "12.97, 77.59", show first and are replaced by the first
                // address line only if the geocoder finds a match.
                location.setText(lat + ", " + longitude);
                Address placeAddress = CreateAppActivity.getAddress(this, place.getLatLng().latitude, place.getLatLng().longitude);
                if (placeAddress != null) {
                    // A missing locality or admin area becomes "", so the form parts never carry
                    // null.
                    city = placeAddress.getLocality() != null ? placeAddress.getLocality() : "";
                    state = placeAddress.getAdminArea() != null ? placeAddress.getAdminArea() : "";
                    location.setText(placeAddress.getAddressLine(0));
                    // The address field is filled only if it is empty, so an address the user
                    // typed is kept.
                    if (address.getText().toString().trim().equals("")) {
                        address.setText(placeAddress.getAddressLine(0));
                    }
                }
            }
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
        // The category is always the fixed string "Business".
        String categoryId = "Business";
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        String userId = AppSharedPreference.getPreferences(this, "USER_ID");
        String packageName = AppSharedPreference.getPreferences(this, "USER_APP_PACKAGE_NAME");
        // A null part selects the endpoint without an image; both calls send the same text fields
        // in the same order.
        MultipartBody.Part pic = picturePart("business_image.jpg");
        if (pic != null) {
            send(apiInterface.postBusinessData(userId, packageName, pic, text(address.getText().toString().trim()),
                    text(email.getText().toString().trim()), text(city), text(state), text(lat), text(longitude),
                    text(categoryId), text(serveInKm.getText().toString().trim())));
        } else {
            send(apiInterface.postBusinessDataWithoutImage(userId, packageName, text(address.getText().toString().trim()),
                    text(email.getText().toString().trim()), text(city), text(state), text(lat), text(longitude),
                    text(categoryId), text(serveInKm.getText().toString().trim())));
        }
    }

    @Override
    boolean saved(Object response) {
        // The reply is cast to ServerResponsePost, unlike BusinessAccountActivity, which reads a
        // LoginResponsePost.
        return ((ServerResponsePost) response).isSuccess();
    }
}
