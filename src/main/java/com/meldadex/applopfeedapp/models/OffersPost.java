/*
 * Gson-mapped coupon offer with store details, coupon text fields, a link and a boolean status;
 * every field is read-only after deserialization.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersPost {

    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("store_image")
    @Expose
    private String storeImage;
    @SerializedName("coupon_title")
    @Expose
    private String couponTitle;
    @SerializedName("coupon_description")
    @Expose
    private String couponDescription;
    /**
     * Expiry is kept as the raw server string; no date parsing happens here, so comparing or
     * formatting it is left to the caller.
     */
    @SerializedName("coupon_expiry")
    @Expose
    private String couponExpiry;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    /**
     * Null when the reply omits "link", so check it before opening or parsing it.
     */
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * Primitive boolean, so an absent "status" key reads as false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponExpiry() {
        return couponExpiry;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getLink() {
        return link;
    }

    public boolean isStatus() {
        return status;
    }

}
