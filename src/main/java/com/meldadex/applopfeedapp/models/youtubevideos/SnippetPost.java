/*
 * Gson holder for an item's title and its ThumbnailsPost. Both are null when the reply omits them,
 * so reading a thumbnail url needs two null checks.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * YouTube Data API v3 snippet of an item.
 */
public class SnippetPost {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnails")
    @Expose
    private ThumbnailsPost thumbnails;

    public String getTitle() {
        return title;
    }

    public ThumbnailsPost getThumbnails() {
        return thumbnails;
    }

}
