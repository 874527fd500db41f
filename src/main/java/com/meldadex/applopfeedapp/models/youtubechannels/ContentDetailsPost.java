/*
 * Gson bean that holds the nested "relatedPlaylists" object of a JSON response as a
 * RelatedPlaylistsPost.
 */
package com.meldadex.applopfeedapp.models.youtubechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetailsPost {

    /**
     * Gson leaves this null when the key is missing.
     */
    @SerializedName("relatedPlaylists")
    @Expose
    private RelatedPlaylistsPost relatedPlaylists;

    public RelatedPlaylistsPost getRelatedPlaylists() {
        return relatedPlaylists;
    }

    public void setRelatedPlaylists(RelatedPlaylistsPost relatedPlaylists) {
        this.relatedPlaylists = relatedPlaylists;
    }

}
