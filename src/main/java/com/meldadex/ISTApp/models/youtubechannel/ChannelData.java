/*
 * Gson reads the title, image address and channel id of one channel; each stays null when missing.
 */
package com.meldadex.ISTApp.models.youtubechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One YouTube channel added to the app; url is its image.
 */
public class ChannelData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The id string sent with the channel; it is separate from url.
     */
    @SerializedName("channel_id")
    @Expose
    private String channelId;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getChannelId() {
        return channelId;
    }

}
