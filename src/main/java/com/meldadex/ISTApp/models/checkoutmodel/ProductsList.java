/*
 * Gson reads one order: the customer, the total, two separate status strings, the delivery address
 * and the ordered lines. Address resolves to checkoutmodel.Address from this same package, not the
 * adressmodel one.
 */
package com.meldadex.ISTApp.models.checkoutmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One customer order as the merchant sees it.
 */
public class ProductsList {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    /**
     * Kept as the string the reply gives, so any arithmetic has to parse it first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Read separately from status, so an order can show its own state and its payment state
     * independently.
     */
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("address")
    @Expose
    private Address address;
    /**
     * Null when the reply has no items key.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Address getAddress() {
        return address;
    }

    public List<Item> getItems() {
        return items;
    }

}
