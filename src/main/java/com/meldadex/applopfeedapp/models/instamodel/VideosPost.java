/*
 * Groups up to three video variants of one item, standard_resolution, low_bandwidth and
 * low_resolution, each bound to its own type.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideosPost {


    /**
     * Uses the StandardResolution_Post and LowResolution_Post types with underscores, not the
     * StandardResolutionPost and LowResolutionPost types used in ImagesPost; passing one where the
     * other is expected does not compile.
     */
    @SerializedName("standard_resolution")
    @Expose
    private StandardResolution_Post standardResolution;
    @SerializedName("low_bandwidth")
    @Expose
    private LowBandwidthPost lowBandwidth;
    @SerializedName("low_resolution")
    @Expose
    private LowResolution_Post lowResolution;


    public StandardResolution_Post getStandardResolution() {
        return standardResolution;
    }

    public void setStandardResolution(StandardResolution_Post standardResolution) {
        this.standardResolution = standardResolution;
    }

    /**
     * Null when the reply has no low_bandwidth key, and the other two getters behave the same way.
     */
    public LowBandwidthPost getLowBandwidth() {
        return lowBandwidth;
    }

    public void setLowBandwidth(LowBandwidthPost lowBandwidth) {
        this.lowBandwidth = lowBandwidth;
    }

    public LowResolution_Post getLowResolution() {
        return lowResolution;
    }

    public void setLowResolution(LowResolution_Post lowResolution) {
        this.lowResolution = lowResolution;
    }

}
