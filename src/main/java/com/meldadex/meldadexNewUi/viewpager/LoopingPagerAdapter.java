/*
 * Lets looping pager code learn the real page count behind an inflated getCount.
 */
package com.meldadex.meldadexNewUi.viewpager;

public interface LoopingPagerAdapter {
    public int getRealCount();
}
