/*
 * Gson fills every field from the key named beside it, and absent keys leave fields null. Numbers
 * such as coordinates, pincode, delivery radii and delivery charge arrive as text, so callers must
 * parse them. The getters hand out the stored lists themselves, so a caller that changes a list
 * changes this object.
 */
package com.meldadex.ISTApp.models.aboutus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Business profile and support contacts of an app, as sent by v4/aboutus. The six contact
 * keys are the ones v4/add-business-support receives. Hours, week days, payment options, brands
 * and delivery terms are shown by ISTApp.fragments.MainActivityFragment.
 */
public class Data {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("business_email")
    @Expose
    private String businessEmail;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("business_registration")
    @Expose
    private String businessRegistration;
    @SerializedName("business_registration_number")
    @Expose
    private String businessRegistrationNumber;
    @SerializedName("business_address")
    @Expose
    private String businessAddress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Text, not a number; it must be parsed before use as a map coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    /**
     * Text, like latitude; both are null when the server leaves them out.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("long_description")
    @Expose
    private String longDescription;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("sales_contact_no")
    @Expose
    private String salesContactNo;
    @SerializedName("delivery_contact_no")
    @Expose
    private String deliveryContactNo;
    @SerializedName("jio_contact_no")
    @Expose
    private String jioContactNo;
    @SerializedName("watsapp_no")
    @Expose
    private String watsappNo;
    /**
     * Kept in whatever text format the server sends; no parsing happens here.
     */
    @SerializedName("opening_time")
    @Expose
    private String openingTime;
    @SerializedName("closing_time")
    @Expose
    private String closingTime;
    /**
     * Null, not empty, when week_days is absent, so readers must check before iterating.
     */
    @SerializedName("week_days")
    @Expose
    private List<WeekDay> weekDays = null;
    /**
     * Null, not empty, when payment_profiles is absent.
     */
    @SerializedName("payment_profiles")
    @Expose
    private List<Payment> paymentProfiles = null;
    /**
     * Three states: true, false, or null when the key is absent.
     */
    @SerializedName("swipe_machine")
    @Expose
    private Boolean swipeMachine;
    /**
     * Null, not empty, when brand_categories is absent.
     */
    @SerializedName("brand_categories")
    @Expose
    private List<BrandCategory> brandCategories = null;
    /**
     * The two radii and the charge are text; any comparison or sum needs parsing first.
     */
    @SerializedName("delivery_radius_free")
    @Expose
    private String deliveryRadiusFree;
    @SerializedName("delivery_radius_pay")
    @Expose
    private String deliveryRadiusPay;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("banner")
    @Expose
    private String banner;

    public String getAppName() {
        return appName;
    }

    public String getName() {
        return name;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessRegistration() {
        return businessRegistration;
    }

    public String getBusinessRegistrationNumber() {
        return businessRegistrationNumber;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmail() {
        return email;
    }

    public String getSalesContactNo() {
        return salesContactNo;
    }

    public String getDeliveryContactNo() {
        return deliveryContactNo;
    }

    public String getJioContactNo() {
        return jioContactNo;
    }

    public String getWatsappNo() {
        return watsappNo;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public List<WeekDay> getWeekDays() {
        return weekDays;
    }

    /**
     * Returns the stored list itself, not a copy; the same holds for getWeekDays and
     * getBrandCategories.
     */
    public List<Payment> getPaymentProfiles() {
        return paymentProfiles;
    }

    public Boolean getSwipeMachine() {
        return swipeMachine;
    }

    public List<BrandCategory> getBrandCategories() {
        return brandCategories;
    }

    public String getDeliveryRadiusFree() {
        return deliveryRadiusFree;
    }

    public String getDeliveryRadiusPay() {
        return deliveryRadiusPay;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getBanner() {
        return banner;
    }

}
