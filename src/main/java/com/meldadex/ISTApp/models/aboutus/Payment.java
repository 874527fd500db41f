/*
 * Gson fills the one field from the payment_profile_name key; the getter returns null when the
 * reply leaves that key out.
 */
package com.meldadex.ISTApp.models.aboutus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment option the business accepts (e.g. PayTM, FreeCharge, JioMoney).
 */
public class Payment {

    @SerializedName("payment_profile_name")
    @Expose
    private String paymentProfileName;

    public String getPaymentProfileName() {
        return paymentProfileName;
    }

}
