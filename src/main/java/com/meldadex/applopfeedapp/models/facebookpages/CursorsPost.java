/*
 * Holds the two cursor strings of a page; after points to the next page and before to the previous
 * one, and Gson leaves either null when its key is missing.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Graph API paging cursors.
 */
public class CursorsPost {

    @SerializedName("before")
    @Expose
    private String before;
    @SerializedName("after")
    @Expose
    private String after;

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }

}
