/*
 * A lazily created process-wide holder: getInstance() makes one ServerManager on first use and
 * every later call returns that same object, so a screen that sets the profile and a screen that
 * reads it share its fields. Fields start null and keep their last set values until a setter
 * overwrites them; nothing here clears them, so a later business's profile replaces an earlier one
 * only field by field as each setter is called.
 */
package com.meldadex.ISTApp;

/**
 * Holds the mini-app's business profile (filled from the v4/aboutus response in HomeISTFragment
 * or EventISTFragment) for the screens that show or dial it.
 */
public class ServerManager {
    /**
     * Created on the first getInstance() call, not when the class loads.
     */
    private static ServerManager ourInstance;

    /**
     * The whole data object of the aboutus response, as received.
     */
    private Object data;
    /**
     * Each profile string stays null until its setter is called, so readers must allow for null
     * before the aboutus response has been stored.
     */
    private String app_name;
    private String name;
    private String aboutus;
    private String image;
    private String mobile;
    private String business_name;
    private String business_email;
    private String business_address;
    private String business_registration;
    private String business_registration_number;
    private String city;
    private String state;
    private String country;
    private String pincode;
    private String latitutde;
    private String longitude;
    private String package_name;
    private String short_description;
    private String full_description;

    public static ServerManager getInstance() {
        if (ourInstance == null)
            ourInstance = new ServerManager();
        return ourInstance;
    }

    /**
     * Private so that getInstance() is the only way to obtain the instance.
     */
    private ServerManager() {
    }

    public Object getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, so later changes to that object show through getData().
     */
    public void setData(Object data) {
        this.data = data;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_email() {
        return business_email;
    }

    public void setBusiness_email(String business_email) {
        this.business_email = business_email;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public void setBusiness_registration(String business_registration) {
        this.business_registration = business_registration;
    }

    public void setBusiness_registration_number(String business_registration_number) {
        this.business_registration_number = business_registration_number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setLatitutde(String latitutde) {
        this.latitutde = latitutde;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setFull_description(String full_description) {
        this.full_description = full_description;
    }
}
