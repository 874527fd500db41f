/*
 * One Gson-mapped wallet history row with an amount and a message.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    /**
     * Amount is a string, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("message")
    @Expose
    private String message;

    public String getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

}
