package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One RSS feed configured for the app: its tab title and feed URL.
 */
public class RssFeedModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("rss_feed_url")
    @Expose
    private String rssFeedUrl;

    public String getTitle() {
        return title;
    }

    public String getRssFeedUrl() {
        return rssFeedUrl;
    }

}
