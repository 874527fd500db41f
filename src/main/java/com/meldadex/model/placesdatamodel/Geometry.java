package com.meldadex.model.placesdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Geometry of a Google Places result.
 */
public class Geometry {

    /**
     * Null when the result has no geometry key or no location key, so getLocation() must be
     * checked before reading lat or lng.
     */
    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

}
