/*
 * Gson holder pairing an item's id, kept as a plain string, with its SnippetPost, which carries
 * the title and the thumbnails.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a YouTube Data API v3 list reply.
 */
public class ItemPost {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private SnippetPost snippet;

    public String getId() {
        return id;
    }

    public SnippetPost getSnippet() {
        return snippet;
    }

}
