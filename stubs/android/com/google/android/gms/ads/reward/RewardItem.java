// Stand-in for the Google Mobile Ads SDK (play-services-ads): the reward granted for watching a video.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    /**
     * The SDK's RewardItem also has getType, absent here.
     */
    int getAmount();
}
