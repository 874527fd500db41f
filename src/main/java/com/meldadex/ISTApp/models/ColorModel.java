/*
 * Gson-mapped theme values read from the accent_color, color_primary, color_primary_dark and
 * toolbar_title keys, each held as a raw string behind a plain getter and setter. Nothing here
 * checks that a value is a valid color string, so any caller that parses one must handle a
 * failure.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorModel {
    @SerializedName("accent_color")
    @Expose
    private String accentColor;
    @SerializedName("color_primary")
    @Expose
    private String colorPrimary;
    @SerializedName("color_primary_dark")
    @Expose
    private String colorPrimaryDark;
    /**
     * Read from the "toolbar_title" key; unlike the three color fields it is stored under a name
     * without "color".
     */
    @SerializedName("toolbar_title")
    @Expose
    private String toolbarTitle;

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(String colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

}
