package com.meldadex.model.placesdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Photo of a Google Places result; the reference is passed to the Places photo URL.
 */
public class Photo {

    /**
     * Only photo_reference is mapped, so Gson skips the other keys of each photo entry.
     */
    @SerializedName("photo_reference")
    @Expose
    private String photoReference;

    public String getPhotoReference() {
        return photoReference;
    }

}
