/*
 * Gson-mapped media item tying its type string to a caption, a set of image sizes and optional
 * video sizes.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Instagram API v1 media item; "videos" is only present when type is "video".
 */
public class DataInstaPost {

    /**
     * Kept as a plain string; nothing here restricts it to known values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Null when the media has no caption, so check getCaption before calling getText.
     */
    @SerializedName("caption")
    @Expose
    private CaptionPost caption;
    @SerializedName("images")
    @Expose
    private ImagesPost images;
    @SerializedName("videos")
    @Expose
    private VideosPost videos;

    public String getType() {
        return type;
    }

    public CaptionPost getCaption() {
        return caption;
    }

    public ImagesPost getImages() {
        return images;
    }

    public VideosPost getVideos() {
        return videos;
    }

}
