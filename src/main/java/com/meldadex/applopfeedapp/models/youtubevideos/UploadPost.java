/*
 * Gson holder exposing only the videoId string of an upload. Gson drops any other keys in that
 * object.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * YouTube Data API v3 upload activity details.
 */
public class UploadPost {

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

}
