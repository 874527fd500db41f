/*
 * Runs the main screen: one container view swaps fragments (email sign-in, home tabs, register,
 * settings and others) while this activity owns the toolbar, the floating button, the side drawer,
 * location lookup and a dialog that pages through a server list of apps. In onCreate it subscribes
 * to messaging topics, starts the location chain, asks the server for the app status and picks the
 * first fragment from the login flag and the launch extras. Location flows from Play Services
 * checks through permission callbacks to a settings check, a last-known fix, a reverse geocode,
 * and finally setLocation on whichever fragment is showing. Server replies from
 * CallToServerDataPost return through onResponse and onFailure, keyed by action id 1012 (status),
 * 1026 (app list pages) or 7878 (coins). Most fields are package-private state that these
 * callbacks and the inner ShowApps dialog read and write together, so their order matters.
 */
package com.meldadex.applopfeedapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.PermissionUtils;
import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.meldadexNewUi.fragment.NewUiMenuFragment;
import com.meldadex.applopfeedapp.adapters.AdminAppAdapter;
import com.meldadex.applopfeedapp.fragment.AppContentHomeFeaturesFragment;
import com.meldadex.applopfeedapp.fragment.EmailFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyAppSettingsFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyLopFragmentPost;
import com.meldadex.applopfeedapp.fragment.PermissionFragmentPost;
import com.meldadex.applopfeedapp.fragment.RegisterFragmentPost;
import com.meldadex.applopfeedapp.fragment.SplashScreenFragmentPost;
import com.meldadex.applopfeedapp.models.CheckAppStatusModel;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.CheckAppStatus;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.UtilsHelper;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * The implemented interfaces make this activity the target of several callbacks: GoogleApiClient
 * connection events, location updates, PermissionUtils results, rewarded video events and the
 * NetworkCallInterfacePost replies that every server call in this class sends back with its action
 * id.
 */
