/*
 * Gson target for one page of home feed rows: a success flag, has_next telling whether a later
 * page exists, and the HomeDataModel list.
 */
package com.meldadex.applopfeedapp.models.newhomeui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHomeDataResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Reads as false when the key is absent.
     */
    @SerializedName("has_next")
    @Expose
    private boolean hasNext;
    @SerializedName("data")
    @Expose
    private List<HomeDataModel> data = null;

    public boolean getSuccess() {
        return success;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public List<HomeDataModel> getData() {
        return data;
    }

}
