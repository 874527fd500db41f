/*
 * Gson target whose "data" array maps to a list of Notification; the list is null when the key is
 * missing.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    @SerializedName("data")
    @Expose
    private List<Notification> data = null;

    public List<Notification> getData() {
        return data;
    }

}
