package com.meldadex.model.placedetails;

/**
 * Google Places details reply of RestClient.mGetPlacesIdDetails. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class PlaceDetailsModel {
}
