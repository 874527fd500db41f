/*
 * Gson reads one page of products and whether another page exists.
 */
package com.meldadex.ISTApp.productList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of api/products (or api/getProductsByCategory).
 */
public class MyProductList {

    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    /**
     * Boxed, so a missing key gives null; a caller that treats null as false stops paging.
     */
    @SerializedName("has_next")
    @Expose
    private Boolean hasNext;

    public List<Product> getProducts() {
        return products;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

}
