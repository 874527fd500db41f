/*
 * Gson bean for a JSON "thumbnails" object with five size variants, default, medium, high,
 * standard and maxres, each mapped to its own type. Every key missing from the JSON leaves its
 * field null, so a caller picking a size must check for null.
 */
package com.meldadex.applopfeedapp.models.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailsPost {

    @SerializedName("default")
    @Expose
    private DefaultPost _default;
    @SerializedName("medium")
    @Expose
    private MediumPost medium;
    @SerializedName("high")
    @Expose
    private HighPost high;
    /**
     * Unlike the thumbnails type in the youtubechannels package, this one also reads the
     * "standard" and "maxres" keys.
     */
    @SerializedName("standard")
    @Expose
    private StandardPost standard;
    @SerializedName("maxres")
    @Expose
    private MaxresPost maxres;

    public DefaultPost getDefault() {
        return _default;
    }

    public void setDefault(DefaultPost _default) {
        this._default = _default;
    }

    public MediumPost getMedium() {
        return medium;
    }

    public void setMedium(MediumPost medium) {
        this.medium = medium;
    }

    public HighPost getHigh() {
        return high;
    }

    public void setHigh(HighPost high) {
        this.high = high;
    }

    public StandardPost getStandard() {
        return standard;
    }

    public void setStandard(StandardPost standard) {
        this.standard = standard;
    }

    public MaxresPost getMaxres() {
        return maxres;
    }

    public void setMaxres(MaxresPost maxres) {
        this.maxres = maxres;
    }

}
