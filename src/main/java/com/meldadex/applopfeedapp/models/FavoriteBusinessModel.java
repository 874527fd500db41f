package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.model.AppModel;

import java.util.List;

public class FavoriteBusinessModel {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<AppModel> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<AppModel> getData() {
        return data;
    }

}
