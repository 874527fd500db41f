/*
 * Gson holder for two playlist ids of a channel, likes and uploads, both kept as strings. Either
 * one is null when the reply leaves it out.
 */
package com.meldadex.applopfeedapp.models.youtubechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * YouTube Data API v3 playlists of a channel.
 */
public class RelatedPlaylistsPost {

    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("uploads")
    @Expose
    private String uploads;

    public String getLikes() {
        return likes;
    }

    public String getUploads() {
        return uploads;
    }

}
