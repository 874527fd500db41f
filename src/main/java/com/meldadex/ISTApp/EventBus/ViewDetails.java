package com.meldadex.ISTApp.EventBus;

import java.util.HashMap;

public class ViewDetails {
    public final HashMap<String, Integer> itemQuantities;
    public final String status;
    public final int position;
    public final String paymenttype;

    /**
     * itemQuantities maps each product name of the order to its quantity; position is the
     * adapter position.
     */
    public ViewDetails(HashMap<String, Integer> itemQuantities, String status, int position, String paymenttype) {
        this.itemQuantities = itemQuantities;
        this.status = status;
        this.paymenttype = paymenttype;
        this.position = position;

    }
}
