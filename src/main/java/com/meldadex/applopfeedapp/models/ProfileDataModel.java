/*
 * Represents a profile record deserialized by Gson. Each field is bound to a snake_case JSON key
 * by @SerializedName and written directly by reflection, so the accessors play no part in the
 * mapping. No constructor is declared, so Gson and callers both use the implicit no-argument one,
 * and every field starts null or false until it is set. Unlike Favorites and UserProfile, the
 * flags here are primitive booleans, so a missing or null key reads as false and absent cannot be
 * told from false. Coordinates, amounts and codes are kept as strings for callers to parse.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDataModel {

    @SerializedName("profile_about_lop")
    @Expose
    private String profileAboutLop;

    @SerializedName("profile_name")
    @Expose
    private String profileName;

    @SerializedName("profile_id")
    @Expose
    private String profileId;

    @SerializedName("profile_longitude")
    @Expose
    private String profileLongitude;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("post_type")
    @Expose
    private String postType;

    @SerializedName("profile_address")
    @Expose
    private String profileAddress;

    /**
     * Unlike the other fields, this Java name copies the JSON key's underscores. Its accessors
     * therefore appear as getProfile_app_adcode and setProfile_app_adcode at the end of the class.
     */
    @SerializedName("profile_app_adcode")
    @Expose
    private String profile_app_adcode;

    @SerializedName("profile_language_name")
    @Expose
    private String profileLanguageName;

    @SerializedName("profile_mobile")
    @Expose
    private String profileMobile;

    /**
     * app_amount is text. A caller doing arithmetic must parse it and decide how to handle null or
     * non-numeric values.
     */
    @SerializedName("app_amount")
    @Expose
    private String appAmount;

    /**
     * Gson keeps the default false for a primitive flag when the key is absent or its value is
     * JSON null.
     */
    @SerializedName("profile_status")
    @Expose
    private boolean profileStatus;

    @SerializedName("is_business")
    @Expose
    private boolean isBusiness;

    @SerializedName("has_default_lop")
    @Expose
    private boolean hasDefaultLop;

    /**
     * Because otp is a String, a value sent as "0042" keeps its leading zeros, which a numeric
     * type would lose.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("profile_slug")
    @Expose
    private String profileSlug;

    /**
     * is_moderator is a boolean here but a String in Favorites, so the same key needs different
     * handling depending on which model was deserialized.
     */
    @SerializedName("is_moderator")
    @Expose
    private boolean isModerator;

    @SerializedName("profile_city")
    @Expose
    private String profileCity;

    @SerializedName("profile_country")
    @Expose
    private String profileCountry;

    @SerializedName("profile_icon")
    @Expose
    private String profileIcon;

    @SerializedName("profile_language")
    @Expose
    private String profileLanguage;

    @SerializedName("profile_latitude")
    @Expose
    private String profileLatitude;

    @SerializedName("profile_email")
    @Expose
    private String profileEmail;

    @SerializedName("is_event")
    @Expose
    private boolean isEvent;

    @SerializedName("profile_lop_name")
    @Expose
    private String profileLopName;

    @SerializedName("profile_state")
    @Expose
    private String profileState;

    @SerializedName("meldadex_id")
    @Expose
    private String meldadexId;

    /**
     * Like the other primitive flags, this reads false unless the JSON carries true explicitly.
     */
    @SerializedName("is_meldadex_admin")
    @Expose
    private boolean isMeldadexAdmin;

    public String getProfileAboutLop() {return profileAboutLop;}

    public void setProfileAboutLop(String profileAboutLop) {this.profileAboutLop = profileAboutLop;}

    public String getProfileName() {return profileName;}

    public void setProfileName(String profileName) {this.profileName = profileName;}

    public String getProfileId() {return profileId;}

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileLongitude() {
        return profileLongitude;
    }

    public void setProfileLongitude(String profileLongitude) {
        this.profileLongitude = profileLongitude;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getProfileAddress() {
        return profileAddress;
    }

    public void setProfileAddress(String profileAddress) {
        this.profileAddress = profileAddress;
    }

    public String getProfileLanguageName() {
        return profileLanguageName;
    }

    public void setProfileLanguageName(String profileLanguageName) {
        this.profileLanguageName = profileLanguageName;
    }

    public String getProfileMobile() {
        return profileMobile;
    }

    public void setProfileMobile(String profileMobile) {
        this.profileMobile = profileMobile;
    }

    public String getAppAmount() {
        return appAmount;
    }

    public void setAppAmount(String appAmount) {
        this.appAmount = appAmount;
    }

    /**
     * The boolean accessors use the is/set pattern.
     */
    public boolean isProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(boolean profileStatus) {
        this.profileStatus = profileStatus;
    }

    /**
     * For fields whose names already start with "is", the prefix is not repeated. For example,
     * isBusiness() reads the isBusiness field and setBusiness() writes it, and isModerator and
     * isEvent follow the same pattern.
     */
    public boolean isBusiness() {
        return isBusiness;
    }

    /**
     * The parameter name differs from the field name, so the unqualified assignment reaches the
     * field without needing this.
     */
    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    public boolean isHasDefaultLop() {
        return hasDefaultLop;
    }

    public void setHasDefaultLop(boolean hasDefaultLop) {
        this.hasDefaultLop = hasDefaultLop;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getProfileSlug() {
        return profileSlug;
    }

    public void setProfileSlug(String profileSlug) {
        this.profileSlug = profileSlug;
    }

    public boolean isModerator() {
        return isModerator;
    }

    public void setModerator(boolean moderator) {
        isModerator = moderator;
    }

    public String getProfileCity() {
        return profileCity;
    }

    public void setProfileCity(String profileCity) {
        this.profileCity = profileCity;
    }

    public String getProfileCountry() {
        return profileCountry;
    }

    public void setProfileCountry(String profileCountry) {
        this.profileCountry = profileCountry;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    public String getProfileLanguage() {
        return profileLanguage;
    }

    public void setProfileLanguage(String profileLanguage) {
        this.profileLanguage = profileLanguage;
    }

    public String getProfileLatitude() {
        return profileLatitude;
    }

    public void setProfileLatitude(String profileLatitude) {
        this.profileLatitude = profileLatitude;
    }

    public String getProfileEmail() {
        return profileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public boolean isEvent() {
        return isEvent;
    }

    public void setEvent(boolean event) {
        isEvent = event;
    }

    public String getProfileLopName() {
        return profileLopName;
    }

    public void setProfileLopName(String profileLopName) {
        this.profileLopName = profileLopName;
    }

    public String getProfileState() {
        return profileState;
    }

    public void setProfileState(String profileState) {
        this.profileState = profileState;
    }

    public String getMeldadexId() {
        return meldadexId;
    }

    public void setMeldadexId(String meldadexId) {
        this.meldadexId = meldadexId;
    }

    public boolean isMeldadexAdmin() {
        return isMeldadexAdmin;
    }

    public void setMeldadexAdmin(boolean meldadexAdmin) {
        isMeldadexAdmin = meldadexAdmin;
    }

    /**
     * These accessors keep the field's underscore spelling. A caller searching for a camelCase
     * getter for this key will not find one.
     */
    public String getProfile_app_adcode() {return profile_app_adcode; }

    public void setProfile_app_adcode(String profile_app_adcode) {this.profile_app_adcode = profile_app_adcode; }
}
