/*
 * Gson target whose "data" array maps to a list of UserModel entries, each a user id with a
 * package.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIdModel {

    @SerializedName("data")
    @Expose
    private List<UserModel> data = null;

    public List<UserModel> getData() {
        return data;
    }

}
