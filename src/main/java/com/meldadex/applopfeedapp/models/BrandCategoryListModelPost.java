/*
 * Gson target pairing the reply's success flag with its list of BrandCategory items, both
 * read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.ISTApp.models.aboutus.BrandCategory;

import java.util.List;

/**
 * Reply of GET get-brand: the brands apps deal in (SelectBrandFragment).
 */
public class BrandCategoryListModelPost {

    /**
     * Stays false when the key is missing, since Gson leaves the primitive default.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<BrandCategory> data;

    public boolean isSuccess() {
        return success;
    }

    public List<BrandCategory> getData() {
        return data;
    }
}
