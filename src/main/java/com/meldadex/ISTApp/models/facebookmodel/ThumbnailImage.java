/*
 * Gson fills uri from the thumbnail object; it is null when absent.
 */
package com.meldadex.ISTApp.models.facebookmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Graph API video thumbnail.
 */
public class ThumbnailImage {

    @SerializedName("uri")
    @Expose
    private String uri;

    public String getUri() {
        return uri;
    }

}
