/*
 * Holds two ad identifiers read from JSON, one for a banner ad and one for a splash interstitial,
 * as plain strings.
 */
package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoLocallyAdsBanners {
    @SerializedName("google_ads_banner")
    @Expose
    private String googleAdsBanner;
    /**
     * The annotation value must match the incoming JSON key exactly, spelling included, or this
     * field stays null.
     */
    @SerializedName("google_ads_spalsh_interstitial")
    @Expose
    private String googleAdsSpalshInterstitial;

    public String getGoogleAdsBanner() {
        return googleAdsBanner;
    }

    public void setGoogleAdsBanner(String googleAdsBanner) {
        this.googleAdsBanner = googleAdsBanner;
    }

    public String getGoogleAdsSpalshInterstitial() {
        return googleAdsSpalshInterstitial;
    }

    public void setGoogleAdsSpalshInterstitial(String googleAdsSpalshInterstitial) {
        this.googleAdsSpalshInterstitial = googleAdsSpalshInterstitial;
    }

}
