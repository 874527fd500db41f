/*
 * Gson-mapped record of one order: its id, the list of Order line items, a status string, an order
 * total, and the delivery contact and address spread over several keys. Gson fills it by the
 * @SerializedName keys through the no-argument constructor, and the long constructor and setters
 * cover building or editing one in code. Every value, numeric ones included, is held as a String,
 * and any absent key leaves its field null.
 */
package com.meldadex.ISTApp.models.orderlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    /**
     * The id is not a parameter of the all-args constructor below, so an OrderDetails built by
     * hand has a null id until setId is called.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Line items of this order; there is no initializer, so a missing "orders" key yields null
     * rather than an empty list, and callers iterating it must check for null.
     */
    @SerializedName("orders")
    @Expose
    private List<Order> orders;
    /**
     * The delivery address arrives flattened into separate keys (two address lines, city,
     * landmark, state, pin, name, mobile number) rather than a nested object, and each is read
     * independently.
     */
    @SerializedName("deliver_address_address1")
    @Expose
    private String deliverAddressAddress1;
    /**
     * Status is the raw string from the response; no set of allowed values is enforced here.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("deliver_address_city")
    @Expose
    private String deliverAddressCity;
    @SerializedName("deliver_address_landmark")
    @Expose
    private String deliverAddressLandmark;
    @SerializedName("deliver_address_state")
    @Expose
    private String deliverAddressState;
    @SerializedName("deliver_address_address2")
    @Expose
    private String deliverAddressAddress2;
    @SerializedName("deliver_address_mobile_no")
    @Expose
    private String deliverAddressMobileNo;
    /**
     * The total is whatever the response carried; it is not recomputed from the subtotals of the
     * orders list, so the two can differ if one is edited through a setter.
     */
    @SerializedName("order_total")
    @Expose
    private String orderTotal;
    @SerializedName("deliver_address_full_name")
    @Expose
    private String deliverAddressFullName;
    @SerializedName("deliver_address_pin")
    @Expose
    private String deliverAddressPin;

    /**
     * No args constructor for use in serialization
     */
    public OrderDetails() {
    }

    /**
     * Assigns every argument as given, with no validation, and keeps the caller's orders list by
     * reference.
     */
    public OrderDetails(List<Order> orders, String deliverAddressAddress1, String orderStatus, String deliverAddressCity, String deliverAddressLandmark, String deliverAddressState, String deliverAddressAddress2, String deliverAddressMobileNo, String orderTotal, String deliverAddressFullName, String deliverAddressPin) {
        super();
        this.orders = orders;
        this.deliverAddressAddress1 = deliverAddressAddress1;
        this.orderStatus = orderStatus;
        this.deliverAddressCity = deliverAddressCity;
        this.deliverAddressLandmark = deliverAddressLandmark;
        this.deliverAddressState = deliverAddressState;
        this.deliverAddressAddress2 = deliverAddressAddress2;
        this.deliverAddressMobileNo = deliverAddressMobileNo;
        this.orderTotal = orderTotal;
        this.deliverAddressFullName = deliverAddressFullName;
        this.deliverAddressPin = deliverAddressPin;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getDeliverAddressAddress1() {
        return deliverAddressAddress1;
    }

    public void setDeliverAddressAddress1(String deliverAddressAddress1) {
        this.deliverAddressAddress1 = deliverAddressAddress1;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDeliverAddressCity() {
        return deliverAddressCity;
    }

    public void setDeliverAddressCity(String deliverAddressCity) {
        this.deliverAddressCity = deliverAddressCity;
    }

    public String getDeliverAddressLandmark() {
        return deliverAddressLandmark;
    }

    public void setDeliverAddressLandmark(String deliverAddressLandmark) {
        this.deliverAddressLandmark = deliverAddressLandmark;
    }

    public String getDeliverAddressState() {
        return deliverAddressState;
    }

    public void setDeliverAddressState(String deliverAddressState) {
        this.deliverAddressState = deliverAddressState;
    }

    public String getDeliverAddressAddress2() {
        return deliverAddressAddress2;
    }

    public void setDeliverAddressAddress2(String deliverAddressAddress2) {
        this.deliverAddressAddress2 = deliverAddressAddress2;
    }

    public String getDeliverAddressMobileNo() {
        return deliverAddressMobileNo;
    }

    public void setDeliverAddressMobileNo(String deliverAddressMobileNo) {
        this.deliverAddressMobileNo = deliverAddressMobileNo;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getDeliverAddressFullName() {
        return deliverAddressFullName;
    }

    public void setDeliverAddressFullName(String deliverAddressFullName) {
        this.deliverAddressFullName = deliverAddressFullName;
    }

    public String getDeliverAddressPin() {
        return deliverAddressPin;
    }

    public void setDeliverAddressPin(String deliverAddressPin) {
        this.deliverAddressPin = deliverAddressPin;
    }

}
