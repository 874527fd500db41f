/*
 * Gson fills a review's author, photo, rating and text, which are read through getters only.
 */
package com.meldadex.model.placedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review of a Google Places details result.
 */
public class Review {

    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("profile_photo_url")
    @Expose
    private String profilePhotoUrl;
    /**
     * An Integer rather than an int, so a missing rating stays null, and unboxing it unchecked
     * throws NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    /**
     * Kept as the phrase the reply gives; there is no time value to compute it from.
     */
    @SerializedName("relative_time_description")
    @Expose
    private String relativeTimeDescription;
    @SerializedName("text")
    @Expose
    private String text;

    public String getAuthorName() {
        return authorName;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public Integer getRating() {
        return rating;
    }

    public String getRelativeTimeDescription() {
        return relativeTimeDescription;
    }

    public String getText() {
        return text;
    }

}
