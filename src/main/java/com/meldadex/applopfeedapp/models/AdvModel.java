/*
 * Gson target for a reply whose "data" array becomes a list of Adv; an absent key leaves it null.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvModel {

    @SerializedName("data")
    @Expose
    private List<Adv> data = null;

    public List<Adv> getData() {
        return data;
    }

}
