/*
 * Gson target pairing a success flag with the list of TagModel entries.
 */
package com.meldadex.applopfeedapp.models.getTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTagsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<TagModel> data = null;

    public boolean isSuccess() {
        return success;
    }

    public List<TagModel> getData() {
        return data;
    }

}
