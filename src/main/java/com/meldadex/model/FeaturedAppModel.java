/*
 * Gson fills success and data; both stay null when their key is missing.
 */
package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the featured-apps and show-apps calls.
 */
public class FeaturedAppModel {

    /**
     * A Boolean object, so unboxing it without a null check throws when the key is absent.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<AppModel> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<AppModel> getData() {
        return data;
    }

}
