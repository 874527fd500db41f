/*
 * Gson target pairing a success flag with a list of HomeScreenDataModel blocks rather than a
 * single object.
 */
package com.meldadex.applopfeedapp.models.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeScreenResponseModel {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the reply has no "data" key; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<HomeScreenDataModel> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<HomeScreenDataModel> getData() {
        return data;
    }

}
