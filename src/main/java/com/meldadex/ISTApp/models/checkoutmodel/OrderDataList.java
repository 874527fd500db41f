package com.meldadex.ISTApp.models.checkoutmodel;

/**
 * Reply of RestClient.mGetOrderListMerchantStatus. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class OrderDataList {
}
