/*
 * Gson target wrapping a success flag and a list of CoinsModel entries, each holding a coin count
 * and a slug.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnConisModel {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<CoinsModel> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<CoinsModel> getData() {
        return data;
    }

}
