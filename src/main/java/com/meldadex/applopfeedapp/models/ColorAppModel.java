/*
 * Gson target for the colour config reply: a success flag and the list of Color key/value entries.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColorAppModel {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Color> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<Color> getData() {
        return data;
    }

}
