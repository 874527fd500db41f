/*
 * Gson-mapped x and y pair, both boxed Doubles and null when their keys are missing.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Position of a tagged user in an Instagram photo, as fractions of its width and height.
 */
public class PositionPost {

    /**
     * For example, x 0.5 and y 0.25 on a 640 by 640 photo place the tag at pixel 320, 160.
     */
    @SerializedName("x")
    @Expose
    private Double x;
    @SerializedName("y")
    @Expose
    private Double y;

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

}