@SuppressWarnings("ALL")
public class MeldadexActivityPost extends AppCompatActivity implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, PermissionUtils.PermissionResultCallback,
        GoogleApiClient.OnConnectionFailedListener, RewardedVideoAdListener,
        NetworkCallInterfacePost {
    /**
     * Request code given to startResolutionForResult when location settings need changing;
     * onActivityResult matches it and calls getLocation again once the user accepts.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2000;
    /**
     * Request code for the Play Services error dialog shown by checkPlayServices; onActivityResult
     * has no case for it, so that result is only passed to the fragments.
     */
    private static final int PLAY_SERVICES_REQUEST = 1000;
    private static final int APP_REQUEST_CODE = 1001;
    AppBarLayout appBarLayout;
    ImageView language;
    FloatingActionButton floatingActionButton;
    BottomNavigationView navigation;
    /**
     * Set to the activity itself when the instance is built, so it is valid in every method and is
     * also used as the Context by the inner ShowApps dialog and its adapter.
     */
    private Context context = this;
    /**
     * Reassigned by onBackPressed, onActivityResult, changepage and the add button click, so it
     * holds the fragment most recently looked up there, which getAddress's catch blocks then read.
     */
    Fragment fragment;
    private Toolbar toolbar;
    TextView title;
    ImageView tv_header_title;
    ImageView addlop;
    Intent intent;
    ProgressBar progresbardynamiclink;
    /**
     * Created in ShowApps.onCreate and handed to AdminAppAdapter, so the adapter and onResponse
     * work on the same list; it has to exist before any 1026 reply is handled.
     */
    List<BusinessData> posts;
    String deepLinkName = null;
    String deepLinkEmail = null;
    String deepLinkMobile = null;
    String deepLinkUserId = null;
    String deepLinkPrice = null;
    String deepLinkPackageName = null;
    String deepLinkAppName = null;
    double latitude;
    double longitude;
    /**
     * Fine and coarse location, filled in onCreate before getLocationData passes them to
     * PermissionUtils.check_permission.
     */
    ArrayList<String> permissions = new ArrayList<>();
    GoogleApiClient mGoogleApiClient;
    /**
     * Only PermissionGranted sets this to true; until then getLocation returns without doing
     * anything.
     */
    boolean isPermissionGranted;
    private FusedLocationProviderClient mFusedLocationClient;
    PermissionUtils permissionUtils;
    private Location mLastLocation;
    TextView location;
    /**
     * Built in PermissionGranted right after connect() is called; onConnected reads it, and since
     * connection callbacks arrive later on the main thread, the request is already set by then.
     */
    LocationRequest mLocationRequest;
    InterstitialAd interstitialAd;
    PostModelPost postModel;
    /**
     * The app list dialog; hidedialog dismisses this instance, so it must have been created by
     * onCreate or onNewIntent first.
     */
    ShowApps showApps;
    public ProgressBar progress_bar;
    RelativeLayout scroll;
    /**
     * Raised in onCreate when the launch intent carries the share extra and consumed at the end of
     * onCreate, where it opens ShowApps once.
     */
    boolean isDialog = false;
    RewardedVideoAd mRewardedVideoAd;
    SwipeRefreshLayout swiperefresh;
    /**
     * Pagination guard for the dialog list: true while a page request is in flight or after the
     * server reports no next page, which stops onScrolled from asking again.
     */
    boolean isLoading = false;
    NewUiMenuFragment leftMenuFragment;
    public RecyclerView recyclerView;
    AdminAppAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last submitted search text, reused for later pages while searchapps is true.
     */
    String apps = "";
    /**
     * Chooses searchApp or getApps for the next page; a submit sets it and pull-to-refresh clears
     * it.
     */
    boolean searchapps = false;
    /**
     * One-based page number shared by getApps, searchApp, onResponse and onFailure; page 1 means
     * the list is rebuilt from scratch.
     */
    int page = 1;
    /**
     * Counts back presses while the home tabs fragment is showing; nothing in this class sets it
     * back to zero.
     */
    int finish = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_post);
        // The per-user topic is the user topic prefix string followed by the stored USER_ID, so
        // each signed-in user gets a topic of their own.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.subscribeToTopic_user) + AppSharedPreference.getPreferences(context, "USER_ID"));

        permissionUtils = new PermissionUtils(MeldadexActivityPost.this);
        // The permission list must be filled before getLocationData below, which hands it to
        // PermissionUtils.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Resets the stored bitmap flag to false each time the activity is created.
        AppSharedPreference.setBooleanPreferences(context, "bitmap", false);
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.subscribeToTopic_app));

        // Starts the location chain: Play Services check, then permission request, then the
        // GoogleApiClient and settings check inside PermissionGranted.
        getLocationData();
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingbutton);

        // An empty titlebg value keeps the default tint; otherwise the value must be a colour
        // string Color.parseColor accepts, such as #RRGGBB, or parsing throws.
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg"))));
        }

        progresbardynamiclink = (ProgressBar) this.findViewById(R.id.progresbardynamiclink);
        // SRC_IN replaces the colour of the indeterminate spinner with the tabgradient colour
        // while keeping its shape.
        progresbardynamiclink.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);

        addlop = (ImageView) this.findViewById(R.id.addlop);
        language = (ImageView) this.findViewById(R.id.language);

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        scroll = (RelativeLayout) findViewById(R.id.scroll);
        tv_header_title = (ImageView) findViewById(R.id.tv_header_title);
        title = (TextView) findViewById(R.id.title);

        // The add button hides the floating button, switches the toolbar to back-arrow mode and
        // opens either the register fragment or the settings fragment, but only when the register
        // fragment is not already in the container, so repeated taps do not stack duplicates.
        addlop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionButton.setVisibility(View.GONE);
                // toolbar is assigned further down in onCreate; this listener only reads it when
                // clicked, after onCreate has finished.
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
                toolbar.setTitle(R.string.mygotia);
                fragment = getSupportFragmentManager().findFragmentById(R.id.container);

                if (!(fragment instanceof RegisterFragmentPost)) {

                    // The stored payment flag decides the target: true opens registration, false
                    // opens settings with the profile argument set to user.
                    if (AppSharedPreference.getBooleanPreferences(context, "payment")) {
                        bringFragment(MeldadexActivityPost.this, new RegisterFragmentPost(), true, "RegisterFragmentPost");
                    } else {
                        MyAppSettingsFragmentPost fragment = new MyAppSettingsFragmentPost();
                        Bundle bundle = new Bundle();
                        bundle.putString("profile", "user");
                        fragment.setArguments(bundle);
                        bringFragment(MeldadexActivityPost.this, fragment, true, "MyAppSettingsFragmentPost");
                    }
                }
            }
        });


        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The toolbar must be set as the support action bar before the navigation listener and
        // icon below are applied to it.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // isFragment restores the header for the register and lop screens before onBackPressed
        // pops the stack, so the header is back in place when the previous fragment shows.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFragment();
                onBackPressed();
            }
        });

        // No back arrow on the first screen; the add button click and bringFragment set the arrow
        // later for inner screens.
        toolbar.setNavigationIcon(null);
        loadNavigationDrawer();

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeScreenAllTabsViewFragment fragment = (HomeScreenAllTabsViewFragment) getSupportFragmentManager().findFragmentByTag("HomeScreenAllTabsViewFragment");
                if (fragment != null && fragment.isVisible()) {
                    fragment.callScrollToTopOfTrending();
                }

            }
        });

        // Asynchronous: the reply arrives in onResponse under action id 1012 and is written to
        // shared preferences there.
        getStatusFromServer();

        // Signed-in users go to the home tabs; everyone else is reset to language id 1 in English
        // and sent to the email fragment.
        if (AppSharedPreference.getBooleanPreferences(MeldadexActivityPost.this, "IS_USER_LOGGED_IN")) {

            try {
                // If the intent has no extras, getExtras() returns null and getString throws; the
                // catch below then opens the home tabs, which is the usual plain-launch path.
                if (getIntent() != null) {
                    Log.d("datajkfsbv", getIntent().getExtras().getString("data"));
                    // A share launch opens the home tabs without a back-stack entry and raises
                    // isDialog so the app list dialog opens at the end of onCreate.
                    if (getIntent().getExtras().getString("data").equalsIgnoreCase("share")) {
                        Log.d("datafromyoutube", getIntent().getExtras().getString("data"));
                        bringFragment(MeldadexActivityPost.this, new HomeScreenAllTabsViewFragment(), false, "HomeScreenAllTabsViewFragment");
                        isDialog = true;
                    } else if (getIntent().getExtras().getString("fromyoutube").equalsIgnoreCase("yes")) {
                        HomeScreenAllTabsViewFragment fragment = new HomeScreenAllTabsViewFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("postvideo", "yes");
                        fragment.setArguments(bundle);
                        bringFragment(MeldadexActivityPost.this, fragment, false, "HomeScreenAllTabsViewFragment");
                    }

                }
            } catch (Exception e) {
                // Any failure reading the extras still leaves the user on the home tabs.
                bringFragment(MeldadexActivityPost.this, new HomeScreenAllTabsViewFragment(), false, "HomeScreenAllTabsViewFragment");
                e.printStackTrace();
            }
        } else {
            try {
                // Language id and name are written to preferences and to AppPreferencePost before
                // the email fragment is created, so it starts with id 1 in place.
                AppSharedPreference.setPreferences(MeldadexActivityPost.this, "languageid", "1");
                AppSharedPreference.setPreferences(MeldadexActivityPost.this, "language", getResources().getString(R.string.engilsh));
                AppPreferencePost.getInstance().setLocaleValue(MeldadexActivityPost.this, 1);
                AppPreferencePost.getInstance().setLocale(MeldadexActivityPost.this, 1);
                // The email screen goes on the back stack, so back from it pops the transaction
                // instead of finishing the activity at once.
                bringFragment(MeldadexActivityPost.this, new EmailFragmentPost(), true, "EmailFragmentPost");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Checked after the fragment transaction is queued so the dialog opens over the home tabs;
        // the flag is cleared first so it fires once per onCreate.
        if (isDialog) {
            isDialog = false;
            showApps = new ShowApps(context);
            showApps.show();
        }
    }

    /**
     * Puts the menu fragment into the left drawer frame and sizes that frame to three quarters of
     * the screen width; any failure is only logged.
     */
    protected void loadNavigationDrawer() {
        try {
            leftMenuFragment = new NewUiMenuFragment();

            // Multiplying before dividing keeps integer precision: 1080 px wide gives 1080 * 3 / 4
            // = 810 px.
            int width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            FrameLayout leftMenuFrame = (FrameLayout) findViewById(R.id.left_menu_frame);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftMenuFrame.getLayoutParams();
            params.width = width;
            leftMenuFrame.setLayoutParams(params);
            // Tagged NewUiMenuFragment so it can be found again by tag; replace drops any menu
            // fragment already in the frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.left_menu_frame, leftMenuFragment, "NewUiMenuFragment").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the given fragment into the container under the given tag and then adjusts the chrome
     * around it by fragment type. commit() only schedules the transaction, so findFragmentById
     * called straight after may still return the previous fragment.
     */
    public void bringFragment(AppCompatActivity activity,
                              Fragment fragment, boolean addFragstack, String name) {
        try {
            // With addFragstack true the replace is recorded with a null name, so back undoes it
            // and shows the previous fragment again; false replaces without a way back.
            if (addFragstack) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment,name).addToBackStack(null).commit();
            } else {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment,name).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every navigation hides the floating button; it only shows again if other code makes it
        // visible.
        floatingActionButton.setVisibility(View.GONE);

        // Splash and home tabs run full screen without the toolbar; the first matching instanceof
        // branch wins, so later branches for the same type are never reached.
        if (fragment instanceof SplashScreenFragmentPost) {
            toolbar.setVisibility(View.GONE);
            Log.d("languagefragment", "1");
        } else if (fragment instanceof HomeScreenAllTabsViewFragment) {
            toolbar.setVisibility(View.GONE);
            Log.d("languagefragment", "1");
        } else if (fragment instanceof MyLopFragmentPost) {
            toolbar.setVisibility(View.GONE);
            Log.d("languagefragment", "2");
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            try {
                // The lop title comes from the serializable post argument; missing arguments or a
                // null post throw, and the catch falls back to the generic title.
                postModel = (PostModelPost) fragment.getArguments().getSerializable("post");
                title.setText(postModel.getLopName());
            } catch (Exception e) {
                title.setText(getResources().getString(R.string.mygotia));
                e.printStackTrace();
            }

            language.setVisibility(View.GONE);
            addlop.setVisibility(View.GONE);
            tv_header_title.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A height of 0 collapses the app bar so only the toolbar and fragment content take
            // space.
            params.height = 0;
            toolbar.setBackgroundColor(getResources().getColor(R.color.tabgradient));
            toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
            appBarLayout.setLayoutParams(params);
        } else if (fragment instanceof RegisterFragmentPost) {
            Log.d("languagefragment", "2");
            title.setText(getResources().getString(R.string.mygotia));
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            language.setVisibility(View.GONE);
            addlop.setVisibility(View.GONE);
            tv_header_title.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            params.height = 0;
            appBarLayout.setLayoutParams(params);
        } else if (fragment instanceof HomeScreenAllTabsViewFragment) {
            Log.d("languagefragment", "2");
            title.setText(getResources().getString(R.string.mygotia));
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
            language.setVisibility(View.GONE);
            addlop.setVisibility(View.GONE);
            tv_header_title.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            params.height = 0;
            appBarLayout.setLayoutParams(params);
        } else {
            // Any other fragment type still gets the collapsed app bar.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            params.height = 0;
            appBarLayout.setLayoutParams(params);
        }

    }

    /**
     * On the home tabs the first back press is passed to the fragment and the second finishes the
     * activity; anywhere else the header is restored and the stack is popped.
     */
    @Override
    public void onBackPressed() {
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof HomeScreenAllTabsViewFragment) {
            toolbarLayout();

            Log.d("fragment", "applopactivitypost");
            // finish goes from 0 to 1 on the first press, so every later press on the home tabs
            // ends the activity.
            if (finish == 0) {
                ++finish;
                ((HomeScreenAllTabsViewFragment) fragment).onBackPressed();
            } else {
                fragment.getActivity().finish();
            }
        } else {

            // The header has to be restored before super.onBackPressed pops the fragment, while
            // the current fragment can still be read.
            isFragment();
            super.onBackPressed();

        }
    }

    /**
     * Looks up the fragment now in the container and, when there is one, lets updateActionBarTitle
     * restore the header for it.
     */
    public void isFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment != null) {
            updateActionBarTitle(fragment);

        }
    }

    /**
     * Only the register and lop fragments need the header restored; other types are left as they
     * are.
     */
    private void updateActionBarTitle(Fragment fragment) {
        if (fragment instanceof RegisterFragmentPost) {

            toolbarLayout();
        } else if (fragment instanceof MyLopFragmentPost) {
            toolbarLayout();
        }
    }

    /**
     * Keeps the app bar collapsed and shows the language and add buttons again after leaving an
     * inner screen.
     */
    public void toolbarLayout() {
        Log.d("register", "fragment");
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.height = 0;
        appBarLayout.setLayoutParams(params);
        language.setVisibility(View.VISIBLE);
        addlop.setVisibility(View.VISIBLE);
    }


    /**
     * Two routes: the listed request codes belong to fragments and are passed to the fragment in
     * the container, every other code goes to PermissionUtils, which then calls PermissionGranted,
     * PermissionDenied, PartialPermissionGranted or NeverAskAgain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 234 || requestCode == 900 || requestCode == 7676 || requestCode == 760 || requestCode == 124 || requestCode == 123
                || requestCode == 6666) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
            try {
                Log.d("permission", "true");
                Log.d("permission", "true1");
                // Matched by type in order; a fragment of any type not listed reaches the final
                // cast to RegisterFragmentPost, which throws a ClassCastException that the
                // RuntimeException catch logs.
                if (fragment instanceof PermissionFragmentPost) {
                    ((PermissionFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                } else if (fragment instanceof MyLopFragmentPost) {
                    ((MyLopFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                } else if (fragment instanceof HomeScreenAllTabsViewFragment) {
                    ((HomeScreenAllTabsViewFragment) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                } else if (fragment instanceof EmailFragmentPost) {
                    ((EmailFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                } else if (fragment instanceof AppContentHomeFeaturesFragment) {
                    ((AppContentHomeFeaturesFragment) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                } else {
                    ((RegisterFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        } else {
            // This path includes request code 1 from buildGoogleApiClient, which drives the
            // location chain.
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * Passes the flag to the home tabs fragment; with any other fragment in the container the call
     * does nothing.
     */
    public void hideFABViewPager(boolean status) {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);

        if (frag instanceof HomeScreenAllTabsViewFragment) {
            ((HomeScreenAllTabsViewFragment) frag).hideFABViewPager(status);
        }
    }

    /**
     * Detaching and re-attaching in one transaction makes the current fragment rebuild its view
     * while keeping the fragment instance.
     */
    public void remove() {

        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            FragmentTransaction fragTransaction = (getSupportFragmentManager()).beginTransaction();
            fragTransaction.detach(currentFragment);
            fragTransaction.attach(currentFragment);
            fragTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the current fragment without re-attaching it, so its view is torn down and the
     * container stays empty until another transaction adds one.
     */
    public void removeFragment() {
        Fragment currentFragment;
        try {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            FragmentTransaction fragTransaction = (getSupportFragmentManager()).beginTransaction();
            fragTransaction.detach(currentFragment);
            fragTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the value stored under the meldadex key as userid; the reply is handled by onResponse
     * with action id 1012.
     */
    private void getStatusFromServer() {
        CheckAppStatus checkAppStatus = new CheckAppStatus(this, this, 1012);
        final HashMap<String, String> param = new HashMap<>();
        UtilsHelper.printLog(this, "checkAppStatusModel : " + AppSharedPreference.getPreferences(this, "USER_APP_ID"));
        param.put("userid", AppSharedPreference.getPreferences(this, "meldadex"));
        checkAppStatus.getAppStatusFromServer(param);
    }

    @Override
    public void onResponse(Object response, int actionid) {

        switch (actionid) {
            case 1012:
                CheckAppStatusModel checkAppStatusModel = (CheckAppStatusModel) response;
                // Stored before the success check, so the success flag is updated even when the
                // reply reports failure.
                AppSharedPreference.setBooleanPreferences(context, "success", checkAppStatusModel.isAppLive());
                if (checkAppStatusModel.isSuccess()) {
                    UtilsHelper.printLog(this, " checkAppStatusModel.getAppId() : " + checkAppStatusModel.getAppId() + " checkAppStatusModel.getPackageName() : " + checkAppStatusModel.getPackageName() + " checkAppStatusModel.getAppStatus() : " + checkAppStatusModel.getAppStatus() + " checkAppStatusModel.getPaymentStatus() : " + checkAppStatusModel.getPaymentStatus() + " checkAppStatusModel.isAppLive() : " + checkAppStatusModel.isAppLive() + " checkAppStatusModel.getAppTypeName() : " + checkAppStatusModel.getAppTypeName() + " checkAppStatusModel.getAppTypeId() : " + checkAppStatusModel.getAppTypeId() + " checkAppStatusModel.getAppTypeText() : " + checkAppStatusModel.getAppTypeText() + " checkAppStatusModel.getAppTypeFields() : " + checkAppStatusModel.getAppTypeFields() + " checkAppStatusModel.getAppTypeAmount() : " + checkAppStatusModel.getAppTypeAmount() + " checkAppStatusModel.getWebsiteId() : " + checkAppStatusModel.getWebsiteId() + " checkAppStatusModel.isWebsiteExists() : " + checkAppStatusModel.isWebsiteExists() + " checkAppStatusModel.getWebsiteName() : " + checkAppStatusModel.getWebsiteName() + " checkAppStatusModel.isAppExists() : " + checkAppStatusModel.isAppExists());
                    if (checkAppStatusModel.isSuccess()) {
                        // String fields are written only when non-null, and boolean flags only
                        // when true, so a false in a later reply leaves an earlier stored true in
                        // place.
                        AppSharedPreference.setPreferences(context, "APP_NAME", checkAppStatusModel.getAppName());
                        if (checkAppStatusModel.getApp_url() != null) {
                            AppSharedPreference.setPreferences(context, "appurl", checkAppStatusModel.getApp_url());
                        }

                        if (checkAppStatusModel.getAppId() != null) {
                            AppSharedPreference.setPreferences(context, "USER_APP_ID", checkAppStatusModel.getAppId());
                        }
                        if (checkAppStatusModel.getPackageName() != null) {
                            AppSharedPreference.setPreferences(context, "USER_APP_PACKAGE_NAME", checkAppStatusModel.getPackageName());
                        }
                        if (checkAppStatusModel.getAppStatus() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_APP_STATE", checkAppStatusModel.getAppStatus());
                        }
                        if (checkAppStatusModel.getPaymentStatus() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_PAYMENT_STATUS", checkAppStatusModel.getPaymentStatus());
                        }
                        if (checkAppStatusModel.isAppLive()) {
                            AppSharedPreference.setBooleanPreferences(context, "APPSTATUS_APP_LIVE", checkAppStatusModel.isAppLive());
                        }
                        if (checkAppStatusModel.getDelivery_data() != null) {
                            AppSharedPreference.setPreferences(context, "deliverydate", checkAppStatusModel.getDelivery_data());
                        }
                        if (checkAppStatusModel.getAppTypeId() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_APP_TYPE_ID", checkAppStatusModel.getAppTypeId());
                        }
                        if (checkAppStatusModel.getAppTypeText() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_APP_TYPE_TEXT", checkAppStatusModel.getAppTypeText());
                        }
                        if (checkAppStatusModel.getAppTypeFields() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_APP_TYPE_FIELDS", checkAppStatusModel.getAppTypeFields());
                        }
                        if (checkAppStatusModel.getAppTypeAmount() != null) {
                            AppSharedPreference.setPreferences(context, "APPSTATUS_APP_TYPE_AMOUNT", checkAppStatusModel.getAppTypeAmount());
                        }
                        if (checkAppStatusModel.isWebsiteExists()) {
                            AppSharedPreference.setBooleanPreferences(context, "USER_WEBSITE_STATUS", checkAppStatusModel.isWebsiteExists());
                        }
                        if (checkAppStatusModel.getWebsiteId() != null) {
                            AppSharedPreference.setPreferences(context, "USER_WEBSITE_ID", checkAppStatusModel.getWebsiteId());
                        }
                        if (checkAppStatusModel.getWebsiteName() != null) {
                            AppSharedPreference.setPreferences(context, "USER_WEBSITE_URL", checkAppStatusModel.getWebsiteName());
                        }
                        if (checkAppStatusModel.isAppExists()) {
                            AppSharedPreference.setBooleanPreferences(context, "APPSTATUS_APP_IS_EXIST", checkAppStatusModel.isAppExists());
                        }
                        if (checkAppStatusModel.isCategoryDataEntered()) {
                            AppSharedPreference.setBooleanPreferences(context, "APPSTATUS_APP_CATEGORY_DATA_ENTERED", checkAppStatusModel.isCategoryDataEntered());
                        }
                        UtilsHelper.printLog(this, " checkAppStatusModel : AppSharedPreference.getAppId() : " + AppSharedPreference.getPreferences(this, "USER_APP_ID") + " checkAppStatusModel : AppSharedPreference.getPackageName() : " + AppSharedPreference.getPreferences(this, "USER_APP_PACKAGE_NAME") + " checkAppStatusModel : AppSharedPreference.getAppStatus() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_STATE") + " checkAppStatusModel : AppSharedPreference.getPaymentStatus() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_PAYMENT_STATUS") + " checkAppStatusModel : AppSharedPreference.isAppLive() : " + AppSharedPreference.getBooleanPreferences(this, "APPSTATUS_APP_LIVE") + " checkAppStatusModel : AppSharedPreference.getAppTypeName() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_TYPE_NAME") + " checkAppStatusModel : AppSharedPreference.getAppTypeId() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_TYPE_ID") + " checkAppStatusModel : AppSharedPreference.getAppTypeText() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_TYPE_TEXT") + " checkAppStatusModel : AppSharedPreference.getAppTypeFields() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_TYPE_FIELDS") + " checkAppStatusModel : AppSharedPreference.getAppTypeAmount() : " + AppSharedPreference.getPreferences(this, "APPSTATUS_APP_TYPE_AMOUNT") + " checkAppStatusModel : AppSharedPreference.isWebsiteExists() : " + AppSharedPreference.getBooleanPreferences(this, "USER_WEBSITE_STATUS") + " checkAppStatusModel : AppSharedPreference.getWebsiteId() : " + AppSharedPreference.getPreferences(this, "USER_WEBSITE_ID") + " checkAppStatusModel : AppSharedPreference.getWebsiteName() : " + AppSharedPreference.getPreferences(this, "USER_WEBSITE_URL") + " checkAppStatusModel : AppSharedPreference.isAppExists() : " + AppSharedPreference.getBooleanPreferences(this, "APPSTATUS_APP_IS_EXIST"));
                    }
                }
                break;

            // Page reply for the dialog list, shared by getApps and searchApp.
            case 1026:
                // Stops the pull-to-refresh spinner whatever the reply contains.
                swiperefresh.setRefreshing(false);
                NearbyBusinessModel nearbyBusinessModel = (NearbyBusinessModel) response;

                try {
                // A null model or an empty page only hides the progress bar; isLoading keeps its
                // true value, so scrolling does not ask for more pages.
                if (nearbyBusinessModel != null && nearbyBusinessModel.getData().size() > 0) {
                        // A first page replaces the list, so a refresh or a new search never shows
                        // stale rows.
                        if (page == 1) {
                            posts.clear();
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        progress_bar.setVisibility(View.GONE);
                    if (page == 1) {
                        // Page 1 starts with a row built from the stored lop name, about text and
                        // profile icon, with empty place id and package name.
                        BusinessData data = new BusinessData();
                        data.setLop_name(AppSharedPreference.getPreferences(context, "lopname"));
                        data.setAbout_lop(AppSharedPreference.getPreferences(context, "about"));
                        data.setIcon(AppSharedPreference.getPreferences(context, "profile_icon"));
                        data.setPlaceid("");
                        data.setPackageName("");
                        posts.add(data);

                        // Removes the first row whose lop id equals the stored USER_ID; the break
                        // stops the loop at once, so the index shift caused by remove cannot skip
                        // or revisit a row.
                        for (int i = 0; i < nearbyBusinessModel.getData().size(); i++) {
                            if (AppSharedPreference.getPreferences(context, "USER_ID").equalsIgnoreCase(nearbyBusinessModel.getData().get(i).getLop_id())) {
                                nearbyBusinessModel.getData().remove(i);
                                break;
                            }
                        }
                    }


                        // Rows are appended after the current end; with 21 rows and 20 new ones,
                        // notifyItemRangeInserted(21, 20) redraws just the new range, while page 1
                        // redraws the whole list.
                        int start = posts.size();
                        posts.addAll(nearbyBusinessModel.getData());
                        if (page == 1) {
                            postAdapter.notifyDataSetChanged();
                        } else {
                        postAdapter.notifyItemRangeInserted(start, nearbyBusinessModel.getData().size());
                        }

                    // isLoading is set to the opposite of hasNext: more pages unlock the scroll
                    // listener, the last page keeps it locked.
                    AppSharedPreference.setBooleanPreferences(context, "loading", nearbyBusinessModel.getHasNext());
                    if (nearbyBusinessModel.getHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                } else {
                    progress_bar.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                    // Any failure while applying the page still hides the progress bar so the
                    // dialog does not spin forever.
                    progress_bar.setVisibility(View.GONE);
                e.printStackTrace();
            }

                break;

            // Reply to the coins request from addCoins; a success is only logged.
            case 7878:
                ServerResponsePost profileResponse = (ServerResponsePost) response;
                if (profileResponse.isSuccess()) {
                    Log.d("success", "true");
                }
                break;
        }
    }


    /**
     * Only list requests are handled: the page number steps back and the lock is released, so the
     * next scroll asks for the same page again; page 1 is never lowered.
     */
    @Override
    public void onFailure(Object response, int type) {
        if (type == 1026) {
            swiperefresh.setRefreshing(false);
            // If page 3 fails, page returns to 2 and the next scroll to the end requests 3 again.
            if (page > 1) {
                page = page - 1;
            }
            isLoading = false;
        }
    }

    /**
     * Each time the activity resumes the app cache directory is deleted; any error is logged and
     * does not stop the resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            clearApplicationData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Walks the app data directory, the parent of getCacheDir(), and deletes only the entry named
     * cache; lib and everything else stay.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    if (fileName.equals("cache")) {
                        deleteDir(new File(applicationDirectory, fileName));
                        Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");
                    }
                }
            }
        }
    }

    /**
     * Deletes a file or a directory tree depth first, since a directory can only be removed once
     * it is empty. Returns false as soon as any child cannot be deleted, leaving the rest in
     * place.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Both drawer methods look up the drawer layout on each call and open or close the drawer on
     * the start edge.
     */
    public void closeDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    public void showDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    }

    public void loadAd() {
    }

    /**
     * Shows the rewarded video only once it has finished loading; otherwise the call does nothing.
     */
    public void loadAdReward() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-fixable problem shows the Play
     * Services dialog with PLAY_SERVICES_REQUEST, any other code shows a toast; both return false,
     * which stops the location chain.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_REQUEST).show();
            } else {
                Toast.makeText(context, "This device is not supported.", Toast.LENGTH_LONG)
                        .show();

            }
            return false;
        }
        return true;
    }


    /**
     * Only asks PermissionUtils for the location permissions with request code 1; the
     * GoogleApiClient itself is built in PermissionGranted once they are granted.
     */
    protected synchronized void buildGoogleApiClient() {
        permissionUtils.check_permission(permissions, "Need GPS permission for getting your location", 1);

    }

    /**
     * Entry point of the location chain once permissions are granted: connects the client, builds
     * the location request and checks the device location settings.
     */
    @Override
    public void PermissionGranted(int request_code) {
        Log.i("PERMISSION", "GRANTED");
        isPermissionGranted = true;

        // The client is built once and reused; connect() runs on every grant.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();

        mLocationRequest = new LocationRequest();
        // Updates every 10000 ms, but no faster than every 5000 ms when another app is already
        // getting fixes, at high accuracy.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // The settings check runs asynchronously; its callback either reads a location now or asks
        // the user to change settings, with the answer coming back in onActivityResult.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. Show the user a dialog
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(MeldadexActivityPost.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            //failed to show
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    /**
     * Results go to the fragment in the container first; the activity then handles only its own
     * location settings request code.
     */
    @DebugLog
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("datacode", "" + requestCode);
        Log.d("datacode", "" + resultCode);
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // The email fragment takes the result and the method returns early, so the settings
        // request code is not handled while that fragment is showing.
        if (fragment instanceof EmailFragmentPost) {
            Log.d("onactivityresult", "1001");
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        } else if (fragment instanceof HomeScreenAllTabsViewFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);

        }
        // Only RESULT_OK for the settings request retries getLocation; a refusal leaves no
        // location read.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getLocation();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Location updates are removed only while connected, because the fused API needs a connected
     * client; the client is then disconnected and the reference cleared.
     */
    @DebugLog
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = null;
    }

    /**
     * Reads the last known location, stores latitude and longitude as strings in preferences and
     * reverse geocodes them. Does nothing before permission is granted; a null last location
     * stores nothing.
     */
    private void getLocation() {

        if (isPermissionGranted) {

            try {
                // Above API 22 the last location is read at once through the connected
                // GoogleApiClient; older versions ask FusedLocationProviderClient and get the
                // result later in a callback.
                if (Build.VERSION.SDK_INT > 22) {// Marshmallow and above
                    try {
                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                                mGoogleApiClient);
                        if (mLastLocation != null) {
                            AppSharedPreference.setPreferences(context, "latitude", String.valueOf(mLastLocation.getLatitude()));
                            AppSharedPreference.setPreferences(context, "longitude", String.valueOf(mLastLocation.getLongitude()));
                            getAddress(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {

                    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

                    // The listener is tied to this activity, so it is removed when the activity
                    // stops and no late result touches a finished screen.
                    mFusedLocationClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                mLastLocation = task.getResult();
                                AppSharedPreference.setPreferences(context, "latitude", String.valueOf(mLastLocation.getLatitude()));
                                AppSharedPreference.setPreferences(context, "longitude", String.valueOf(mLastLocation.getLongitude()));

                                Log.d("Claim", mLastLocation.getLatitude() + "+" + mLastLocation.getLongitude());
                                getAddress(mLastLocation.getLatitude(), mLastLocation.getLongitude());

                            } else {
                                Log.d("Claim", "getLastLocation:exception", task.getException());

                            }
                        }
                    });
                }

            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs; with a partial grant isPermissionGranted stays false, so getLocation never runs.
     */
    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");

    }

    /**
     * Clears the location text on the home tabs or register fragment; with any other fragment the
     * cast throws and is only logged.
     */
    @Override
    public void PermissionDenied(int request_code) {
        try {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment instanceof HomeScreenAllTabsViewFragment) {
                ((HomeScreenAllTabsViewFragment) currentFragment).setLocation("", "");

            } else {
                ((RegisterFragmentPost) currentFragment).setLocation("", "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("PERMISSION", "DENIED");
    }

    /**
     * Only logs; no location is requested again.
     */
    @Override
    public void NeverAskAgain(int request_code) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i("HomeActivity", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    /**
     * Starts periodic updates with mLocationRequest once connected; onLocationChanged ignores
     * them, so stored values change only through getLocation.
     */
    @Override
    public void onConnected(Bundle arg0) {
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Reconnects at once after a suspension; onConnected then requests updates again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Runs buildGoogleApiClient only when checkPlayServices returns true; without Play Services no
     * location is requested at all.
     */
    public void getLocationData() {
        if (checkPlayServices()) {
            // Building the GoogleApi client
            buildGoogleApiClient();
        }

    }

    /**
     * Returns the first geocoder match for the point, or null when lookup fails or finds nothing;
     * in that case the current fragment's location is cleared as well.
     */
    public Address getLocationAddress(double lat, double lng) {
        // The Indian English locale sets the language and format of the address text returned.
        Locale locale = new Locale("en", "IN");
        Geocoder geocoder = new Geocoder(this, locale);
        try {
            // maxResults of 1; an empty list makes get(0) throw IndexOutOfBoundsException, which
            // takes the catch path and returns null.
            List<Address> listAddresses = geocoder.getFromLocation(lat, lng, 1);

            return listAddresses.get(0);
        } catch (Exception e) {
            try {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (currentFragment instanceof HomeScreenAllTabsViewFragment) {
                    ((HomeScreenAllTabsViewFragment) currentFragment).setLocation("", "");

                } else {
                    ((RegisterFragmentPost) currentFragment).setLocation("", "");

                }
            } catch (Exception ed) {
                ed.printStackTrace();
            }
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns a point into city and state and passes them to the fragment in the container; only
     * city, state and the coordinates leave this method.
     */
    public void getAddress(double lattitude, double longitude) {
        Address address = getLocationAddress(lattitude, longitude);
        if (address != null) {
            try {
                String fetchedAddress = address.getAddressLine(0);
                String locationAddress = address.getAddressLine(1);
                String locationCity = address.getLocality();

                String locationState = address.getAdminArea();

                String locationCountry = address.getCountryName();

                String locationCode = address.getPostalCode();

                try {
                    // The state is stored before the fragment lookup, so it is saved even if
                    // passing it to a fragment fails.
                    AppSharedPreference.setPreferences(context, "CURRENT_LOCATION_STATE", "" + locationState);
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    // The home tabs receive city, state and the coordinates as strings; the
                    // register fragment receives city and state; any other fragment receives
                    // nothing.
                    if (currentFragment instanceof HomeScreenAllTabsViewFragment) {
                        ((HomeScreenAllTabsViewFragment) currentFragment).setLocation(locationCity, locationState);
                        ((HomeScreenAllTabsViewFragment) currentFragment).setLocationLatLng(String.valueOf(lattitude), String.valueOf(longitude));

                    } else if (currentFragment instanceof RegisterFragmentPost) {
                        ((RegisterFragmentPost) currentFragment).setLocation(locationCity, locationState);

                    }
                } catch (Exception e) {
                    // The catch reads the fragment field, set by the last lookup elsewhere, not
                    // the current fragment found above.
                    if (fragment instanceof RegisterFragmentPost) {
                        ((RegisterFragmentPost) fragment).setLocation("", "");
                    }

                    e.printStackTrace();
                }

            } catch (Exception e) {
                if (fragment instanceof RegisterFragmentPost) {
                    ((RegisterFragmentPost) fragment).setLocation("", "");
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once the list has scrolled back to the top, to hide the floating button.
     */
    public void hideFabButtonAfterScrollToTop() {
        floatingActionButton.setVisibility(View.GONE);
    }

    /**
     * Passes the tab position to the home tabs fragment when it is in the container; otherwise the
     * call does nothing.
     */
    public void changepage(int position) {
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof HomeScreenAllTabsViewFragment) {
            ((HomeScreenAllTabsViewFragment) fragment).setViewPager(position);

        }

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The reward amount is sent to the server by addCoins, whose reply comes back as action id
        // 7878.
        addCoins(reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Posts the amount with the user id as a header to a client built for a separate base URL; the
     * reply arrives in onResponse under 7878.
     */
    private void addCoins(int amount) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("user_id", AppSharedPreference.getPreferences(context, "USER_ID"));


        HashMap<String, String> body = new HashMap<>();
        body.put("amount", String.valueOf(amount));

        String BASE_URL = "http://backend.example/";

        // getChangedBaseUrlClient builds the client for the given base URL, while getApps and
        // searchApp use the default client.
        Call<ServerResponsePost> addCoins = RestHttpApiClientPost.getChangedBaseUrlClient(BASE_URL).create(ApiInterfacePost.class).postCoins(headers, body);

        // Executing the call
        CallToServerDataPost callToServerData = new CallToServerDataPost(this, this, 7878);
        callToServerData.callToServerData(addCoins);


    }

    /**
     * Dismisses the app list dialog; showApps must already have been created.
     */
    public void hidedialog() {
        showApps.dismiss();
    }

    /**
     * The dialog works on the activity's fields directly: posts, postAdapter, recyclerView,
     * progress_bar, swiperefresh, page, isLoading, apps and searchapps, so onResponse and
     * onFailure update what it shows.
     */
    public class ShowApps extends Dialog {
        public Dialog d;
        SearchView searchview;
        public ShowApps(@NonNull Context context) {
            super(context);
         }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_applopapps);

            // A new list on each dialog creation replaces the previous one, and the adapter built
            // below is bound to this new list.
            posts=new ArrayList<>();

            recyclerView = findViewById(R.id.recycler);
            searchview = findViewById(R.id.searchview);
            // A submitted query clears the list, stores the text, resets to page 1 and searches;
            // returning false leaves SearchView's default submit handling in place.
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchapps=true;
                    posts.clear();
                    postAdapter.notifyDataSetChanged();
                    apps=query;
                    page=1;
                    searchApp(query,page);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            // These views are read by onResponse and onFailure, so they must be set before the
            // first page reply arrives.
            swiperefresh=findViewById(R.id.swiperefresh);
            progress_bar = findViewById(R.id.progress_bar);
            // The adapter gets the shared posts list, so every change to posts has to be followed
            // by a notify call to keep them in step.
            postAdapter = new AdminAppAdapter(context, posts, null,true);
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setAdapter(postAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(true);

            // Infinite scrolling: when scrolling down with no request pending and the last row
            // fully visible, the next page is requested and the lock is set until the reply.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // load the next page once the last item is fully visible
                    if (dy > 0 && isLoading == false) {
                        // With 21 rows the last index is 20, so the request fires once
                        // findLastCompletelyVisibleItemPosition returns 20.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                            page = page + 1;
                            isLoading = true;
                            // While a search is active, later pages continue that search with the
                            // stored query instead of the plain list.
                            if(searchapps){
                                searchApp(apps,page);
                            }else{
                                getApps(page);
                            }

                        }
                    }
                }
            });

            // Pull-to-refresh leaves search mode and reloads the plain list from page 1; the
            // spinner stops in onResponse or onFailure.
            swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    searchapps = false;
                    posts.clear();
                    postAdapter.notifyDataSetChanged();
                    page = 1;
                    getApps(page);
                }
            });

            // The first page loads as soon as the dialog is created; page keeps its current value,
            // which is 1 only for the first dialog.
            getApps(1);


        }
    }

    /**
     * Requests one page of the plain app list with the stored USER_ID header; the reply comes back
     * as action id 1026, the same as searchApp.
     */
    private void getApps(int page) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(context, "USER_ID"));

        Call<NearbyBusinessModel> adminStatus = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getAdminPost(headers,String.valueOf(page));

        // Executing the call
        CallToServerDataPost callToServerData = new CallToServerDataPost(context, this, 1026);
        callToServerData.callToServerData(adminStatus);
    }

    /**
     * An activity that is already running gets share intents here and opens a new app list dialog;
     * any other intent, or one without extras, is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if (intent.getExtras().getString("data").equalsIgnoreCase("share")) {
                Log.d("datafromyoutube", intent.getExtras().getString("data"));
                showApps = new ShowApps(context);
                showApps.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests one page of search results with the stored USER_ID header; the progress bar shows
     * only for page 1, so later pages load quietly below the list.
     */
    private void searchApp(String search, int page){

       if(page==1){
           progress_bar.setVisibility(View.VISIBLE);
       }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(context, "USER_ID"));

        Call<NearbyBusinessModel> adminStatus = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getApps(headers,search,String.valueOf(page));

        // Executing the call
        CallToServerDataPost callToServerData = new CallToServerDataPost(context, this, 1026);
        callToServerData.callToServerData(adminStatus);
    }

    /**
     * Looks the home tabs up by the tag bringFragment gave them and forwards the index only while
     * they are visible.
     */
    public void changeCurrentViewPagerItem(int i) {
        HomeScreenAllTabsViewFragment fragment = (HomeScreenAllTabsViewFragment) getSupportFragmentManager().findFragmentByTag("HomeScreenAllTabsViewFragment");
        if (fragment != null && fragment.isVisible()) {
            fragment.changeCurrentViewPagerItem(i);
        }
    }

    /**
     * Restarts the activity with its own launch intent; overridePendingTransition(0, 0) around
     * finish() and FLAG_ACTIVITY_NO_ANIMATION stop both the closing and opening animations, so the
     * reload looks instant.
     */
    public void reLoadRefreshCurrentActivity() {
        Intent currentIntent = getIntent();
        overridePendingTransition(0, 0);
        currentIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);

        startActivity(currentIntent);
    }

}
