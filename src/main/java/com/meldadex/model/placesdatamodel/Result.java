/*
 * Gson fills one place: its name, its address text, its id and its nested geometry and photos.
 */
package com.meldadex.model.placesdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of a Google Places nearbysearch reply.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vicinity")
    @Expose
    private String vicinity;
    @SerializedName("place_id")
    @Expose
    private String placeId;
    /**
     * Null when the key is missing, so getGeometry().getLocation() throws unless it is checked
     * first.
     */
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    /**
     * May be null for a place without photos, so check it before taking the first photo's
     * reference.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = null;

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

}
