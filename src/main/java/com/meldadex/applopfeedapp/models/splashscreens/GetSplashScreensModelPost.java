/*
 * Gson fills this plain bean from a JSON response object: a string under "selected", a success
 * flag and a list of SplashScreensPost entries under "data". Each getter and setter pair stores
 * and returns its value unchanged.
 */
package com.meldadex.applopfeedapp.models.splashscreens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSplashScreensModelPost {

    @SerializedName("selected")
    @Expose
    private String selected;
    /**
     * This is a Boolean wrapper rather than a primitive, so it stays null instead of false when
     * the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * This starts as null, so callers must null-check it when the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<SplashScreensPost> data = null;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<SplashScreensPost> getData() {
        return data;
    }

    public void setData(List<SplashScreensPost> data) {
        this.data = data;
    }

}
