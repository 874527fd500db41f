/*
 * Pairs a category id and name with the products Gson reads under the products key of the same
 * entry.
 */
package com.meldadex.ISTApp.models.businessproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of business/get-product with its products.
 */
public class ProductsData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Null, not empty, when the entry has no products key; each element is a
     * businessproducts.Product.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public Integer getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Product> getProducts() {
        return products;
    }

}
