/*
 * Gson fills the fields from "success" and "data", leaving either null when its key is missing.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.applopfeedapp.models.splashscreens.SplashScreensPost;

import java.util.List;

/**
 * Reply of RestClient.mGetImagesData: the pictures of an app's gallery, each an id and an image
 * (BusinessGalleryFragment).
 */
public class GalleryList {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Each picture is read into a SplashScreensPost, so it uses that type's keys.
     */
    @SerializedName("data")
    @Expose
    private List<SplashScreensPost> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<SplashScreensPost> getData() {
        return data;
    }
}
