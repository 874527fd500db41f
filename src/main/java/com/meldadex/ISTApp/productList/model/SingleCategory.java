/*
 * Gson reads the category name of one entry; it is null when missing.
 */
package com.meldadex.ISTApp.productList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product category of the category list.
 */
public class SingleCategory {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
