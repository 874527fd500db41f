/*
 * Wraps the videos list under data.
 */
package com.meldadex.ISTApp.models.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/videos.
 */
public class VideosModel {

    /**
     * Null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<VideoData> data = null;

    public List<VideoData> getData() {
        return data;
    }

}
