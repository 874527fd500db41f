/*
 * Gson reads the id, title and video address of one video entry; missing keys leave null.
 */
package com.meldadex.ISTApp.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One YouTube video added to the app.
 */
public class VideoData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The stored address, used as given; it is not split into a video id here.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
