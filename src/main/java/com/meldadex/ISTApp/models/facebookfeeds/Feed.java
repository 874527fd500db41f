/*
 * Gson reads the posts into data and the paging block into paging; a caller moves to the next page
 * through getPaging().getNext().
 */
package com.meldadex.ISTApp.models.facebookfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Graph API page feed (/{page}/posts): the posts and the paging links.
 */
public class Feed {

    /**
     * Null rather than empty when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("paging")
    @Expose
    private Paging paging;

    public List<Datum> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

}
