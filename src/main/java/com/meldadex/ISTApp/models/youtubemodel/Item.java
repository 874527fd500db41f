/*
 * Gson reads the snippet and content details of one activity; the details type comes from another
 * models package.
 */
package com.meldadex.ISTApp.models.youtubemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.applopfeedapp.models.youtubevideos.ContentDetailsPost;

/**
 * One YouTube Data API v3 activity.
 */
public class Item {

    @SerializedName("snippet")
    @Expose
    private Snippet snippet;
    /**
     * Null for an activity that has no contentDetails object.
     */
    @SerializedName("contentDetails")
    @Expose
    private ContentDetailsPost contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetailsPost getContentDetails() {
        return contentDetails;
    }

}
