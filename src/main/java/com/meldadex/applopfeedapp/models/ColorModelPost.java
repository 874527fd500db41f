/*
 * Holds colour and toolbar title settings read from JSON by Gson, with each key given in
 * @SerializedName; for example, accent_color fills accentColor.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorModelPost {
    /**
     * Colours are kept as plain strings. Nothing here checks their format, and a missing key
     * leaves the field null.
     */
    @SerializedName("color_primary")
    @Expose
    private String colorPrimary;
    @SerializedName("color_primary_dark")
    @Expose
    private String colorPrimaryDark;

    @SerializedName("accent_color")
    @Expose
    private String accentColor;
    /**
     * Holds title text from toolbar_title, not a colour.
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
