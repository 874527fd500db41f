/*
 * Wraps a list of OrderDetails entries under data.
 */
package com.meldadex.ISTApp.models.orderlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the order list calls: the orders with their lines.
 */
public class OrderListModel {

    /**
     * The null start remains when the key is absent; callers test for null before they use the
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<OrderDetails> data = null;

    public List<OrderDetails> getData() {
        return data;
    }

}
