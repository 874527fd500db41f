/*
 * Shows a ReviewOrderFragment for the cart that OrderFlowActivity hands over. The cart arrives as
 * a JSON string extra, Gson parses it back into a product list, and the list goes to the fragment
 * as a serializable argument under the same key. Status bar and toolbar colours come from
 * AppPreference.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReviewOrderActivity extends AppCompatActivity {

    private Context context = ReviewOrderActivity.this;

    Fragment fragment;

    Toolbar toolbar;

    private int mNotificationsCount = 0;

    List<Product> getEventDataLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // Failures in reading or parsing the stored colour are caught, so the screen still
                // opens with the default status bar colour.
                getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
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
            // If parsing the background colour throws, the title colour line is skipped as well.
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReviewOrderFragment reviewOrderFragment = new ReviewOrderFragment();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Product>>() {
        }.getType();
        // A missing extra gives a null string, for which Gson returns null, and the fragment then
        // receives a null list under "data".
        List<Product> post = gson.fromJson(getIntent().getStringExtra("data"), type);
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            // Gson builds an ArrayList for a List type, so the Serializable cast holds for a
            // parsed list.
            bundle.putSerializable("data", (Serializable) post);
            reviewOrderFragment.setArguments(bundle);
        }

        // Not on the back stack, so pressing back closes this activity and returns to the screen
        // that started it.
        bringFragment(this, reviewOrderFragment, false, "ReviewOrderFragment");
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
            // Only the ReviewOrderFragment branch is reached from onCreate here.
            if (fragment instanceof MenuFragment) {
                toolbar.setTitle(getResources().getString(R.string.your_products));

            } else if (fragment instanceof ReviewOrderFragment) {
                toolbar.setTitle(getResources().getString(R.string.revieworder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list reference and count, then rebuilds the menu, as OrderFlowActivity does; this
     * activity defines no onCreateOptionsMenu of its own.
     */
    public void invalidateOptionsMenuCount(int i, List<Product> getEventDataLists) {
        this.getEventDataLists = getEventDataLists;
        mNotificationsCount = i;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
