/*
 * Gson holder for the kind string and videoId of a resource id. Each is null when the reply leaves
 * it out, and all other keys are ignored.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * YouTube Data API v3 resource id of a playlist item.
 */
public class ResourceIdPost {

    @SerializedName("kind")
    @Expose
    private String kind;
    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getKind() {
        return kind;
    }

    public String getVideoId() {
        return videoId;
    }

}
