/*
 * Gson-mapped Integer values for products, offers, transactions, events and orders, read from JSON
 * keys of the same names and exposed through plain getters and setters. A key absent from the JSON
 * leaves its field null, so unboxing a getter result into an int throws NullPointerException.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {

    @SerializedName("products")
    @Expose
    private Integer products;
    @SerializedName("offers")
    @Expose
    private Integer offers;
    @SerializedName("transactions")
    @Expose
    private Integer transactions;
    @SerializedName("events")
    @Expose
    private Integer events;
    @SerializedName("orders")
    @Expose
    private Integer orders;

    public Integer getProducts() {
        return products;
    }

    public void setProducts(Integer products) {
        this.products = products;
    }

    public Integer getOffers() {
        return offers;
    }

    public void setOffers(Integer offers) {
        this.offers = offers;
    }

    public Integer getTransactions() {
        return transactions;
    }

    public void setTransactions(Integer transactions) {
        this.transactions = transactions;
    }

    public Integer getEvents() {
        return events;
    }

    public void setEvents(Integer events) {
        this.events = events;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

}
