/*
 * Gson-mapped response for a list of updates: a success flag, a has_next paging flag and the
 * "data" list of UpdatesData. Only the implicit no-argument constructor exists, so values come
 * from Gson or the setters, and absent keys leave fields null.
 */
package com.meldadex.ISTApp.models.updatesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatesModel {

    @SerializedName("has_next")
    @Expose
    private Boolean hasNext;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<UpdatesData> data = null;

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
