/*
 * Gson fills only the four keys listed here from each post object; other keys in the reply are
 * ignored.
 */
package com.meldadex.ISTApp.models.facebookfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Graph API page post, limited to the fields the feed request asks for.
 */
public class Datum {

    /**
     * Image address of the post; null for a post that has none.
     */
    @SerializedName("full_picture")
    @Expose
    private String fullPicture;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * The Graph API's post type string; it is kept as given and not mapped to any constant here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getFullPicture() {
        return fullPicture;
    }

    public String getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

}
