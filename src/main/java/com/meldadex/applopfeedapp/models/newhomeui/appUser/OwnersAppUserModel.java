/*
 * One lop entry parsed by Gson, with id, name, about text, icon and package name all held as
 * strings and null when a key is absent. It shares these keys with HomeDataModel but has no post
 * fields and no banner flag.
 */
package com.meldadex.applopfeedapp.models.newhomeui.appUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnersAppUserModel {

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

}
