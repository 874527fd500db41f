package com.meldadex.ISTApp.EventBus;

public class StatusOrder {
    public final String status;
    public final int claimPosition;

    /**
     * Position comes first in the constructor but is stored as claimPosition, after status.
     */
    public StatusOrder(int position, String status) {
        this.status = status;
        this.claimPosition = position;
    }
}
