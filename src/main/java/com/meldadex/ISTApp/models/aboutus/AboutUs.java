/*
 * Gson fills both fields; success is a Boolean, so a missing key gives null rather than false.
 */
package com.meldadex.ISTApp.models.aboutus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v4/aboutus: a success flag and the business profile of the app.
 */
public class AboutUs {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Holds the whole business profile; null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

}
