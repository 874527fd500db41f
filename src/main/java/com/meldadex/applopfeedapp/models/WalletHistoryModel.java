/*
 * Gson target whose "data" array maps to a list of Wallet rows; null when the key is missing.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletHistoryModel {

    @SerializedName("data")
    @Expose
    private List<Wallet> data = null;

    public List<Wallet> getData() {
        return data;
    }

}
