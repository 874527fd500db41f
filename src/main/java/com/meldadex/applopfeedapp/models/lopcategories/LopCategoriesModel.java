/*
 * Gson wrapper for a category list reply. It has no success flag, so callers can only check data
 * for null or empty.
 */
package com.meldadex.applopfeedapp.models.lopcategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LopCategoriesModel {

    @SerializedName("data")
    @Expose
    private List<LopCategories> data = null;

    public List<LopCategories> getData() {
        return data;
    }

}
