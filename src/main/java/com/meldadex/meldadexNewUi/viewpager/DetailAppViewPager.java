package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldadex.meldadexNewUi.fragment.ContactUsOtherUserAppFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;

/**
 * Detail pager of another app: its timeline and its contact page, each given the package name as an
 * argument.
 */
public class DetailAppViewPager extends FragmentPagerAdapter {
    Fragment mFragmentHome;
    Fragment mFragmentTrend;
    private int NUM_ITEMS = 2;
    private Context mContext;
    String packageName;

    public DetailAppViewPager(Context mContext, FragmentManager fragmentManager, String packageName) {
        super(fragmentManager);
        this.mContext = mContext;
        this.packageName = packageName;
    }

    /**
     * Position 0 is the app's timeline, 1 its contact page; any other position returns null, so
     * NUM_ITEMS must stay at 2.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        if (position == 0) {
            mFragmentHome = new DetailAppHomeTimeLineFragment();
            mFragmentHome.setArguments(bundle);
            return mFragmentHome;
        } else if (position == 1) {
            mFragmentTrend = new ContactUsOtherUserAppFragment();
            mFragmentTrend.setArguments(bundle);
            return mFragmentTrend;
        }
        return null;
    }

    public void removeTabPage(int viewId) {
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    /**
     * POSITION_NONE makes the pager rebuild its pages whenever notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
