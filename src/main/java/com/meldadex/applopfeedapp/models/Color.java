/*
 * Gson-mapped key/value pair with read-only getters; the value stays a raw string and is not
 * parsed into a colour here.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the project colour config, e.g. key "colorprimary" with its colour value.
 */
public class Color {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
