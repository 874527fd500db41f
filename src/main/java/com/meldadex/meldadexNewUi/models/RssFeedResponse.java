/*
 * Gson model of an RSS feed reply: a success flag, an ads banner object and the feed items. Each
 * field is filled only from its own JSON key. A missing key leaves success false and the others
 * null, so callers must check before use. The getters only read, so the parsed values stay as
 * received.
 */
package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RssFeedResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("ads_banner")
    @Expose
    private GoLocallyAdsBanners adsBanner;
    @SerializedName("data")
    @Expose
    private List<RssFeedModel> data = null;

    public boolean isSuccess() {
        return success;
    }

    public GoLocallyAdsBanners getAdsBanner() {
        return adsBanner;
    }

    public List<RssFeedModel> getData() {
        return data;
    }

}
