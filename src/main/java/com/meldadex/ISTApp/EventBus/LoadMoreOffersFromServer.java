/*
 * Wraps one final Boolean, which may be null, set at construction.
 */
package com.meldadex.ISTApp.EventBus;

public class LoadMoreOffersFromServer {

    public final Boolean value;

    public LoadMoreOffersFromServer(Boolean value) {
        this.value = value;
    }
}
