/*
 * Holds the address of one order as Gson reads it. Unlike adressmodel.Address it has no id, city,
 * state or pin, and its keys are address_line1 and address_line2.
 */
package com.meldadex.ISTApp.models.checkoutmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Delivery address of an order; the keys are the ones api/createOrder sends.
 */
public class Address {

    @SerializedName("address_line1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line2")
    @Expose
    private String addressLine2;
    @SerializedName("landmark")
    @Expose
    private String landmark;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getLandmark() {
        return landmark;
    }

}
