/*
 * Keeps fragments and their tab titles in two parallel lists indexed by page position, and the
 * pager reads them through getItem, getCount and getPageTitle. addFrag appends to both lists.
 * removeFrag removes a page from the tab bar, from both lists and from the fragment manager, then
 * tells the pager to rebuild.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.R;

import java.util.ArrayList;

public class MenuViewPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
    Context context;
    ViewPager viewPager;
    TabLayout tabLayout;

    public MenuViewPagerAdapter(FragmentManager fragmentManager, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fragmentManager);
        this.context = context;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFrag(Fragment fragment, String title) {
        // Titles stay aligned with fragments because both lists are appended together here.
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    /**
     * The fragment is looked up by position before the lists shift, and the title is then removed
     * by the same index, so both lists lose the same page; for example, removing 1 from [A,B,C]
     * leaves [A,C] with matching titles.
     */
    public void removeFrag(int position) {
        removeTab(position);
        Fragment obj = mFragmentList.get(position);
        mFragmentList.remove(obj);
        mFragmentTitleList.remove(position);
        destroyFragmentView(viewPager, position, obj);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged and
        // rebuild them all, so the positions that removeFrag shifts are picked up.
        return POSITION_NONE;
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.textViewTabItemName);
        tv.setText(mFragmentTitleList.get(position));
        tv.setTextColor(context.getResources().getColor(R.color.login));
        return v;
    }

    public void destroyFragmentView(ViewGroup container, int position, Object object) {
        // container and position are ignored; the removal goes through the fragment's own manager,
        // and commit applies it asynchronously.
        Fragment fragment = ((Fragment) object);
        FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    public void removeTab(int position) {
        // Removal is skipped only when the tab layout has no child views.
        if (tabLayout.getChildCount() > 0) {
            tabLayout.removeTabAt(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

}
