/*
 * Wraps the list of saved addresses that the get-delivery-address reply carries under data.
 */
package com.meldadex.ISTApp.models.adressmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of business/get-delivery-address.
 */
public class GetAddressDetails {

    /**
     * The null start means an absent or null data key makes getData return null rather than an
     * empty list, so callers check before they iterate.
     */
    @SerializedName("data")
    @Expose
    private List<Address> data = null;

    public List<Address> getData() {
        return data;
    }

}
