/*
 * Gson-mapped page entry with its name, username and nested picture, read-only after
 * deserialization.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the Graph API /me/accounts reply.
 */
public class DatumPost {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Nested PicturePost object, not a URL string; it is null when the reply omits "picture".
     */
    @SerializedName("picture")
    @Expose
    private PicturePost picture;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public PicturePost getPicture() {
        return picture;
    }

}
