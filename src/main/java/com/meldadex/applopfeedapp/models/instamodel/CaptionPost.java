/*
 * Single-field Gson holder; getText returns null when the caption has no "text" key.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instagram API v1 media caption.
 */
public class CaptionPost {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }

}
