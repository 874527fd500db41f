package com.meldadex.model.placesdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Position of a Google Places result.
 */
public class Location {

    /**
     * Double objects, so missing coordinates stay null instead of becoming 0.0, which would be a
     * real position.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

}
