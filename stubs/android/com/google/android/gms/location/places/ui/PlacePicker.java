// Stand-in for the Google Places API for Android (play-services-places) place picker.
// IntentBuilder.build gives an ACTION_PICK_PLACE intent for a picking screen; that screen (or a
// test) returns the place as the double extras EXTRA_LATITUDE and EXTRA_LONGITUDE of the result
// intent, which getPlace reads back (null when the result carries no place).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    private PlacePicker() {
    }

    public static Place getPlace(Intent intent, Context context) {
        if (intent == null || !intent.hasExtra(EXTRA_LATITUDE) || !intent.hasExtra(EXTRA_LONGITUDE)) {
            return null;
        }
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0),
                intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static class IntentBuilder {

        public IntentBuilder() {
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Unlike the library, which opens the picking screen of Google Play services, this
            // intent is limited to the app's own package, so only an activity of the app that
            // filters ACTION_PICK_PLACE can answer it.
            return new Intent(ACTION_PICK_PLACE).setPackage(activity.getPackageName());
        }
    }
}
