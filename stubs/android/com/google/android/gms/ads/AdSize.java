// Stand-in for the Google Mobile Ads SDK (play-services-ads): the banner size; no ad ever loads.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Only BANNER exists here; the SDK also defines sizes such as LARGE_BANNER and SMART_BANNER.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
