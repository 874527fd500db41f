/*
 * Gson fills both fields from the keys "success" and "data"; either is null when its key is
 * absent.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of RestClient.mGetCategoriesIST: the product categories of the mini-app shop, read by
 * ISTApp.main.CategoriesActivity.
 */
public class CategoriesIST {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Stays null when the reply has no "data" key, so readers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<CategoriesData> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<CategoriesData> getData() {
        return data;
    }

}
