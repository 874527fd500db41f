/*
 * Gson bean for a JSON "thumbnails" object with three size variants, default, medium and high,
 * each of its own type. Any key absent from the JSON leaves its field null.
 */
package com.meldadex.applopfeedapp.models.youtubechannels;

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

}
