/*
 * Holds a server reply carrying a wallet balance and a success flag, which Gson fills from the
 * JSON keys named in each @SerializedName.
 */
package com.meldadex.applopfeedapp.models.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerVasResponsePost {


    /**
     * Boxed, so a reply without wallet_balance leaves this null rather than zero, and callers must
     * check before unboxing.
     */
    @SerializedName("wallet_balance")
    @Expose
    private Integer walletBalance;
    /**
     * Also boxed: getSuccess() returns null, not false, when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(Integer walletBalance) {
        this.walletBalance = walletBalance;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
