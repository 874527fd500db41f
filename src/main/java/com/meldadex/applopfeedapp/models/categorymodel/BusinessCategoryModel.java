/*
 * Gson target pairing a success flag with the list of BusinessCategory entries.
 */
package com.meldadex.applopfeedapp.models.categorymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET business/get-business-category: the categories a business can be filed under.
 */
public class BusinessCategoryModel {

    /**
     * False when the key is absent.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not empty, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<BusinessCategory> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<BusinessCategory> getData() {
        return data;
    }

}
