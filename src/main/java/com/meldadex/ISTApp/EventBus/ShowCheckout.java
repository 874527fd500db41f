/*
 * Carries checkout data: a skip flag, a quantity, a total and two maps.
 */
package com.meldadex.ISTApp.EventBus;

import java.util.HashMap;

public class ShowCheckout {
    public final HashMap<Integer, Integer> hashMap;
    public final HashMap<Integer, HashMap<Integer, Integer>> total_items;
    public final Boolean skipStatus;
    public final Integer quantity;
    public final Integer total;

    /**
     * Parameter names differ from field names: products is stored in total_items and quantity_data
     * in hashMap, so read each by its field name.
     */
    public ShowCheckout(Boolean skipStatus, Integer quantity, HashMap<Integer, HashMap<Integer, Integer>> products, Integer total, HashMap<Integer, Integer> quantity_data) {
        this.skipStatus = skipStatus;
        this.quantity = quantity;
        this.total_items = products;
        this.hashMap = quantity_data;
        this.total = total;
    }
}
