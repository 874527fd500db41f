/*
 * Holds a JSON response that Gson maps by the SerializedName keys: a list of UpdatesData under
 * "data", plus the "has_next" and "success" flags, each read and written through a plain getter
 * and setter.
 */
package com.meldadex.model.updatesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatesModel {
    /**
     * This stays null, not empty, when the JSON has no "data" key, so callers must null-check
     * getData().
     */
    @SerializedName("data")
    @Expose
    private List<UpdatesData> data = null;

    @SerializedName("has_next")
    @Expose
    private Boolean hasNext;

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<UpdatesData> getData() {
        return data;
    }

    public void setData(List<UpdatesData> data) {
        this.data = data;
    }
}
