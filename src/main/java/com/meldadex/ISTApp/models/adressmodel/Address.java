/*
 * Gson fills each field from the key of the same name, and callers read them through getters only.
 * A key missing from the reply leaves its field null. The pin is held as text, so a value with a
 * leading zero keeps it.
 */
package com.meldadex.ISTApp.models.adressmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved delivery address; the keys are the ones business/add-delivery-address receives.
 */
public class Address {

    /**
     * Boxed, so an address read without an id key has null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pin")
    @Expose
    private String pin;

    public Integer getId() {
        return id;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPin() {
        return pin;
    }

}
