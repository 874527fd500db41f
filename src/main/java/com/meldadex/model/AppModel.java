/*
 * Holds one record as read from JSON by Gson: each private field is bound to a JSON key through
 * @SerializedName, and each has a plain getter and setter. The long constructor sets every field
 * except lop_name, which only Gson or setLop_name fill. No method validates or converts anything,
 * so a missing JSON key leaves its field null and callers must check.
 */
package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppModel {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("profile_icon")
    @Expose
    private String profileIcon;
    /**
     * Boxed Boolean: null when the key is missing or JSON null, and unboxing that null in a
     * condition throws NullPointerException.
     */
    @SerializedName("is_event")
    @Expose
    private Boolean isEvent;
    @SerializedName("profile_email")
    @Expose
    private String profileEmail;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Gson fills this from a JSON number or numeric string; any other value makes parsing fail
     * with JsonSyntaxException.
     */
    @SerializedName("profile_id")
    @Expose
    private Integer profileId;
    @SerializedName("profile_status")
    @Expose
    private Boolean profileStatus;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a string
     * stays a String; check the type before casting.
     */
    @SerializedName("profile_latitude")
    @Expose
    private Object profileLatitude;
    @SerializedName("profile_slug")
    @Expose
    private String profileSlug;
    /**
     * Same handling as profileLatitude; a string and a number here end up as different Java types.
     */
    @SerializedName("profile_longitude")
    @Expose
    private Object profileLongitude;
    @SerializedName("profile_about_lop")
    @Expose
    private String profileAboutLop;
    @SerializedName("profile_address")
    @Expose
    private String profileAddress;
    @SerializedName("profile_lop_name")
    @Expose
    private String profileLopName;
    @SerializedName("profile_language")
    @Expose
    private String profileLanguage;
    /**
     * Also Object: a numeric value reads back as a Double, so 12345 prints as 12345.0, while a
     * quoted value stays a String.
     */
    @SerializedName("profile_mobile")
    @Expose
    private Object profileMobile;
    @SerializedName("profile_name")
    @Expose
    private String profileName;
    @SerializedName("profile_language_name")
    @Expose
    private String profileLanguageName;
    @SerializedName("meldadex_id")
    @Expose
    private String meldadexId;
    @SerializedName("profile_city")
    @Expose
    private String profileCity;

    /**
     * Separate from profileLopName, which maps to profile_lop_name; the constructor never sets
     * this field.
     */
    @SerializedName("lop_name")
    @Expose
    private String lop_name;

    public String getLop_name() {
        return lop_name;
    }

    public void setLop_name(String lop_name) {
        this.lop_name = lop_name;
    }

    /**
     * Parameters follow field declaration order, and many adjacent ones are Strings, so swapped
     * arguments still compile. Gson does not call this constructor when parsing, since the class
     * has no no-argument constructor, so nothing set here acts as a default for parsed objects.
     */
    public AppModel(String city, String name, String image, String link, String profileIcon, Boolean isEvent, String profileEmail, String packageName, Integer profileId, Boolean profileStatus, Object profileLatitude, String profileSlug, Object profileLongitude, String profileAboutLop, String profileAddress, String profileLopName, String profileLanguage, Object profileMobile, String profileName, String profileLanguageName, String meldadexId, String profileCity) {
        this.city = city;
        this.name = name;
        this.image = image;
        this.link = link;
        this.profileIcon = profileIcon;
        this.isEvent = isEvent;
        this.profileEmail = profileEmail;
        this.packageName = packageName;
        this.profileId = profileId;
        this.profileStatus = profileStatus;
        this.profileLatitude = profileLatitude;
        this.profileSlug = profileSlug;
        this.profileLongitude = profileLongitude;
        this.profileAboutLop = profileAboutLop;
        this.profileAddress = profileAddress;
        this.profileLopName = profileLopName;
        this.profileLanguage = profileLanguage;
        this.profileMobile = profileMobile;
        this.profileName = profileName;
        this.profileLanguageName = profileLanguageName;
        this.meldadexId = meldadexId;
        this.profileCity = profileCity;
    }

    /**
     * The accessors below neither check nor convert; null and any content pass straight through.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    /**
     * Returns the boxed value, so if (getIsEvent()) throws when the key was absent.
     */
    public Boolean getIsEvent() {
        return isEvent;
    }

    public void setIsEvent(Boolean isEvent) {
        this.isEvent = isEvent;
    }

    public String getProfileEmail() {
        return profileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    /**
     * Same boxed-null rule as getIsEvent.
     */
    public Boolean getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(Boolean profileStatus) {
        this.profileStatus = profileStatus;
    }

    /**
     * Returns the raw parsed value, unconverted; callers must check its type.
     */
    public Object getProfileLatitude() {
        return profileLatitude;
    }

    public void setProfileLatitude(Object profileLatitude) {
        this.profileLatitude = profileLatitude;
    }

    public String getProfileSlug() {
        return profileSlug;
    }

    public void setProfileSlug(String profileSlug) {
        this.profileSlug = profileSlug;
    }

    public Object getProfileLongitude() {
        return profileLongitude;
    }

    public void setProfileLongitude(Object profileLongitude) {
        this.profileLongitude = profileLongitude;
    }

    public String getProfileAboutLop() {
        return profileAboutLop;
    }

    public void setProfileAboutLop(String profileAboutLop) {
        this.profileAboutLop = profileAboutLop;
    }

    public String getProfileAddress() {
        return profileAddress;
    }

    public void setProfileAddress(String profileAddress) {
        this.profileAddress = profileAddress;
    }

    public String getProfileLopName() {
        return profileLopName;
    }

    public void setProfileLopName(String profileLopName) {
        this.profileLopName = profileLopName;
    }

    public String getProfileLanguage() {
        return profileLanguage;
    }

    public void setProfileLanguage(String profileLanguage) {
        this.profileLanguage = profileLanguage;
    }

    /**
     * Raw Object as parsed, not a String; check the type or call toString before using it as text.
     */
    public Object getProfileMobile() {
        return profileMobile;
    }

    public void setProfileMobile(Object profileMobile) {
        this.profileMobile = profileMobile;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileLanguageName() {
        return profileLanguageName;
    }

    public void setProfileLanguageName(String profileLanguageName) {
        this.profileLanguageName = profileLanguageName;
    }

    /**
     * Plain String, unlike profileId, so a numeric JSON value is stored as its text.
     */
    public String getMeldadexId() {
        return meldadexId;
    }

    public void setMeldadexId(String meldadexId) {
        this.meldadexId = meldadexId;
    }

    public String getProfileCity() {
        return profileCity;
    }

    public void setProfileCity(String profileCity) {
        this.profileCity = profileCity;
    }

}
