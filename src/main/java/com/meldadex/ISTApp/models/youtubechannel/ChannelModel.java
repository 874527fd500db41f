/*
 * Gson reads a success flag and the channel list from one reply.
 */
package com.meldadex.ISTApp.models.youtubechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/channels.
 */
public class ChannelModel {

    /**
     * Boxed, so it is null when the reply omits it; data is read whether or not success is true.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<ChannelData> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<ChannelData> getData() {
        return data;
    }

}
