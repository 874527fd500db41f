/*
 * Gson target wrapping a success flag and one nested ProfileDataModel object rather than a list.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDataResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is absent or set to JSON null.
     */
    @SerializedName("data")
    @Expose
    private ProfileDataModel data;

    public boolean isSuccess() {
        return success;
    }

    public ProfileDataModel getData() {
        return data;
    }

}
