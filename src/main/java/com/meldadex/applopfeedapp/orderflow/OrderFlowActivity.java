/*
 * Hosts the order flow: it shows MenuFragment in the frame, holds the cart and cart size reported
 * by the child fragment, and draws that size as a badge on the toolbar action.
 * invalidateOptionsMenuCount stores both values and invalidates the menu, so onCreateOptionsMenu
 * redraws the badge from mNotificationsCount. Choosing the badge action turns the cart into JSON
 * and opens ReviewOrderActivity with it.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.applopfeedapp.count.Utils;
import com.meldadex.utils.AppSharedPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderFlowActivity extends AppCompatActivity {

    private Context context = OrderFlowActivity.this;

    Fragment fragment;

    Toolbar toolbar;

    /**
     * Badge value read by onCreateOptionsMenu; stays 0 until the child fragment reports a count.
     */
    private int mNotificationsCount = 0;

    /**
     * Replaced by reference on each report, so it is the child fragment's own list.
     */
    List<Product> getEventDataLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_order_flow);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            // The colour string comes from shared preferences; a missing or malformed value makes
            // parseColor throw, which is caught, and the toolbar keeps its layout colour.
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        MenuFragment menuFragment = new MenuFragment();
        // Not added to the back stack, so pressing back here finishes the activity.
        bringFragment(this, menuFragment, false, "MenuFragment");
    }

    public void bringFragment(AppCompatActivity activity, Fragment fragment, boolean addToBackStack, String TAG) {
        try {
            if (addToBackStack) {
                activity.getSupportFragmentManager()
                        .beginTransaction().replace(R.id.framelayout, fragment, TAG)
                        .addToBackStack(null).commit();
            } else {
                activity.getSupportFragmentManager()
                        .beginTransaction().replace(R.id.framelayout, fragment, TAG)
                        .commit();
            }
            // The title follows the fragment type; any other fragment keeps the current title.
            if (fragment instanceof MenuFragment) {
                toolbar.setTitle(getResources().getString(R.string.your_products));

            } else if (fragment instanceof ReviewOrderFragment) {
                toolbar.setTitle(getResources().getString(R.string.revieworder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notifications);

        // The cast requires the action's icon to be a LayerDrawable, which is what
        // Utils.setBadgeCount receives.
        LayerDrawable icon = (LayerDrawable) menuItem.getIcon();

        Utils.setBadgeCount(this, icon, mNotificationsCount);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_notifications) {
            Intent intent = new Intent(this, ReviewOrderActivity.class);
            // An anonymous TypeToken subclass keeps the List<Product> element type, which erasure
            // would drop from a plain class literal; ReviewOrderActivity reads the extra back with
            // the same type.
            Type type = new TypeToken<List<Product>>() {
            }.getType();
            intent.putExtra("data", new Gson().toJson(getEventDataLists, type));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void invalidateOptionsMenuCount(int i, List<Product> getEventDataLists) {
        this.getEventDataLists = getEventDataLists;
        mNotificationsCount = i;
        // Makes the system rebuild the menu, which calls onCreateOptionsMenu again with the new
        // count.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);

        // The title is reset before the pop so it matches the fragment that going back reveals.
        if (fragment instanceof ReviewOrderFragment) {
            toolbar.setTitle(getResources().getString(R.string.your_products));
        }
        super.onBackPressed();
    }
}
