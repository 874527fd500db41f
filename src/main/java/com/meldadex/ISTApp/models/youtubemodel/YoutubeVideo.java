/*
 * Gson reads one page of activities and the token for the next page.
 */
package com.meldadex.ISTApp.models.youtubemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * YouTube Data API v3 activities list.
 */
public class YoutubeVideo {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    /**
     * Null on the last page; a non-null value is passed back as the page token to fetch the next
     * page.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    public List<Item> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

}
