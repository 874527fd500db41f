/*
 * Gson reads one day entry of a reply; both values stay boxed, so either may be null when a key is
 * missing.
 */
package com.meldadex.ISTApp.models.aboutus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the business week and whether the business is open that day.
 */
public class WeekDay {

    @SerializedName("day")
    @Expose
    private String day;
    /**
     * The JSON key is the Java keyword boolean, so the field takes a leading underscore and
     * SerializedName keeps the real key.
     */
    @SerializedName("boolean")
    @Expose
    private Boolean _boolean;

    public String getDay() {
        return day;
    }

    public Boolean getBoolean() {
        return _boolean;
    }

}
