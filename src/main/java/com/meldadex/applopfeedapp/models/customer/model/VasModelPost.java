/*
 * Gson target pairing a success flag with the list of DatumPost items.
 */
package com.meldadex.applopfeedapp.models.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET getVas: the value-added services of the user's app.
 */
public class VasModelPost {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the reply has no "data" key, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<DatumPost> data = null;

    public boolean isSuccess() {
        return success;
    }

    public List<DatumPost> getData() {
        return data;
    }
}
