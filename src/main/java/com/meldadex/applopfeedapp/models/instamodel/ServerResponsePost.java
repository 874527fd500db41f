/*
 * Gson target shared by several calls; each reply fills only the keys it sends, and the rest stay
 * null.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common reply of the app server: a success flag and, depending on the call, a message (e.g. the
 * app amount), a mobile number or an order id.
 */
public class ServerResponsePost {

    /**
     * False when the key is absent, so a reply without it reads as failure.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The getter name mirrors this snake-case field; it stays null unless the call returns an
     * order id.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_id() {
        return order_id;
    }

}
