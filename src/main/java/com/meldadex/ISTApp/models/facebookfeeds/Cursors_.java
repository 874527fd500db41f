/*
 * Holds the before and after cursor strings of one page; either may be null when absent.
 */
package com.meldadex.ISTApp.models.facebookfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Graph API paging cursors.
 */
public class Cursors_ {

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
