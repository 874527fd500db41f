/*
 * Supplies the four pages of a FragmentPagerAdapter, creating a fresh fragment for a position when
 * asked. The pager calls getItem only for a position that has no fragment yet, so each page is
 * built once per FragmentManager and is found again afterwards through its tag.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldadex.applopfeedapp.dynamicviewpager.DukaanFragment;
import com.meldadex.applopfeedapp.fragment.CreateAppFragment;
import com.meldadex.applopfeedapp.fragment.OffersFragmentPost;
import com.meldadex.applopfeedapp.fragment.TrendingFragmentPost;

/**
 * The four tabs of MyAppSettingsFragmentPost: Home (trending feed), Trending (nearby businesses),
 * All Apps (offers and featured apps) and Settings (create/claim your app). A FragmentPagerAdapter
 * tags its pages "android:switcher:<pager id>:<position>", which the host uses to find them.
 */
public class SlidingFragmentAppAdapterPost extends FragmentPagerAdapter {

    /**
     * Must match the switch below; raising it without adding a case would show CreateAppFragment
     * on the extra pages.
     */
    private static final int NUM_ITEMS = 4;
    private Context mContext;

    public SlidingFragmentAppAdapterPost(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TrendingFragmentPost();
            case 1:
                return new DukaanFragment();
            case 2:
                return new OffersFragmentPost();
            // Position 3, and any position not listed above, gets CreateAppFragment.
            default:
                return new CreateAppFragment();
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
