/*
 * Gson model of one coupon offer, read from keys such as "coupon_code" and "store_link", plus one
 * screen-side flag. The server fields have getters only, so they are fixed after parsing.
 * couponCodeVisible is the one value that can change, and it starts as false on a new offer.
 */
package com.meldadex.meldadexNewUi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VcommisionOffersModel {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("coupon_title")
    @Expose
    private String couponTitle;
    @SerializedName("store_image")
    @Expose
    private String storeImage;
    @SerializedName("store_link")
    @Expose
    private String storeLink;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    /**
     * Whether the list shows the coupon code; set by the screen, not sent by the server.
     */
    private boolean couponCodeVisible;

    public String getCategory() {
        return category;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isCouponCodeVisible() {
        return couponCodeVisible;
    }

    /**
     * The flag is kept on the model, not on the row view, so the choice stays with the offer when
     * list rows are recycled.
     */
    public void setCouponCodeVisible(boolean couponCodeVisible) {
        this.couponCodeVisible = couponCodeVisible;
    }

}
