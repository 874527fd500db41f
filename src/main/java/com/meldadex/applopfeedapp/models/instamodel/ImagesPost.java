/*
 * Groups the three image variants of one item, thumbnail, low_resolution and standard_resolution,
 * each read into its own type from the matching JSON key.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesPost {


    @SerializedName("thumbnail")
    @Expose
    private ThumbnailPost thumbnail;
    @SerializedName("low_resolution")
    @Expose
    private LowResolutionPost lowResolution;
    @SerializedName("standard_resolution")
    @Expose
    private StandardResolutionPost standardResolution;



    /**
     * Each of the three getters returns null when its key is missing from the reply.
     */
    public ThumbnailPost getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ThumbnailPost thumbnail) {
        this.thumbnail = thumbnail;
    }


    public LowResolutionPost getLowResolution() {
        return lowResolution;
    }

    public void setLowResolution(LowResolutionPost lowResolution) {
        this.lowResolution = lowResolution;
    }

    public StandardResolutionPost getStandardResolution() {
        return standardResolution;
    }

    public void setStandardResolution(StandardResolutionPost standardResolution) {
        this.standardResolution = standardResolution;
    }


}
