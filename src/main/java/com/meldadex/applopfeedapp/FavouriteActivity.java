/*
 * Shows the favourites list by placing a FavoriteFragmentPost, with the argument favorite=yes,
 * into the framelayout container. Before that, onCreate colours the status bar and the toolbar.
 * Toolbar colours come from the stored preferences titlebg and titlecolor and are applied only
 * when they are non-empty. The toolbar's navigation icon and the system back key both lead to
 * onBackPressed, which only delegates to the default behaviour.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.FavoriteFragmentPost;
import com.meldadex.utils.AppSharedPreference;

public class FavouriteActivity extends AppCompatActivity {
    Toolbar toolbar;
    private Context context = this; FrameLayout frameLayout; Fragment fragment; FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme
        // colour; any failure here is printed and startup continues.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.activity_favourite);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty stored value means no custom colour. A non-empty value goes through
        // Color.parseColor, so "#FF0000" turns the bar red, and a malformed string throws
        // IllegalArgumentException here.
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        }
        if (!AppSharedPreference.getPreferences(context, "titlecolor").equalsIgnoreCase("")) {
            toolbar.setTitleTextColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlecolor")));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        FavoriteFragmentPost favoriteFragment = new FavoriteFragmentPost();
        Bundle bundle = new Bundle();
        bundle.putString("favorite", "yes");
        getSupportActionBar().setTitle("Favorites");

        // The arguments are attached before the transaction commits, so they are in place when the
        // fragment is added.
        favoriteFragment.setArguments(bundle);
        // Passing false keeps this first fragment off the back stack, so back finishes the
        // activity instead of leaving an empty container.
        loadFragment(FavouriteActivity.this, favoriteFragment, false);

    }



    /**
     * Replaces whatever is in framelayout with the given fragment; with addToBackStack true, back
     * undoes the replacement. Exceptions from the transaction, such as a commit after the state is
     * saved, are printed and swallowed.
     */
    public void loadFragment(AppCompatActivity act, Fragment fragment, boolean addToBackStack) {
        try {
            if (addToBackStack) {
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).addToBackStack(null).commit();
            } else {
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
