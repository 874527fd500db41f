/*
 * Gson-mapped id and name pair, read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models.categorymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One business category; its id is what business/add-business takes as business_category_id.
 */
public class BusinessCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns only the name, so widgets that render items through toString, such as an
     * ArrayAdapter, show the category name.
     */
    @Override
    public String toString() {
        return name;
    }

}
