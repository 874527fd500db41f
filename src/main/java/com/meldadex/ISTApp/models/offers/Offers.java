/*
 * Wraps the offer list found under data.
 */
package com.meldadex.ISTApp.models.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/offers.
 */
public class Offers {

    /**
     * Null when the reply has no data key, so callers test for null before they iterate.
     */
    @SerializedName("data")
    @Expose
    private List<OfferList> data = null;

    public List<OfferList> getData() {
        return data;
    }

}
