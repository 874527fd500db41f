/*
 * Plain Gson-mapped holder with read-only getters; nothing sets the fields after deserialization.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet entry: the coin balance, and the share URL returned by earn-coins.
 */
public class CoinsModel {

    /**
     * Boxed Integer, so a missing "coins" key gives null, and unboxing that into an int would
     * throw.
     */
    @SerializedName("coins")
    @Expose
    private Integer coins;
    @SerializedName("slug")
    @Expose
    private String slug;

    public Integer getCoins() {
        return coins;
    }

    public String getSlug() {
        return slug;
    }

}
