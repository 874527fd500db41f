/*
 * Single-field Gson holder for a banner's image string; null when the key is absent.
 */
package com.meldadex.applopfeedapp.models.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

}
