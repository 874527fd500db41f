// Stand-in for the Google Places API for Android (play-services-places): a picked place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    /**
     * Only getLatLng here; the Places Place also has getId, getName and getAddress.
     */
    LatLng getLatLng();
}
