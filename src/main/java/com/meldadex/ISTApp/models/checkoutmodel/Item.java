/*
 * Holds a product name and a count, enough to show one order line; there is no price or product
 * id.
 */
package com.meldadex.ISTApp.models.checkoutmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order.
 */
public class Item {

    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Boxed, so a line sent without a quantity has null here.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

}
