// Stand-in for the Google Mobile Ads SDK (play-services-ads): a full-screen ad that never loads,
// so its listener is never called and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Unlike the SDK, no throw without a unit ID.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
