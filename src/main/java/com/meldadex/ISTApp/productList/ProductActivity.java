/*
 * Hosts the product list screen. It tints the status bar and toolbar from colors stored in
 * AppPreference, inflates the layout whose R.id.fragment holds a ProductFragment, and prepares the
 * fab, progress bar and drawer category list. onCreate must call setContentView before init,
 * because init finds its views in that layout. Permission results with request code 234 are handed
 * on to the fragment, and the toolbar's navigation button signals DigitalDukaan and closes the
 * activity.
 */
package com.meldadex.ISTApp.productList;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.productList.view.ProductFragment;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.google.android.gms.ads.AdView;

public class ProductActivity extends AppCompatActivity {
    RelativeLayout layout;
    RecyclerView drawerCategoryRecyclerView;
    ProgressBar progressBar;
    FloatingActionButton floatingActionButton;
    /**
     * The activity itself, passed to AppPreference when the stored color strings are read.
     */
    Context context = this;
    AdView adView;

    /*
        Constants
     */
    private final String DRAWER_ACTION_OPEN = "drawer_open";

    private final String DRAWER_ACTION_CLOSE = "drawer_close";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
        // The status-bar color is set only on API 21 and later, where Window.setStatusBarColor
        // exists. Color.parseColor throws IllegalArgumentException on a malformed stored color,
        // and the catch lets the screen still open with the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
        }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_product_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Same guard for the toolbar: a bad color string is logged and the theme colors stay. If
        // the background parse throws, the title color line is skipped as well.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Up navigation does not use the parent-activity mechanism: it stores 1 through
        // setCallServerMethods on the DigitalDukaan singleton and then finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigitalDukaan.getInstance().setCallServerMethods(1);
                finish();
            }
        });
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        init();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 234 is forwarded, and it must match the code used when permission was
        // requested. The catch also absorbs a NullPointerException when no fragment sits at
        // R.id.fragment, or a ClassCastException when it is not a ProductFragment.
        if (requestCode == 234) {
            ProductFragment productFragment = (ProductFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            try {
                productFragment.onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
            }
            catch (RuntimeException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after setContentView, or findViewById returns null. It hides the fab, so the click
     * listener set in onCreate cannot be reached while the fab is hidden, and it shows the
     * progress bar, which nothing in this class hides again.
     */
    private void init(){

        floatingActionButton = (FloatingActionButton)findViewById(R.id.fab);
        floatingActionButton.setVisibility(View.GONE);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        drawerCategoryRecyclerView = (RecyclerView)findViewById(R.id.expandableRecyclerView);

        }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }



    /**
     * Opens the start drawer for DRAWER_ACTION_OPEN. For DRAWER_ACTION_CLOSE it closes the drawer
     * only if it is already open, and any other string does nothing. A null action throws
     * NullPointerException from equals.
     */
    private void toggleDrawer(String action){
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(action.equals(DRAWER_ACTION_OPEN))
            drawerLayout.openDrawer(Gravity.START);
        else if(action.equals(DRAWER_ACTION_CLOSE) && drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);

    }


}
