/*
 * Keeps a ViewPager's pages as two parallel lists of fragments and titles, together with the
 * pager, TabLayout and context it was given. addFrag appends a page, and removeFrag drops the tab,
 * the fragment and the title, commits a removal of the fragment and then notifies the pager.
 * Because getItemPosition returns POSITION_NONE, every notify makes the pager drop and re-request
 * all pages, so they line up with the shifted lists after a removal. getTabView builds a custom
 * tab view from the title at a position, tinting it with the stored primary color and choosing
 * icons by title.
 */
package com.meldadex.ISTApp.fragments.homefragmentpackage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class HomeISTViewPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Index i here always pairs with index i in mFragmentTitleList, since addFrag and removeFrag
     * change both lists together.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
    ViewPager viewPager;
    TabLayout tabLayout;
    Context context;

    public HomeISTViewPagerAdapter(FragmentManager fm , Context context , ViewPager viewPager , TabLayout tabLayout) {
        super(fm);
        this.context = context ;
        this.viewPager = viewPager ;
        this.tabLayout = tabLayout ;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each existing page as removed on
        // notifyDataSetChanged. Without it, removing page 1 of three could leave the old fragment
        // showing at index 1.
        return POSITION_NONE;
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
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);

    }

    public void removeFrag(int position) {
        // The tab is removed with the original position before either list shifts. For example,
        // removing 1 from pages [A, B, C] drops tab 1, looks up B, and leaves [A, C].
        removeTab(position);
        Fragment fragment = mFragmentList.get(position);
        // Fragment equality is identity, so this removes the first entry holding that same
        // instance. That entry is the one at position unless the same fragment was added earlier
        // as well.
        mFragmentList.remove(fragment);
        mFragmentTitleList.remove(position);
        // destroyFragmentView ignores the pager and position and uses only the fragment.
        destroyFragmentView(viewPager, position,fragment);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public View getTabView(int position) {
        // The view is inflated without a parent, so it must be attached to a container by the
        // caller.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab_ist_item, null);
        TextView tv = (TextView) v.findViewById(R.id.textViewTabItemName);
        SimpleDraweeView imageviewoutside=v.findViewById(R.id.imageviewoutside);
        SimpleDraweeView imageviewinside=v.findViewById(R.id.imageviewinside);
        tv.setText(mFragmentTitleList.get(position));
        // This parse sits outside the try below, so a primary color that fails to parse throws out
        // of getTabView here.
        tv.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
        try{
            // ImageView.setColorFilter(int) tints with SRC_ATOP, while the outer image uses SRC_IN
            // explicitly.
            imageviewinside.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            imageviewoutside.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)),
                    PorterDuff.Mode.SRC_IN);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Titles are compared ignoring case, and the first match wins. Home, Products and My
        // Orders set only the inner image, and a title that matches nothing keeps the images from
        // the layout.
        if(mFragmentTitleList.get(position).equalsIgnoreCase("About")){
            loadimage(R.drawable.about_outside,imageviewoutside,context);
            loadimage(R.drawable.about_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Support")){
            loadimage(R.drawable.support_outside,imageviewoutside,context);
            loadimage(R.drawable.support_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Home")){
            loadimage(R.drawable.ic_home_black_24px,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Timeline")){
            loadimage(R.drawable.timeline_outside,imageviewoutside,context);
            loadimage(R.drawable.timeline_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Channels")){
            loadimage(R.drawable.you_outside,imageviewoutside,context);
            loadimage(R.drawable.you_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Facebook Feeds")){
            loadimage(R.drawable.facebook_ouside,imageviewoutside,context);
            loadimage(R.drawable.facebook_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Instagram Posts")){
            loadimage(R.drawable.insta_outside,imageviewoutside,context);
            loadimage(R.drawable.insta_inside,imageviewinside,context);
        } else if(mFragmentTitleList.get(position).equalsIgnoreCase("Call")){
            loadimage(R.drawable.call_outside,imageviewoutside,context);
            loadimage(R.drawable.call_inside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Events")){
            // Events uses the timeline drawables with inside and outside swapped compared with the
            // Timeline tab.
            loadimage(R.drawable.timeline_inside,imageviewoutside,context);
            loadimage(R.drawable.timeline_outside,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("Products")){
            loadimage(R.drawable.ic_dashboard_black_24dp,imageviewinside,context);
        }
        else if(mFragmentTitleList.get(position).equalsIgnoreCase("My Orders")){
            loadimage(R.drawable.ic_reorder_black_24dp,imageviewinside,context);
        }

        return v;
    }

    /**
     * The context argument is not used, and the resource is set directly on the view.
     */
    public void loadimage(int image ,ImageView imageView , Context context){
        imageView.setImageResource(image);
    }

    /**
     * container and position are ignored. The fragment is removed through its own FragmentManager.
     * That manager is null if the fragment was never attached, and there is then nothing to remove.
     */
    public void destroyFragmentView(ViewGroup container, int position, Object object) {
        // Any object that is not a Fragment makes this cast throw ClassCastException.
        Fragment frag = (Fragment)object;
        FragmentManager manager = frag.getFragmentManager();
        if (manager == null) {
            return;
        }
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(frag);
        trans.commit();
    }

    /**
     * When tabs exist, posiiton must be a valid tab index, or removeTabAt fails.
     */
    public void removeTab(int posiiton){
        // Skipped when the TabLayout has no tabs, so removeFrag can run before the tabs are
        // built.
        if(tabLayout.getTabCount() > 0){
            tabLayout.removeTabAt(posiiton);
        }
    }
}
