/*
 * Holds one profile record that Gson reads from JSON, with each field bound to the key in its
 * @SerializedName and read or replaced through plain getters and setters. Boxed fields and Object
 * fields come back null when a key is missing or its value is JSON null, so callers must check
 * before unboxing or casting. A field typed Object takes whatever JSON shape arrives: Gson's
 * default mapping turns a string into String, a number into Double, an object into a map and an
 * array into a list.
 */
package com.meldadex.applopfeedapp.models.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Typed Object, so callers must test the runtime type before casting; a JSON string arrives
     * here as String.
     */
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Bound to the JSON key county_code exactly as spelled there, so editing the annotation string
     * changes which key is read.
     */
    @SerializedName("county_code")
    @Expose
    private String countyCode;
    @SerializedName("login_type")
    @Expose
    private String loginType;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("lop_name")
    @Expose
    private String lopName;
    @SerializedName("slug")
    @Expose
    private String slug;


    @SerializedName("package_name")
    @Expose
    private String packageName;


    /**
     * Kept as a String, so a JSON number under this key is stored as its text.
     */
    @SerializedName("meldadex_id")
    @Expose
    private String meldadexId;


    @SerializedName("about_lop")
    @Expose
    private String aboutLop;

    /**
     * Boxed Boolean, so getIsEvent() returns null when is_event is missing, and a plain if
     * (getIsEvent()) then throws NullPointerException.
     */
    @SerializedName("is_event")
    @Expose
    private Boolean isEvent;

    /**
     * Also Object: a JSON object under icon arrives as a map, and a string arrives as String.
     */
    @SerializedName("icon")
    @Expose
    private Object icon;
    /**
     * Both dates stay as raw strings, with no parsing or format check here, so callers must parse
     * them themselves.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Holds a numeric id rather than a nested object, so a JSON object under the user key makes
     * Gson fail.
     */
    @SerializedName("user")
    @Expose
    private Integer user;
    /**
     * Object again, so check the runtime type first; a JSON array here would arrive as a list.
     */
    @SerializedName("language")
    @Expose
    private Object language;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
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

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMeldadexId() {
        return meldadexId;
    }

    public void setMeldadexId(String meldadexId) {
        this.meldadexId = meldadexId;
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

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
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

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

}
