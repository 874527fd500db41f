/*
 * Gson target for a login reply: a success flag plus one LoginModelPost object. A missing success
 * key reads as false, and a missing data key leaves data null.
 */
package com.meldadex.applopfeedapp.models.loginapplopmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModelResponsePost {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private LoginModelPost data;

    public boolean isSuccess() {
        return success;
    }

    public LoginModelPost getData() {
        return data;
    }

}
