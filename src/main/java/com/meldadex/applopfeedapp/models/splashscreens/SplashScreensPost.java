/*
 * One splash screen entry parsed by Gson: a boxed Integer id, which is null when absent, and an
 * image string.
 */
package com.meldadex.applopfeedapp.models.splashscreens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplashScreensPost {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

}
