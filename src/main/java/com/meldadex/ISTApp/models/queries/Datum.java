/*
 * Gson reads the customer name, mobile and query text of one query entry; each stays null when
 * missing.
 */
package com.meldadex.ISTApp.models.queries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer query with the customer's name and mobile number.
 */
public class Datum {

    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * Kept as text, so a number with a leading plus or zero is not changed.
     */
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    @SerializedName("description")
    @Expose
    private String description;

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getDescription() {
        return description;
    }

}
