/*
 * Plain data holder for one contest banner record read from JSON: each field is filled from the
 * key named in its SerializedName annotation. Every value, the date included, is kept as a raw
 * string and never parsed or checked here.
 */
package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContestBannerModel {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The hash tag is what a tapped banner passes on to identify its contest.
     */
    @SerializedName("hash_tag")
    @Expose
    private String hashTag;
    @SerializedName("contest_group")
    @Expose
    private String contestGroup;
    /**
     * The image shown in the banner pager, and the fallback for a tap when the big banner is null
     * or empty.
     */
    @SerializedName("contest_banner")
    @Expose
    private String contestBanner;
    /**
     * Preferred over contestBanner when a tapped banner opens the contest screen.
     */
    @SerializedName("contest_big_banner")
    @Expose
    private String contestBigBanner;
    @SerializedName("create_date")
    @Expose
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getContestGroup() {
        return contestGroup;
    }

    public void setContestGroup(String contestGroup) {
        this.contestGroup = contestGroup;
    }

    public String getContestBanner() {
        return contestBanner;
    }

    public void setContestBanner(String contestBanner) {
        this.contestBanner = contestBanner;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContestBigBanner() {
        return contestBigBanner;
    }

    public void setContestBigBanner(String contestBigBanner) {
        this.contestBigBanner = contestBigBanner;
    }
}
