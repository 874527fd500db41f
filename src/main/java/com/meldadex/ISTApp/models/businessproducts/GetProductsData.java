/*
 * Wraps the category list under data; each ProductsData entry holds its own products.
 */
package com.meldadex.ISTApp.models.businessproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of business/get-product: the products grouped by category.
 */
public class GetProductsData {

    /**
     * Stays null when the reply has no data key, so callers test for null before they loop.
     */
    @SerializedName("data")
    @Expose
    private List<ProductsData> data = null;

    public List<ProductsData> getData() {
        return data;
    }

}
