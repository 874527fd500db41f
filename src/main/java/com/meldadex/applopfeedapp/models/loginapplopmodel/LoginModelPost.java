/*
 * Holds the fields of a login response as Gson binds them. Each field carries @SerializedName, so
 * the JSON key decides the mapping rather than the Java field name. Each also carries @Expose, so
 * it is still read and written when the Gson instance is built to skip unannotated fields. The
 * getters and setters only read and replace stored values; nothing is validated, derived or linked
 * between fields.
 */
package com.meldadex.applopfeedapp.models.loginapplopmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModelPost {

    @SerializedName("app_status")
    @Expose
    private String app_status;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * Primitive boolean flags such as this one stay false when their key is missing or is JSON
     * null, because Gson does not assign null to a primitive field. A false value therefore cannot
     * tell "not sent" apart from "sent as false".
     */
    @SerializedName("email_verified")
    @Expose
    private boolean email_verified;
    @SerializedName("new_user")
    @Expose
    private boolean new_user;
    @SerializedName("photo_url")
    @Expose
    private String photo_url;
    @SerializedName("misscall_marketing")
    @Expose
    private boolean misscall_marketing;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("user_type_selected")
    @Expose
    private boolean user_type_selected;
    @SerializedName("mobile_verified")
    @Expose
    private boolean mobileVerified;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("tnc_accepted")
    @Expose
    private boolean tncAccepted;
    /**
     * String fields such as panCard are null when the key is absent, so callers must check for
     * null before calling methods on them.
     */
    @SerializedName("pancard")
    @Expose
    private String panCard;

    @SerializedName("mobile")
    @Expose
    private String mobileno;

    public String getApp_status() {
        return app_status;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean getEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    /**
     * Returns the stored photo_url string unchanged, or null if the key was absent, even though
     * the method uses an is prefix.
     */
    public String isPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public boolean getMisscall_marketing() {
        return misscall_marketing;
    }

    public void setMisscall_marketing(boolean misscall_marketing) {
        this.misscall_marketing = misscall_marketing;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isUser_type_selected() {
        return user_type_selected;
    }

    public void setUser_type_selected(boolean user_type_selected) {
        this.user_type_selected = user_type_selected;
    }

    public boolean getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getTncAccepted() {
        return tncAccepted;
    }

    public void setTncAccepted(boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
    }

    public String getPanCard() {
        return panCard;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
