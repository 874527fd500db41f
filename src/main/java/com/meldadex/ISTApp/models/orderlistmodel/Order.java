/*
 * Gson-mapped line item of an order: product id and name, quantity and subtotal, all kept as
 * strings under their JSON keys. Implementing Serializable lets an instance be put whole into a
 * Bundle or Intent extra. The no-argument constructor serves Gson, and the four-argument one
 * builds an item in code.
 */
package com.meldadex.ISTApp.models.orderlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {

@SerializedName("order_subtotal")
@Expose
private String orderSubtotal;
@SerializedName("order_product_id")
@Expose
private String orderProductId;
/**
 * Quantity and subtotal are strings, so any sum or comparison needs parsing first; a missing key
 * leaves them null.
 */
@SerializedName("order_qty")
@Expose
private String orderQty;
@SerializedName("order_product_name")
@Expose
private String orderProductName;

/**
* No args constructor for use in serialization
*/
public Order() {
}

public Order(String orderSubtotal, String orderProductId, String orderQty, String orderProductName) {
super();
this.orderSubtotal = orderSubtotal;
this.orderProductId = orderProductId;
this.orderQty = orderQty;
this.orderProductName = orderProductName;
}

public String getOrderSubtotal() {
return orderSubtotal;
}

public void setOrderSubtotal(String orderSubtotal) {
this.orderSubtotal = orderSubtotal;
}

public String getOrderProductId() {
return orderProductId;
}

public void setOrderProductId(String orderProductId) {
this.orderProductId = orderProductId;
}

public String getOrderQty() {
return orderQty;
}

public void setOrderQty(String orderQty) {
this.orderQty = orderQty;
}

public String getOrderProductName() {
return orderProductName;
}

public void setOrderProductName(String orderProductName) {
this.orderProductName = orderProductName;
}

}
