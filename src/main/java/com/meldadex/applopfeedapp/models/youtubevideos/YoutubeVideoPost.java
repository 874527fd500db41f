/*
 * Gson target that keeps only the items array, as ItemPost entries. Other top-level keys are
 * dropped, and items is null when the array is absent.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * YouTube Data API v3 list reply (channels or activities).
 */
public class YoutubeVideoPost {

    @SerializedName("items")
    @Expose
    private List<ItemPost> items = null;

    public List<ItemPost> getItems() {
        return items;
    }

}
