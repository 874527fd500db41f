/*
 * Gson reads the activity type, title and thumbnails; callers can use type to tell uploads from
 * other activity kinds.
 */
package com.meldadex.ISTApp.models.youtubemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.applopfeedapp.models.youtubevideos.ThumbnailsPost;

/**
 * Snippet of a YouTube Data API v3 activity; type is e.g. "upload" or "playlistItem".
 */
public class Snippet {

    /**
     * Compared as a plain string; it is not mapped to any enum here.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Uses ThumbnailsPost from the youtubevideos models package.
     */
    @SerializedName("thumbnails")
    @Expose
    private ThumbnailsPost thumbnails;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ThumbnailsPost getThumbnails() {
        return thumbnails;
    }

}
