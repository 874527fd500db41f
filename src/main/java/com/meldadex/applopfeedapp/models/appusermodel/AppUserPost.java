/*
 * Gson-mapped name and mobile string, read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models.appusermodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mobile user of the owner's app.
 */
public class AppUserPost {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Mobile is kept as a string, so leading zeros or a plus sign survive.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

}
