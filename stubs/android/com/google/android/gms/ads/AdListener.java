// Stand-in for the Google Mobile Ads SDK (play-services-ads): ad event callbacks (never called here).
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded exists here; the SDK's AdListener also has onAdFailedToLoad, onAdOpened and
     * onAdClosed.
     */
    public void onAdLoaded() {
    }
}
