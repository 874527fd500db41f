/*
 * Builds the home screen tabs. Positions 0 to 2 are the trending, video and offers fragments.
 * After them comes one TabRSSFeedFragment per RSS feed entry, then a settings fragment. The caller
 * supplies the tab count, which must equal 3 + feed count + 1 for every tab to get a fragment. For
 * example, with 2 feeds NUM_ITEMS is 6: positions 3 and 4 are feeds and 5 is settings.
 */
package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldadex.meldadexNewUi.fragment.NewUiOffersFragment;
import com.meldadex.meldadexNewUi.fragment.SettingsAndUpdateProfileFragment;
import com.meldadex.meldadexNewUi.fragment.TabRSSFeedFragment;
import com.meldadex.meldadexNewUi.models.RssFeedResponse;
import com.meldadex.applopfeedapp.fragment.TrendingFragmentPost;
import com.meldadex.applopfeedapp.fragment.VideoFragmentPost;

public class HomeScreenViewPager extends FragmentPagerAdapter {
    /**
     * These fields only hold the fragment most recently created; mFragmentSettings is also
     * overwritten by RSS tabs.
     */
    Fragment mFragmentHome;
    Fragment mFragmentNearBy;
    Fragment mFragmentTrend;
    Fragment mFragmentFav;
    Fragment mFragmentSettings;
    private int NUM_ITEMS = 0;
    private Context mContext;
    private RssFeedResponse mRssFeedResponse;

    public HomeScreenViewPager(Context context, FragmentManager fragmentManager, int num_items,
                               RssFeedResponse rssFeedResponse) {
        super(fragmentManager);

        mContext = context;
        NUM_ITEMS = num_items;
        // With a null response the field stays null, so only positions 0 to 2 and NUM_ITEMS - 1
        // produce fragments.
        if(rssFeedResponse != null){
            mRssFeedResponse = rssFeedResponse;
        }
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            mFragmentHome = new TrendingFragmentPost();
            return mFragmentHome;
        } else if (position == 1) {
            mFragmentTrend = new VideoFragmentPost();
            return mFragmentTrend;
        } else if (position == 2) {
            mFragmentFav = new NewUiOffersFragment();
            return mFragmentFav;
        } else if (mRssFeedResponse != null
                && mRssFeedResponse.getData() != null
                && mRssFeedResponse.getData().size() > 0
                && position < (3 + mRssFeedResponse.getData().size())) {
            // One tab per RSS feed after the three fixed tabs
            mFragmentSettings = new TabRSSFeedFragment();
            Bundle bundle = new Bundle();
            // Always true here, since positions 0 to 2 were handled above. The feed index is
            // position - 3.
            if (position - 3 >= 0) {

                // Null titles or URLs become the text "null" through the "" concatenation.
                bundle.putString("RSS_TITLE", "" + mRssFeedResponse.getData().get(position - 3).getTitle());
                bundle.putString("RSS_URL", "" + mRssFeedResponse.getData().get(position - 3).getRssFeedUrl());
            }

            mFragmentSettings.setArguments(bundle);
            return mFragmentSettings;

        } else if ((mRssFeedResponse != null
                && mRssFeedResponse.getData() != null
                && mRssFeedResponse.getData().size() > 0
                && (3 + mRssFeedResponse.getData().size()) == position)
                || (NUM_ITEMS - 1) == position) {
            // Settings is reached either right after the last feed or, when there are no feeds, at
            // the final position.
            mFragmentSettings = new SettingsAndUpdateProfileFragment();
            return mFragmentSettings;
        } else {
            // Any position matching no tab yields null.
            return null;
        }
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager on notifyDataSetChanged that no current page keeps its
        // position, so each one is rebuilt.
        return POSITION_NONE;
    }
}
