/*
 * Supplies the five tabs for the user's own app, in order: timeline, about, users, business
 * support and more. Positions 0, 1 and 3 receive a fresh Bundle carrying package_name and
 * app_icon. Positions 2 and 4 get no arguments. Any other position returns null.
 */
package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppMoreFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppUserFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AboutAppFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessSupportFragmentPost;

public class UserOwnDetailAppViewPager extends FragmentPagerAdapter {
    Fragment mFragmentHome;
    Fragment mFragmentTrend;
    String packageName, appIcon;
    /**
     * Must match the number of branches in getItem. A larger value would return null for the extra
     * positions.
     */
    private final int NUM_ITEMS = 5;
    private Context mContext;

    public UserOwnDetailAppViewPager(Context mContext, FragmentManager fragmentManager, String packageName, String appIcon) {
        super(fragmentManager);
        this.mContext = mContext;
        this.packageName = packageName;
        this.appIcon = appIcon;
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle is made on each call, so fragments never share an arguments object.
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        bundle.putString("app_icon", appIcon);
        if (position == 0) {
            mFragmentHome = new DetailAppHomeTimeLineFragment();
            mFragmentHome.setArguments(bundle);
            return mFragmentHome;
        } else if (position == 1) {
            mFragmentTrend = new AboutAppFragmentPost();
            mFragmentTrend.setArguments(bundle);
            return mFragmentTrend;
        } else if(position == 2){
            // No arguments are set here, so this fragment gets neither the package name nor the
            // icon.
            return new DetailAppUserFragment();

        }
        else if (position == 3) {
            // Reuses mFragmentTrend, so the field holds whichever of positions 1 or 3 was created
            // last.
            mFragmentTrend = new BusinessSupportFragmentPost();
            mFragmentTrend.setArguments(bundle);
            return mFragmentTrend;
        } else if(position == 4){
            return new DetailAppMoreFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as moved, so a data change makes the pager drop and rebuild each
        // one.
        return POSITION_NONE;
    }
}
