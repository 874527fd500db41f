/*
 * One home feed row, filled by Gson from the lop and post keys, and also used as a locally built
 * ad placeholder row. Server rows come through the no-argument constructor and keep showBanner
 * false. Placeholder rows use the boolean constructor and leave every serialised field null.
 */
package com.meldadex.applopfeedapp.models.newhomeui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeDataModel {

    @SerializedName("lop_id")
    @Expose
    private String lopId;
    @SerializedName("lop_name")
    @Expose
    private String lopName;
    @SerializedName("about_lop")
    @Expose
    private String aboutLop;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("post_description")
    @Expose
    private String postDescription;
    @SerializedName("post_type")
    @Expose
    private String postType;
    /**
     * Set only on the ad placeholder rows the screens insert into the list.
     */
    private boolean showBanner;

    /**
     * Used by Gson for server rows, so showBanner stays false on them.
     */
    public HomeDataModel() {
    }

    /**
     * Placeholder constructor that sets only showBanner, so every getter except isShowBanner
     * returns null on these rows.
     */
    public HomeDataModel(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public String getLopId() {
        return lopId;
    }

    public String getLopName() {
        return lopName;
    }

    public String getAboutLop() {
        return aboutLop;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getPostType() {
        return postType;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

}
