/*
 * One category entry parsed by Gson, exposing only its name, which is null when the key is absent.
 */
package com.meldadex.applopfeedapp.models.lopcategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LopCategories {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

}
