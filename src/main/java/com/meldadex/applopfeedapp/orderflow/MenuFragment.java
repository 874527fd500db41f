/*
 * Inflates a shared pager layout, hides the parts it does not use, and fills the pager with a
 * single MenuFragmentChild page titled with the your_products string. It then gives each tab a
 * custom view taken from the adapter.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldadex.R;

/**
 * The product menu of OrderFlowActivity: a MenuViewPagerAdapter page holding MenuFragmentChild
 * (the products by category), which reports the cart to OrderFlowActivity.invalidateOptionsMenuCount.
 */
public class MenuFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;
    MenuViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent, container, false);
        // The layout's progress bar and relative block are not used by this screen, so both are
        // hidden at once.
        view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        view.findViewById(R.id.relative).setVisibility(View.GONE);
        viewPager = (ViewPager) view.findViewById(R.id.my_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.my_tab_layout);

        // Uses the child fragment manager because these pages are nested inside this fragment.
        adapter = new MenuViewPagerAdapter(getChildFragmentManager(), getActivity(), viewPager, tabLayout);
        adapter.addFrag(new MenuFragmentChild(), getString(R.string.your_products));
        viewPager.setAdapter(adapter);
        // Must come after setAdapter: setupWithViewPager creates tabs from the adapter's pages,
        // and the loop below needs them to exist.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Replaces each default tab title with the adapter's view for the same index. With one
            // page this runs once.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        return view;
    }
}
