/*
 * Maps a user profile from JSON through Gson. Each field is tied to a snake_case key by
 * @SerializedName and filled by reflection after the implicit no-argument constructor runs.
 * Several fields are typed Object, so their runtime class depends on the JSON token Gson met. The
 * boxed Boolean flags stay null when a key is absent.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    /**
     * Gson's Object adapter yields a String for a JSON string, a Double for any number, a Boolean,
     * a List or Map for arrays and objects, and null for null. Callers must check the type before
     * casting, because casting to String throws ClassCastException when a number arrived.
     */
    @SerializedName("email")
    @Expose
    private Object email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * county_code follows the same rule: a JSON number 5 arrives as the Double 5.0, not as the
     * text "5".
     */
    @SerializedName("county_code")
    @Expose
    private Object countyCode;

    @SerializedName("name")
    @Expose
    private Object name;

    @SerializedName("lop_name")
    @Expose
    private String lopName;

    @SerializedName("slug")
    @Expose
    private Object slug;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("about_lop")
    @Expose
    private String aboutLop;

    @SerializedName("is_event")
    @Expose
    private Boolean isEvent;

    @SerializedName("is_featured")
    @Expose
    private Boolean isFeatured;

    @SerializedName("is_verified")
    @Expose
    private Boolean isVerified;

    @SerializedName("icon")
    @Expose
    private Object icon;

    @SerializedName("language")
    @Expose
    private Object language;

    /**
     * The dates stay raw strings, so parsing and time zones are left to callers.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;

    /**
     * Writing if (getStatus()) unboxes this field and throws NullPointerException when the status
     * key was missing. Boolean.TRUE.equals(getStatus()) avoids that.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * The Object getters return whatever Gson stored, without conversion.
     */
    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(Object countyCode) {
        this.countyCode = countyCode;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getLopName() {
        return lopName;
    }

    public void setLopName(String lopName) {
        this.lopName = lopName;
    }

    public Object getSlug() {
        return slug;
    }

    public void setSlug(Object slug) {
        this.slug = slug;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAboutLop() {
        return aboutLop;
    }

    public void setAboutLop(String aboutLop) {
        this.aboutLop = aboutLop;
    }

    public Boolean getIsEvent() {
        return isEvent;
    }

    public void setIsEvent(Boolean isEvent) {
        this.isEvent = isEvent;
    }

    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
