/*
 * Gson bean for a JSON "playlistItem" object: a nested ResourceIdPost plus "playlistId" and
 * "playlistItemId" as plain strings. The getters and setters store values unchanged.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaylistItemPost {

    @SerializedName("resourceId")
    @Expose
    private ResourceIdPost resourceId;
    /**
     * Like playlistItemId below, this is kept as a raw string with no format check and is null
     * when its key is absent.
     */
    @SerializedName("playlistId")
    @Expose
    private String playlistId;
    @SerializedName("playlistItemId")
    @Expose
    private String playlistItemId;

    public ResourceIdPost getResourceId() {
        return resourceId;
    }

    public void setResourceId(ResourceIdPost resourceId) {
        this.resourceId = resourceId;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylistItemId() {
        return playlistItemId;
    }

    public void setPlaylistItemId(String playlistItemId) {
        this.playlistItemId = playlistItemId;
    }

}
