package com.meldadex.ISTApp.EventBus;

public class StatusOrder {
    public final String status;
    public final int position;

    /**
     * Position comes first in the constructor but is declared after status.
     */
    public StatusOrder(int position, String status) {
        this.status = status;
        this.position = position;
    }
}
