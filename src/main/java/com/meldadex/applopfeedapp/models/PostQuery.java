/*
 * Single-field Gson holder; getQuery returns null when the reply has no "query" key.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of event/api/v1/query/add/; a non-empty query means the message was saved.
 */
public class PostQuery {

    @SerializedName("query")
    @Expose
    private String query;

    public String getQuery() {
        return query;
    }

}
