/*
 * Carries the server's answer about an app's state: whether the app, website and category data
 * exist, payment and live status, identifiers, names, and a list of other apps. It extends
 * ServerResponse, so the shared response fields come from there. Gson fills the fields from the
 * JSON keys in @SerializedName, and the getters and setters only read and write them.
 */
package com.meldadex.applopfeedapp.models;

import com.meldadex.model.ServerResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAppStatusModel extends ServerResponse {
    /**
     * Primitive booleans read false when their key is missing, so a false value here cannot be
     * told apart from an absent key.
     */
    @SerializedName("website_exists")
    @Expose
    private boolean websiteExists;
    @SerializedName("app_live")
    @Expose
    private boolean appLive;

    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("app_status")
    @Expose
    private String appStatus;
    @SerializedName("app_exists")
    @Expose
    private boolean appExists;
    @SerializedName("category_data_entered")
    @Expose
    private boolean categoryDataEntered;
    @SerializedName("app_name")
    @Expose
    private String appName;
    /**
     * Several names differ from their keys: app_type fills appTypeText, category_id fills
     * appTypeId, fields fills appTypeFields and amount fills appTypeAmount. Search by key when
     * tracing server data.
     */
    @SerializedName("app_type")
    @Expose
    private String appTypeText;
    @SerializedName("category_id")
    @Expose
    private String appTypeId;
    
    @SerializedName("fields")
    @Expose
    private String appTypeFields;
    @SerializedName("amount")
    @Expose
    private String appTypeAmount;


    private String  appTypeName;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("website_name")
    @Expose
    private String websiteName;
    @SerializedName("website_id")
    @Expose
    private String websiteId;
    /**
     * Stays null, not an empty list, when other_apps is absent, so callers must check before
     * iterating.
     */
    @SerializedName("other_apps")
    @Expose
    private List<OtherApp> otherApps = null;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * delivery_data, plan_keyword and app_url keep their key spelling in both field and accessor
     * names, unlike the camel-case fields above.
     */
    @SerializedName("delivery_data")
    @Expose
    private String delivery_data;
    @SerializedName("plan_keyword")
    @Expose
    private String plan_keyword;
    @SerializedName("app_url")
    @Expose
    private String app_url;

    /**
     * A flag separate from category_id and category_data_entered. Like the other booleans, it
     * defaults to false.
     */
    @SerializedName("category")
    @Expose
    private boolean category;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isAppLive() {
        return appLive;
    }

    public void setAppLive(boolean appLive) {
        this.appLive = appLive;
    }

    public boolean isWebsiteExists() {
        return websiteExists;
    }

    public void setWebsiteExists(boolean websiteExists) {
        this.websiteExists = websiteExists;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public boolean isAppExists() {
        return appExists;
    }

    public void setAppExists(boolean appExists) {
        this.appExists = appExists;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppTypeName() {
        return appTypeName;
    }

    public void setAppTypeName(String appTypeName) {
        this.appTypeName = appTypeName;
    }

    /**
     * Returns the category_id value as a string.
     */
    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    /**
     * Returns the text from the app_type key, while getAppTypeName returns the separately set
     * appTypeName.
     */
    public String getAppTypeText() {
        return appTypeText;
    }

    public void setAppTypeText(String appTypeText) {
        this.appTypeText = appTypeText;
    }

    public String getAppTypeFields() {
        return appTypeFields;
    }

    public void setAppTypeFields(String appTypeFields) {
        this.appTypeFields = appTypeFields;
    }

    public String getAppTypeAmount() {
        return appTypeAmount;
    }

    public void setAppTypeAmount(String appTypeAmount) {
        this.appTypeAmount = appTypeAmount;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public boolean isCategoryDataEntered() {
        return categoryDataEntered;
    }

    public void setCategoryDataEntered(boolean categoryDataEntered) {
        this.categoryDataEntered = categoryDataEntered;
    }

    public List<OtherApp> getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(List<OtherApp> otherApps) {
        this.otherApps = otherApps;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getDelivery_data() {
        return delivery_data;
    }

    public void setDelivery_data(String delivery_data) {
        this.delivery_data = delivery_data;
    }

    public String getPlan_keyword() {
        return plan_keyword;
    }

    public void setPlan_keyword(String plan_keyword) {
        this.plan_keyword = plan_keyword;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }
}
