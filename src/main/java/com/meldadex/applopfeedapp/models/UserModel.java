/*
 * Gson-mapped pair of a user id and a package string, both read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel {

    /**
     * Kept as a string as the server sends it; it is not parsed into a number here.
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    /**
     * Underscore prefix avoids the Java keyword "package".
     */
    @SerializedName("package")
    @Expose
    private String _package;

    public String getUserid() {
        return userid;
    }

    public String getPackage() {
        return _package;
    }

}
