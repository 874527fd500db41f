/*
 * Each element of the reply array is read into one instance by Gson.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer query of GET event/api/v1/query/ (the reply is a JSON array of these).
 */
public class PostQueryModel {

    /**
     * Both fields are null when their keys are absent from an element.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("query")
    @Expose
    private String query;

    public Integer getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }

}
