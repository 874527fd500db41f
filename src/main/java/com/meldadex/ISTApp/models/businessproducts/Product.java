/*
 * Gson reads the catalogue fields from a get-product reply, and they are read-only afterwards. The
 * only value that changes is quantity, so the same object carries both the product data and the
 * user's pick when the order list is serialized.
 */
package com.meldadex.ISTApp.models.businessproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One orderable product. Serializable because the order list travels in a fragment Bundle.
 * The quantity is the count the user picked, 0 until changed.
 */
public class Product implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_description")
    @Expose
    private String productDescription;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Boxed, so a product sent without a price has null here; unboxing it for a total needs a
     * check first.
     */
    @SerializedName("product_price")
    @Expose
    private Integer productPrice;
    /**
     * A primitive int, so a reply without this key leaves the JVM default of 0; setQuantity is the
     * only way it changes.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public Integer getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImage() {
        return productImage;
    }

    public Integer getProductPrice() {
        return productPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
