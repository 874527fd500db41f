/*
 * Gson wrapper pairing a success flag with a list of OwnersAppUserModel entries. Unlike
 * GetHomeDataResponse it carries no has_next, so it gives no paging signal.
 */
package com.meldadex.applopfeedapp.models.newhomeui.appUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OwnersAppUserResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<OwnersAppUserModel> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<OwnersAppUserModel> getData() {
        return data;
    }

}
