/*
 * Gson reads the title and feed address of one feed; both are null when missing.
 */
package com.meldadex.ISTApp.models.feedslistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One RSS feed of the app; the keys are the ones v4/add-feed receives.
 */
public class FeedList {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("feed_url")
    @Expose
    private String feedUrl;

    public String getTitle() {
        return title;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

}
