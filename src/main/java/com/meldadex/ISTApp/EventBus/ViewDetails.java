package com.meldadex.ISTApp.EventBus;

import java.util.HashMap;

public class ViewDetails {
    public final HashMap<String, Integer> claimPosition;
    public final String status;
    public final int position;
    public final String paymenttype;

    /**
     * The map argument is stored as claimPosition, while the int position is kept separately;
     * callers must not confuse the two.
     */
    public ViewDetails(HashMap<String, Integer> hashmap, String status, int position, String paymenttype) {
        this.claimPosition = hashmap;
        this.status = status;
        this.paymenttype = paymenttype;
        this.position = position;

    }
}
