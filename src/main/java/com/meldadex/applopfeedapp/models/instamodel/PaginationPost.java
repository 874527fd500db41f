/*
 * Single-field Gson holder whose value, when non-null, is the cursor to send for the next page.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instagram API v1 pagination; next_max_id is null on the last page.
 */
public class PaginationPost {

    @SerializedName("next_max_id")
    @Expose
    private String next_max_id;

    public String getNext_max_id() {
        return next_max_id;
    }

}
