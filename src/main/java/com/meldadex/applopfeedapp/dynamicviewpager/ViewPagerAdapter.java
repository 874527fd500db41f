/*
 * Adds nothing to MenuViewPagerAdapter: the constructor forwards the fragment manager, context,
 * pager and tab layout unchanged, so adding pages, tab titles and tab behaviour all come from that
 * class.
 */
package com.meldadex.applopfeedapp.dynamicviewpager;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.meldadex.applopfeedapp.orderflow.MenuViewPagerAdapter;

/**
 * DukaanFragment's pager: pages added at run time, one fragment and one tab title per page, as in the
 * order flow's MenuViewPagerAdapter.
 */
public class ViewPagerAdapter extends MenuViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fragmentManager, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fragmentManager, context, viewPager, tabLayout);
    }
}
