/*
 * Gson target pairing a success flag with the list of AppUserPost entries.
 */
package com.meldadex.applopfeedapp.models.appusermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET myMobileUsers: the mobile users of the owner's app.
 */
public class AppUserModelPost {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not an empty list, when the reply lacks "data"; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<AppUserPost> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<AppUserPost> getData() {
        return data;
    }

}
