/*
 * Gson-mapped image rendition with its URL and pixel size, read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Instagram API v1 image size.
 */
public class StandardResolutionPost {

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Boxed Integers, so a missing width or height yields null, and auto-unboxing that into int
     * throws.
     */
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

}
