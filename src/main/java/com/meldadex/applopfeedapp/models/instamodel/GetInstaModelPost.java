/*
 * Holds one list reply: data carries the DataInstaPost items, meta the MetaPost block and
 * pagination the PaginationPost block, each bound by Gson from the key of the same name.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetInstaModelPost {


    /**
     * Set to null at the start, and it stays null when data is missing, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<DataInstaPost> data = null;
    @SerializedName("meta")
    @Expose
    private MetaPost meta;


    /**
     * Null when the reply has no pagination key.
     */
    @SerializedName("pagination")
    @Expose
    private PaginationPost pagination;

    public PaginationPost getPagination() {
        return pagination;
    }

    public void setPagination(PaginationPost pagination) {
        this.pagination = pagination;
    }

    public List<DataInstaPost> getData() {
        return data;
    }

    public void setData(List<DataInstaPost> data) {
        this.data = data;
    }

    public MetaPost getMeta() {
        return meta;
    }

    public void setMeta(MetaPost meta) {
        this.meta = meta;
    }

}
