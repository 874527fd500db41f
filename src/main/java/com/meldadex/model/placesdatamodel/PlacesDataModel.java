package com.meldadex.model.placesdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google Places nearbysearch reply.
 */
public class PlacesDataModel {

    /**
     * Null rather than empty when the reply has no results key, so callers must check before
     * iterating.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    /**
     * Stays null when the reply names no further page; this is the only sign that the list has
     * ended.
     */
    @SerializedName("next_page_token")
    @Expose
    private String nextPageToken;

    public List<Result> getResults() {
        return results;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

}
