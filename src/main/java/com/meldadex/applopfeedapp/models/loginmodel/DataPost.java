/*
 * Carries the data block of a login result: identifiers, a token, profile details and a set of
 * yes/no flags, all bound by Gson through @SerializedName keys. Each field also has @Expose, so an
 * expose-only Gson configuration still fills it. The class declares no constructor, so Gson uses
 * the implicit no-argument one and every field starts at null or false before the JSON values are
 * applied. Accessors only copy values in and out, and no field depends on another.
 */
package com.meldadex.applopfeedapp.models.loginmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPost {

    /**
     * app_amount is kept as text, and a JSON number under this key is read as its text. Arithmetic
     * therefore needs parsing first, and Integer.parseInt or Double.parseDouble throw on null or
     * non-numeric input.
     */
    @SerializedName("app_amount")
    @Expose
    private String appamount;

    @SerializedName("meldadex_id")
    @Expose
    private String meldadex_id;

    /**
     * The is_* flags below are primitives, so a missing or null key leaves them false. Each flag
     * reads true only when the JSON explicitly sends true.
     */
    @SerializedName("is_account")
    @Expose
    private boolean is_account;

    @SerializedName("is_meldadex_admin")
    @Expose
    private boolean is_meldadex_admin;

    @SerializedName("is_business")
    @Expose
    private boolean is_business;

    @SerializedName("is_event")
    @Expose
    private boolean is_event;

    @SerializedName("is_moderator")
    @Expose
    private boolean is_moderator;

    @SerializedName("is_post_approval_admin")
    @Expose
    private boolean is_post_approval_admin;

    @SerializedName("profile_slug")
    @Expose
    private String profile_slug;

    @SerializedName("profile_icon")
    @Expose
    private String profile_icon;

    @SerializedName("package_name")
    @Expose
    private String package_name;

    @SerializedName("post_type")
    @Expose
    private String post_type;

    /**
     * profileId is a boxed Integer, so it is null when the key is absent. Unboxing it to an int,
     * for example getProfileId() + 1, then throws NullPointerException.
     */
    @SerializedName("profile_id")
    @Expose
    private Integer profileId;

    @SerializedName("profile_mobile")
    @Expose
    private String profileMobile;

    @SerializedName("profile_lop_name")
    @Expose
    private String profile_lop_name;

    @SerializedName("profile_about_lop")
    @Expose
    private String profile_about_lop;

    @SerializedName("profile_email")
    @Expose
    private String profileEmail;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("profile_status")
    @Expose
    private String profileStatus;

    @SerializedName("profile_name")
    @Expose
    private String profileName;

    /**
     * random_lop_name follows the same primitive rule as the flags above and defaults to false
     * when not sent.
     */
    @SerializedName("random_lop_name")
    @Expose
    private boolean random_lop_name;

    public String getMeldadex_id() {
        return meldadex_id;
    }

    public void setMeldadex_id(String meldadex_id) {
        this.meldadex_id = meldadex_id;
    }

    public String getAppamount() {
        return appamount;
    }

    public void setAppamount(String appamount) {
        this.appamount = appamount;
    }

    /**
     * The boolean accessors mix prefixes (getIs_account, isIs_event, isIs_moderator,
     * get_post_approval_admin), so callers must use each exact name. Gson itself never calls these
     * methods, because it binds the fields directly.
     */
    public boolean getIs_account() {
        return is_account;
    }

    public void setIs_account(boolean is_account) {
        this.is_account = is_account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isIs_event() {
        return is_event;
    }

    public void setIs_event(boolean is_event) {
        this.is_event = is_event;
    }

    public String getProfile_slug() {
        return profile_slug;
    }

    public void setProfile_slug(String profile_slug) {
        this.profile_slug = profile_slug;
    }

    public String getProfile_icon() {
        return profile_icon;
    }

    public void setProfile_icon(String profile_icon) {
        this.profile_icon = profile_icon;
    }

    public boolean getIs_business() {
        return is_business;
    }

    public void setIs_business(boolean is_business) {
        this.is_business = is_business;
    }

    public boolean isIs_moderator() {
        return is_moderator;
    }

    public void setIs_moderator(boolean is_moderator) {
        this.is_moderator = is_moderator;
    }

    public boolean isIs_meldadex_admin() {
        return is_meldadex_admin;
    }

    public void setIs_meldadex_admin(boolean is_meldadex_admin) {
        this.is_meldadex_admin = is_meldadex_admin;
    }

    public String getProfile_about_lop() {
        return profile_about_lop;
    }

    public void setProfile_about_lop(String profile_about_lop) {
        this.profile_about_lop = profile_about_lop;
    }

    public String getProfile_lop_name() {
        return profile_lop_name;
    }

    public void setProfile_lop_name(String profile_lop_name) {
        this.profile_lop_name = profile_lop_name;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getProfileMobile() {
        return profileMobile;
    }

    public void setProfileMobile(String profileMobile) {
        this.profileMobile = profileMobile;
    }

    public String getProfileEmail() {
        return profileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public boolean isRandom_lop_name() {
        return random_lop_name;
    }

    public void setRandom_lop_name(boolean random_lop_name) {
        this.random_lop_name = random_lop_name;
    }

    /**
     * This accessor and its setter read and write is_post_approval_admin, but their names drop the
     * field's "is", which matters when searching for uses of that flag.
     */
    public boolean get_post_approval_admin() {
        return is_post_approval_admin;
    }

    public void set_post_approval_admin(boolean is_post_approval_admin) {
        this.is_post_approval_admin = is_post_approval_admin;
    }
}
