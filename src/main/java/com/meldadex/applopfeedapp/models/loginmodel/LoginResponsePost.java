/*
 * Gson target for a login reply holding a success flag, a token key and a DataPost payload.
 * Missing keys leave success false and key or data null, so callers check them before use.
 */
package com.meldadex.applopfeedapp.models.loginmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponsePost {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Token sent back later as "Authorization: Token <key>".
     */
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("data")
    @Expose
    private DataPost data;

    public boolean getSuccess() {
        return success;
    }

    public String getKey() {
        return key;
    }

    public DataPost getData() {
        return data;
    }

}
