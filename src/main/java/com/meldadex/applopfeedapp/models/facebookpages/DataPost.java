/*
 * Single-field Gson holder whose url is the picture address; null when the reply omits it.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Graph API picture data of a page.
 */
public class DataPost {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
