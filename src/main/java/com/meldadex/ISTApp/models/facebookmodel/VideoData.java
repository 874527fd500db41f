/*
 * Gson reads the video title and its thumbnails object; either stays null when the reply lacks it.
 */
package com.meldadex.ISTApp.models.facebookmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Graph API page video with its thumbnails.
 */
public class VideoData {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Read as one nested object of type Thumbnails, not as a list.
     */
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

}
