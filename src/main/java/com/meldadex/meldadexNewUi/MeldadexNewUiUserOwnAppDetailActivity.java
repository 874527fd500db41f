/*
 * Shows the user's own app across five pager tabs and routes the back key through the users page
 * when that page is current. onCreate builds UserOwnDetailAppViewPager from the extras and titles
 * its tabs. onBackPressed finds the visible page by the tag form FragmentPagerAdapter uses.
 * DetailAppUserFragment calls backPressEvent when it has nothing left to close.
 */
package com.meldadex.meldadexNewUi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.DetailAppUserFragment;
import com.meldadex.meldadexNewUi.viewpager.UserOwnDetailAppViewPager;

/**
 * The user's own app: timeline, about, users, contact and settings pages
 * (UserOwnDetailAppViewPager). Extras: package_name, app_name, app_icon.
 */
public class MeldadexNewUiUserOwnAppDetailActivity extends AppCompatActivity {
    /**
     * One title per page, in page order. The loop indexes tabs by this array, so the adapter must
     * have at least five pages or getTabAt returns null.
     */
    private static final String[] TAB_TITLES = {"Timeline", "About", "Users", "Contact", "Settings"};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meldadex_new_ui_user_own_app_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("app_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new UserOwnDetailAppViewPager(this, getSupportFragmentManager(),
                getIntent().getStringExtra("package_name"), getIntent().getStringExtra("app_icon")));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabs.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    /**
     * The users page closes its add-user panel first; it calls backPressEvent when nothing is
     * left to close.
     */
    @Override
    public void onBackPressed() {
        // The tag is "android:switcher:" + pager id + ":" + position; for example, the third tab
        // ("Users") ends in ":2". If no fragment carries that tag, page is null and the default
        // back handling runs.
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        if (page instanceof DetailAppUserFragment) {
            ((DetailAppUserFragment) page).onBackPressAction();
        } else {
            super.onBackPressed();
        }
    }

    public void backPressEvent() {
        // Calls the base back handling directly and skips this class's override, so the users page
        // asking to leave cannot land back in its own onBackPressAction.
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
