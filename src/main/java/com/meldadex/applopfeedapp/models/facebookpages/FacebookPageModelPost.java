/*
 * Wraps one page of a list reply: data holds the DatumPost items and paging holds the PagingPost
 * cursor block.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookPageModelPost {

    /**
     * Starts null and stays null when the reply has no data key, so callers need a null check
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<DatumPost> data = null;
    @SerializedName("paging")
    @Expose
    private PagingPost paging;

    public List<DatumPost> getData() {
        return data;
    }

    public void setData(List<DatumPost> data) {
        this.data = data;
    }

    public PagingPost getPaging() {
        return paging;
    }

    public void setPaging(PagingPost paging) {
        this.paging = paging;
    }

}
