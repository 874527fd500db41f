/*
 * Gson-mapped entry with an app name, image and package name; it can also be built by hand through
 * the three-argument constructor.
 */
package com.meldadex.applopfeedapp.models.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * No getter exists for this field, so it is filled by Gson or the constructor but not read
     * through this class.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;

    public Event() {
    }

    public Event(String appName, String image, String packageName) {
        this.appName = appName;
        this.image = image;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getImage() {
        return image;
    }

}
