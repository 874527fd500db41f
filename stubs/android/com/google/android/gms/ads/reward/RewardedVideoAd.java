// Stand-in for the Google Mobile Ads SDK (play-services-ads): a rewarded video ad.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {

    /**
     * Only isLoaded and show; the SDK adds loadAd and setRewardedVideoAdListener.
     */
    boolean isLoaded();

    void show();
}
