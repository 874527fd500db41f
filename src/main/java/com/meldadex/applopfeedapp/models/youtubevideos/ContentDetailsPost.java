/*
 * Gson bean pairing two nested JSON objects, "upload" and "playlistItem". Either one stays null
 * when its key is missing, so callers check both before reading through them.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetailsPost {

    @SerializedName("upload")
    @Expose
    private UploadPost upload;
    @SerializedName("playlistItem")
    @Expose
    private PlaylistItemPost playlistItem;

    public UploadPost getUpload() {
        return upload;
    }

    public void setUpload(UploadPost upload) {
        this.upload = upload;
    }

    public PlaylistItemPost getPlaylistItem() {
        return playlistItem;
    }

    public void setPlaylistItem(PlaylistItemPost playlistItem) {
        this.playlistItem = playlistItem;
    }

}
