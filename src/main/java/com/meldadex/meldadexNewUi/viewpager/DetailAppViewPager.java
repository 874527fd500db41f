package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;

/**
 * Detail pager with a single home timeline page that gets the package name as an argument.
 */
public class DetailAppViewPager extends FragmentPagerAdapter {
    Fragment mFragmentHome;
    Fragment mFragmentTrend;
    private int NUM_ITEMS = 1;
    private Context mContext;
    String packageName;

    public DetailAppViewPager(Context mContext, FragmentManager fragmentManager, String packageName) {
        super(fragmentManager);
        this.mContext = mContext;
        this.packageName = packageName;
    }

    /**
     * Every position except 0 returns null, so NUM_ITEMS must stay at 1.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        if (position == 0) {
            mFragmentHome = new DetailAppHomeTimeLineFragment();
            mFragmentHome.setArguments(bundle);
            return mFragmentHome;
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
