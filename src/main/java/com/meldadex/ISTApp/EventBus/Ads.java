/*
 * Wraps one Boolean, final after construction and possibly null, for passing between components.
 */
package com.meldadex.ISTApp.EventBus;

public class Ads {

    public final Boolean ads;


    public Ads(Boolean ads) {
        this.ads = ads;
    }
}
