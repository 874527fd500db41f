/*
 * Gson fills both fields; success is a Boolean, so it may be null as well as true or false.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/colortheme: a success flag and the theme colours.
 */
public class ColorThemeModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Null when the reply carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private ColorModel data;

    public Boolean getSuccess() {
        return success;
    }

    public ColorModel getData() {
        return data;
    }

}
