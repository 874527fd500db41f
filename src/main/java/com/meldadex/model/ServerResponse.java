package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common reply of the app server; subclasses add the fields of their call.
 */
public class ServerResponse {

    /**
     * A primitive boolean, so a reply with no success key reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

}
