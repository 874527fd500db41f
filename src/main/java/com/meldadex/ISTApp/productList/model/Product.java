/*
 * Gson reads one product of a page. Only id and quantity have setters, so the cart changes
 * quantity and everything else stays as the reply gave it.
 */
package com.meldadex.ISTApp.productList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the mini-app shop. The quantity is the count in the cart, 0 until changed.
 */
public class Product {

    /**
     * Boxed and settable; setId lets an entry be given an id it was not sent with.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private Integer price;
    /**
     * A reply without this key keeps 0, because Gson runs the implicit no-argument constructor and
     * its initialiser; an explicit null in the JSON still sets null.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity = 0;
    /**
     * The category id is text here, while id is an Integer.
     */
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SerializedName("categoryname")
    @Expose
    private String categoryname;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

}
