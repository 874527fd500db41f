/*
 * Gson target for a reply holding a success flag and a list of LanguagePost entries. The list
 * stays null when the reply leaves out data.
 */
package com.meldadex.applopfeedapp.models.languagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageModelPost {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<LanguagePost> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<LanguagePost> getData() {
        return data;
    }

}
