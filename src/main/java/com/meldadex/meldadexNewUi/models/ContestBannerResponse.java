/*
 * Gson model of a contest-banner reply: a success flag and a list of banners. The fields have
 * getters only, so they are fixed after parsing. A reply without "success" leaves it false, and
 * one without "data" leaves data null, so callers check both.
 */
package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContestBannerResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<ContestBannerModel> data = null;

    public boolean isSuccess() {
        return success;
    }

    public List<ContestBannerModel> getData() {
        return data;
    }

}
