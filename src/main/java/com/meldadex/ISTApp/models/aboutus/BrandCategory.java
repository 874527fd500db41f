/*
 * Only brand_name is read from each element of brand_categories.
 */
package com.meldadex.ISTApp.models.aboutus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand the business deals in.
 */
public class BrandCategory {

    @SerializedName("brand_name")
    @Expose
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

}
