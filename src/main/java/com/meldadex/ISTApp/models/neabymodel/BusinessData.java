/*
 * Gson fills every field from its key when a page is read; a local Places result is filled through
 * the setters instead. lop_id and profileId have no setters, so an entry built locally keeps null
 * in both, while one read from the server may carry them. Latitude and longitude are stored as
 * strings in both cases.
 */
package com.meldadex.ISTApp.models.neabymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One business of a NearbyBusinessModel page, also built locally from Google Places results.
 * Serializable because pages pass lists of it in fragment Bundles.
 */
public class BusinessData implements Serializable {

    /**
     * The underscore field names match the JSON keys; SerializedName repeats them, so renaming a
     * field does not change the key.
     */
    @SerializedName("lop_id")
    @Expose
    private String lop_id;
    @SerializedName("lop_name")
    @Expose
    private String lop_name;
    @SerializedName("about_lop")
    @Expose
    private String about_lop;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Left null unless the reply has package_name or setPackageName is called.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * For entries built from Places results this is where the Places place id is stored through
     * setPlaceid.
     */
    @SerializedName("placeid")
    @Expose
    private String placeid;
    /**
     * Boxed and without a setter, so it is null for every entry not read from a reply.
     */
    @SerializedName("profile_id")
    @Expose
    private Integer profileId;
    /**
     * Text, not a number; code that needs coordinates must parse it.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getLop_id() {
        return lop_id;
    }

    public String getLop_name() {
        return lop_name;
    }

    public void setLop_name(String lop_name) {
        this.lop_name = lop_name;
    }

    public String getAbout_lop() {
        return about_lop;
    }

    public void setAbout_lop(String about_lop) {
        this.about_lop = about_lop;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
