/*
 * Hosts the home screen: a toolbar, a tab strip and a view pager whose pages are built from a feed
 * fetched at start-up, plus a floating button that opens a chooser for new posts. Once the view
 * exists, init wires the header actions, saves theme colors to preferences and starts the feed
 * call. onResponse and onFailure receive server replies keyed by request codes, and for the feed
 * they build the tabs. Public methods take back presses, permission results and location fixes and
 * pass them on to whichever pager page is showing, found by its tag. NewPostDialog launches
 * gallery, camera or video intents, and onActivityResult sends each successful result to
 * UpdatesActivityPost with a "select" extra naming its kind, while the dialog and isLocation flags
 * decide where permission results go and whether a location fix is posted.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.SplashActivity;
import com.meldadex.meldadexNewUi.models.RssFeedResponse;
import com.meldadex.meldadexNewUi.viewpager.HomeScreenViewPager;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.ContactUs;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.dynamicviewpager.DukaanFragment;
import com.meldadex.applopfeedapp.NotificationActivity;
import com.meldadex.applopfeedapp.fragment.CreateAppFragment;
import com.meldadex.applopfeedapp.fragment.OffersFragmentPost;
import com.meldadex.applopfeedapp.fragment.TrendingFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.UpdatesActivityFragment;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.settings.LanguageActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost so CallToServerDataPost can deliver each reply to onResponse
 * or onFailure together with the integer code passed to its constructor.
 */
public class HomeScreenAllTabsViewFragment extends Fragment implements NetworkCallInterfacePost {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a fragment
     * that comes back from the back stack reuses the same view tree.
     */
    View mView;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; several handlers
     * also cast it to MeldadexActivityPost.
     */
    private Activity mActivity;

    @BindView(R.id.sliding_tabs)
    protected TabLayout tabLayout;

    @BindView(R.id.viewpager)
    protected ViewPager viewpager;

    @BindView(R.id.toolbar_header)
    protected Toolbar toolbar_header;

    @BindView(R.id.fab_for_add_post)
    protected FloatingActionButton fab_for_add_post;
    /**
     * Replaced by a new adapter each time setTabLayoutInViewPager runs, and null until the feed
     * reply arrives.
     */
    HomeScreenViewPager mHomeScreenViewPager;

    @BindView(R.id.language)
    protected ImageView language;

    @BindView(R.id.progress_bar_for_view_pager)
    protected ProgressBar progress_bar_for_view_pager;

    @BindView(R.id.header_title)
    protected TextView header_title;

    @BindView(R.id.meldadex_logo)
    protected ImageView meldadex_logo;

    @BindView(R.id.meldadex_new_logo)
    protected ImageView meldadex_new_logo;

    @BindView(R.id.meldadex_menu_icon)
    protected ImageView meldadex_menu_icon;

    @BindView(R.id.settinglayout)
    protected LinearLayout settinglayout;


    /**
     * Scratch holder for the last page looked up by tag. Each method that uses it reassigns it
     * first, so its value means nothing between calls.
     */
    Fragment fragmentpage;
    /**
     * Decides where permission results go: while true they are read by this fragment for the post
     * dialog, otherwise they are passed to the current pager page.
     */
    boolean dialog = false;
    /**
     * While true, every fix passed to setLocationLatLng is also posted to the server. Only the Yes
     * button of the 5643 dialog sets it, and a successful 4876 reply or a successful 5643 reply
     * clears it.
     */
    boolean isLocation = false;
    /**
     * Set true by the record and pick-video options of NewPostDialog and false by the image
     * options.
     */
    boolean selectvideo = true;

    /**
     * Request codes for the image picker (123) and camera (122); onActivityResult tells the
     * results apart by these values.
     */
    int REQUEST_CAMERA = 122, SELECT_FILE = 123;
    /**
     * Absolute path of the file createImageFile made for the last camera capture; empty until
     * then, and sent as "currentpath" once the camera returns RESULT_OK.
     */
    String mCurrentPhotoPath = "";
    /**
     * Request code for the video picker, distinct from the other three so onActivityResult can
     * branch on it.
     */
    private static final int SELECT_VIDEO = 4345;
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    public HomeScreenAllTabsViewFragment() {
        // Required empty public constructor
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException here means the fragment was attached to a non-Activity context.
        mActivity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (mView == null)
            mView = inflater.inflate(R.layout.fragment_home_screen_all_tabs_view_fragment, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }


    /**
     * Runs once per view creation. It puts the header in its home-screen state, hooks the menu,
     * language and settings buttons, saves theme colors, then starts the feed request whose reply
     * builds the tabs. Because this runs on every onViewCreated, returning to the fragment fetches
     * the feed again and replaces the adapter.
     */
    private void init(View view) {
        settinglayout.setVisibility(View.VISIBLE);
        meldadex_logo.setVisibility(View.VISIBLE);
        meldadex_menu_icon.setVisibility(View.VISIBLE);
        meldadex_new_logo.setVisibility(View.GONE);
        header_title.setText("Meldadex Locals");

        // The drawer belongs to the host, so a tap only works when the host is a
        // MeldadexActivityPost; any other host throws ClassCastException here.
        meldadex_menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeldadexActivityPost) mActivity).showDrawer();
            }
        });

        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, LanguageActivity.class));
            }
        });

        setAppColors();

        getdataFromServer();

        settinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopup(settinglayout);
            }
        });


        fab_for_add_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "RANDOM_LOP_NAME" flag picks the path. When it is false, "useridcreate" is
                // blanked and the post chooser opens; when it is true, the user is sent to
                // AppFeaturesActivityPost with the "Update Profile" guide instead.
                if (!AppSharedPreference.getBooleanPreferences(mActivity, "RANDOM_LOP_NAME")) {
                    AppSharedPreference.setPreferences(getActivity(), "useridcreate", "");
                    // Kept in newPostDialog so onActivityResult can dismiss it when a picker or
                    // the camera returns.
                    newPostDialog = new NewPostDialog(getActivity());
                    newPostDialog.show();
                } else {

                    Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
                    intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Update Profile");
                    mActivity.startActivity(intent);
                }


            }
        });
    }

    /**
     * Starts the feed request. The FAB is hidden and the spinner shown until onResponse or
     * onFailure with code 4223 reverses both. The first map carries the stored user id, the second
     * the app's package name.
     */
    private void getdataFromServer() {
        fab_for_add_post.setVisibility(View.GONE);
        progress_bar_for_view_pager.setVisibility(View.VISIBLE);
        HashMap<String, String> query = new HashMap<>();
        query.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("package_name", mActivity.getApplicationContext().getPackageName());
        Call<RssFeedResponse> mRssFeedResponseCall = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getRSSFeeds(query, hashMap);
        new CallToServerDataPost(getActivity(), this, 4223).callToServerData(mRssFeedResponseCall);
    }


    /**
     * Saves five theme colors as "#rrggbb" strings. Masking with 0x00ffffff drops the alpha byte,
     * so a color 0xFF3F51B5 becomes 0x3F51B5 and is stored as "#3f51b5".
     */
    private void setAppColors() {

        AppSharedPreference.setPreferences(getActivity(), "colorprimary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimary) & 0x00ffffff));
        AppSharedPreference.setPreferences(getActivity(), "colorsecondary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark) & 0x00ffffff));
        AppSharedPreference.setPreferences(getActivity(), "homebg", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.white_pure) & 0x00ffffff));
        AppSharedPreference.setPreferences(getActivity(), "titlecolor", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.white_pure) & 0x00ffffff));
        AppSharedPreference.setPreferences(getActivity(), "titlebg", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark) & 0x00ffffff));


    }


    /**
     * Scrolls the Trending page to the top. It does nothing when the current page is not a visible
     * TrendingFragmentPost or has not been created yet.
     */
    public void callScrollToTopOfTrending() {
        Log.d("scroll", "yes");
        // Finds the page at the current position through the "android:switcher:<view
        // id>:<position>" tag form that FragmentPagerAdapter gives its pages; the lookup returns
        // null when no child fragment carries that tag.
        fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());
        if (fragmentpage != null && fragmentpage.isVisible()) {
            if (fragmentpage instanceof TrendingFragmentPost) {
                Log.d("scroll", "yesdone");
                ((TrendingFragmentPost) fragmentpage).scrollToTop();
            }
        }
    }

    /**
     * Back handling: on the Trending page the whole host activity finishes. On any other page, or
     * when no page is found, the pager jumps back to position 0 instead.
     */
    public void onBackPressed() {
        Log.d("fragment", "myapp");
        fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());

        Log.d("fragment", "permissiontrending");
        if (fragmentpage instanceof TrendingFragmentPost) {
            fragmentpage.getActivity().finish();
        } else
            viewpager.setCurrentItem(0);

    }

    /**
     * Routes a permission result. While the post dialog is open the result is read here; otherwise
     * it goes to the current page when that page is a TrendingFragmentPost or
     * UpdatesActivityFragment, and any other page gets nothing.
     */
    public void onRequestPermissionsResultFragment(int requestCode, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {

        // The dialog flag is set in the dialog's onCreate and cleared whenever the dialog is
        // dismissed, and again in onActivityResult.
        if (dialog) {
            switch (requestCode) {
                case 123:
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        Log.d("checkpermission", "onRequestPermissionsResult: false");

                    }
                    break;
                case 124:

                    if (grantResults.length > 0) {
                        int cameraPermission = grantResults[0];
                    }
                    break;
            }
        } else {
            fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());
            if (fragmentpage instanceof TrendingFragmentPost) {
                ((TrendingFragmentPost) fragmentpage).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);


            } else if (fragmentpage instanceof UpdatesActivityFragment) {
                ((UpdatesActivityFragment) fragmentpage).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * An empty city is not stored. It makes the offers page reload with the default
     * "Meldadex Locals India" query instead. A null city would throw here.
     */
    public void setLocation(String city, String state) {
        if (!city.equalsIgnoreCase("")) {
            // Saved under "loctiontext" before any page is told, and saved even when the current
            // page is not a CreateAppFragment.
            AppSharedPreference.setPreferences(getActivity(), "loctiontext", city);
            fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());
            if (fragmentpage instanceof CreateAppFragment) {
                ((CreateAppFragment) fragmentpage).setLocation(city, state);
            }
        } else {
            fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());

            if (fragmentpage instanceof OffersFragmentPost) {
                ((OffersFragmentPost) fragmentpage).getFeaturedAppsFromServer("Meldadex Locals India");
            }
        }
    }

    /**
     * Handles a location fix. It is posted to the server only while isLocation is set; separately,
     * a current page that is a DukaanFragment loads businesses near the same coordinates.
     */
    public void setLocationLatLng(String lat, String lng) {
        fragmentpage = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());
        if (isLocation) {
            postLatLng(lat, lng);
        }

        if (fragmentpage instanceof DukaanFragment) {
            ((DukaanFragment) fragmentpage).getNearbyBusiness(lat, lng);
        }
    }

    /**
     * Posts the coordinates with the stored mobile number through a client built for a different
     * base URL than the feed client; the reply comes back as code 4876.
     */
    private void postLatLng(String lat, String lng) {


        // Hides the keyboard first. getCurrentFocus returns null when no view has focus, and the
        // resulting exception is caught and logged so the post still goes out.
        try {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("latitude", lat);
        hashMap.put("longitude", lng);
        hashMap.put("mobile", AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
        Call<LoginResponsePost> call;
        call = RestHttpApiClientPost.getChangedBaseUrlClient("https://locals-api.example/").create(ApiInterfacePost.class).postdata(hashMap);

        //call to location Api to post latitude and longitude to server
        new CallToServerDataPost(getActivity(), this, 4876).callToServerData(call);
    }

    /**
     * Branches on the code given to CallToServerDataPost: 4223 is the feed, 4876 the location
     * post, and a failed 5643 reply asks the user about sharing location.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        switch (requestCode) {
            case 4223: {
                progress_bar_for_view_pager.setVisibility(View.GONE);
                fab_for_add_post.setVisibility(View.VISIBLE);

                RssFeedResponse mRssFeedResponse = (RssFeedResponse) response;

                // Each ad value is saved only when present and non-empty, so a reply with a blank
                // field leaves the value saved earlier in place.
                if (mRssFeedResponse != null && mRssFeedResponse.getAdsBanner() != null) {
                    if (mRssFeedResponse.getAdsBanner().getGoogleAdsBanner() != null && !mRssFeedResponse.getAdsBanner().getGoogleAdsBanner().equalsIgnoreCase("")) {
                        AppSharedPreference.setPreferences(mActivity, "GOOGLE_ADS_BANNERS", "" + mRssFeedResponse.getAdsBanner().getGoogleAdsBanner());
                    }

                    if (mRssFeedResponse.getAdsBanner().getGoogleAdsSpalshInterstitial() != null && !mRssFeedResponse.getAdsBanner().getGoogleAdsSpalshInterstitial().equalsIgnoreCase("")) {
                        AppSharedPreference.setPreferences(mActivity, "GOOGLE_ADS_INTERSTITIAL", "" + mRssFeedResponse.getAdsBanner().getGoogleAdsSpalshInterstitial());
                    }
                }
                // Tabs come from the feed only when the reply succeeded and holds at least one
                // item; a null, failed or empty reply builds the four fixed tabs instead.
                if (mRssFeedResponse != null && mRssFeedResponse.isSuccess() && mRssFeedResponse.getData() != null && mRssFeedResponse.getData().size() > 0) {


                    setTabLayoutInViewPager(mRssFeedResponse);

                } else {

                    setTabLayoutInViewPager(null);
                }
            }
            break;
            case 4876: {

                LoginResponsePost mLoginResponse = (LoginResponsePost) response;
                // isLocation is cleared only on success, so after a failed post the next fix
                // reaching setLocationLatLng is posted again.
                if (mLoginResponse != null && mLoginResponse.getSuccess()) {
                    isLocation = false;
                    Toast.makeText(getActivity(), "Location updated successully", Toast.LENGTH_SHORT).show();
                }
            }

            break;

            case 5643: {

                ServerResponsePost serverResponsePost = (ServerResponsePost) response;
                // A failed status reply asks the user whether to share their location. Yes sets
                // isLocation, so the location callback will post it. This assumes the host
                // activity is an MeldadexActivityPost.
                if (!serverResponsePost.isSuccess()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("Do your want add current location to your own mobile app?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            isLocation = true;
                            dialog.dismiss();
                            // call local implementation of get current location
                            ((MeldadexActivityPost) getActivity()).getLocationData();

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                } else {
                    // A successful reply turns posting off, so later fixes only reach the current
                    // page.
                    isLocation = false;
                }

            }
            break;
        }
    }

    /**
     * Only the feed request's failure is handled: the loading state is reversed but no adapter is
     * set here. Failures with other codes are ignored.
     */
    @Override
    public void onFailure(Object response, int requestCode) {
        switch (requestCode) {
            case 4223: {
                fab_for_add_post.setVisibility(View.VISIBLE);
                progress_bar_for_view_pager.setVisibility(View.GONE);
                break;
            }
        }
    }





    /**
     * Builds the pager and tab strip. With feed data the page count is data size + 4: Home, Videos
     * and Offers at 0 to 2, one tab per feed item from 3, and Settings last. Two items give six
     * pages, feed titles at 3 and 4 and Settings at 5. Without data there are four pages. The
     * offscreen limit is count − 1, 5 for six pages, so every page stays created once built.
     */
    private void setTabLayoutInViewPager(final RssFeedResponse mRssFeedResponse) {

        if (mRssFeedResponse != null) {
            mHomeScreenViewPager = new HomeScreenViewPager(getActivity(), getChildFragmentManager(), mRssFeedResponse.getData().size() + 4, mRssFeedResponse);
            viewpager.setAdapter(mHomeScreenViewPager);
            int limit = (mHomeScreenViewPager.getCount() > 1 ? mHomeScreenViewPager.getCount() - 1 : 1);
            viewpager.setOffscreenPageLimit(limit);
            // The tabs only exist after setupWithViewPager fills them from the adapter, so the
            // titles below are set after this call.
            tabLayout.setupWithViewPager(viewpager);
            tabLayout.getTabAt(0).setText("Home");
            tabLayout.getTabAt(1).setText("Videos");
            tabLayout.getTabAt(2).setText("Offers");

            for (int i = 0; i < mRssFeedResponse.getData().size(); i++) {

                // An item with a null title keeps whatever label the adapter gave that tab.
                if (mRssFeedResponse.getData().get(i).getTitle() != null) {
                    tabLayout.getTabAt(i + 3).setText("" + mRssFeedResponse.getData().get(i).getTitle());
                }
            }
            tabLayout.getTabAt(mRssFeedResponse.getData().size() + 3).setText("Settings");

        } else {
            mHomeScreenViewPager = new HomeScreenViewPager(getActivity(), getChildFragmentManager(), 4, null);
            viewpager.setAdapter(mHomeScreenViewPager);
            int limit = (mHomeScreenViewPager.getCount() > 1 ? mHomeScreenViewPager.getCount() - 1 : 1);
            viewpager.setOffscreenPageLimit(limit);
            tabLayout.setupWithViewPager(viewpager);
            tabLayout.getTabAt(0).setText("Home");
            tabLayout.getTabAt(1).setText("Videos");
            tabLayout.getTabAt(2).setText("Offers");
            tabLayout.getTabAt(3).setText("Settings");
        }

        // Colors the indicator by position: 0 to 3 get fixed colors. Position 4 is first set to
        // violet but, being above 3, is then recolored like every later tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0: {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_blue));
                        }
                        break;
                        case 1: {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_red));
                        }
                        break;
                        case 2: {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_green));
                        }
                        break;
                        case 3: {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_orange));
                        }
                        break;
                        case 4: {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_violet));
                        }
                        break;
                    }
                    // Tabs past position 3 get a color chosen at random each time they are
                    // selected, so the same tab can show a different color on a later selection.
                    if (position > 3) {
                        int[] androidColors = mActivity.getResources().getIntArray(R.array.androidcolors);

                        // Pick a random index into the color array to choose the indicator color
                        int randomAndroidColor = new Random().nextInt(androidColors.length);

                        // Only indices 0 to 9 have a case; a larger index, possible if the array
                        // holds more than ten entries, leaves the indicator with the color it had
                        // before.
                        switch (randomAndroidColor) {
                            case 0: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.blue));
                            }
                            break;
                            case 1: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_blue));
                            }
                            break;
                            case 2: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.green));
                            }
                            break;
                            case 3: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_orange));

                            }
                            break;

                            case 4: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.red));
                            }
                            break;
                            case 5: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_violet));
                            }
                            break;
                            case 6: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.tab_color_green));
                            }
                            break;
                            case 7: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
                            }
                            break;

                            case 8: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.login));

                            }
                            break;

                            case 9: {
                                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mActivity, R.color.textbackground));
                            }
                            break;
                        }

                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }

        });
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Unlike changeCurrentViewPagerItem, this does not check for a null pager, so it must only be
     * called after the views are bound.
     */
    public void setViewPager(int i) {

        viewpager.setCurrentItem(i);

    }


    /**
     * Builds a non-cancelable welcome dialog: the layout is inflated into a FrameLayout given as
     * the dialog's view, and only the OK button closes it.
     */
    private void openAlertDialog() {
        Activity activity = mActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setCancelable(false);
        FrameLayout frameLayout = new FrameLayout(activity);
        builder.setView(frameLayout);
        final AlertDialog alertDialog = builder.create();
        LayoutInflater inflater = alertDialog.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_welcome_home_screen, frameLayout);
        TextView dialog_ok_button = (TextView) dialoglayout.findViewById(R.id.dialog_ok_button);
        dialog_ok_button.setText("Explore Meldadex Locals " + getEmojiByUnicode(0x1F60A));


        dialog_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Character.toChars returns one char for a code point up to 0xFFFF and a surrogate pair above
     * it, so for 0x1F60A the String has length 2.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Checks the pager for null so a call before the views are bound does nothing.
     */
    public void changeCurrentViewPagerItem(int tabPosition) {
        if (viewpager != null) {
            viewpager.setCurrentItem(tabPosition);
        }
    }

    /**
     * Shows the header menu anchored to the given view. Help opens ContactUs with the transition
     * animation turned off, Notifications opens NotificationActivity, Logout asks for
     * confirmation, and every item, matched or not, reports the click as handled.
     */
    public void showpopup(View view) {
        PopupMenu popup = new PopupMenu(mActivity, view);
        popup.setGravity(Gravity.RIGHT);
        popup.getMenuInflater().inflate(R.menu.goutia_header_menu, popup.getMenu());
        MenuItem help = popup.getMenu().findItem(R.id.menu_item_help);
        MenuItem logout = popup.getMenu().findItem(R.id.menu_item_logout);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                switch (item.getItemId()) {
                    case R.id.menu_item_help:
                        if (mActivity != null) {
                            Intent intent = new Intent(getActivity(), ContactUs.class);

                            getActivity().startActivity(intent);
                            mActivity.overridePendingTransition(0, 0);
                        }

                        return true;

                    case R.id.menu_item_notifications:
                        startActivity(new Intent(getActivity(), NotificationActivity.class));
                        return true;

                    case R.id.menu_item_logout:
                        logout();
                        return true;


                }
                return true;
            }
        });

        popup.show();
    }

    /**
     * On Yes both preference stores are cleared and SplashActivity starts with NEW_TASK and
     * CLEAR_TASK, which removes the task's existing activities so Back cannot return to a
     * signed-in screen; No just cancels the dialog.
     */
    private void logout() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
        builder1.setMessage("Are you sure you want to logout?");

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clear Data from Sharedpreferences
                        AppPreferencePost.getInstance().clearPreferences(getActivity());
                        AppSharedPreference.clearPreferences(getActivity());
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);


                    }
                });
        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.create();
        builder1.show();
    }

    /**
     * Post-type chooser opened by the FAB. As an inner class it reads and writes the fragment's
     * dialog and selectvideo flags and launches intents through the fragment's methods, so results
     * arrive in the fragment's onActivityResult.
     */
    public class NewPostDialog extends Dialog implements
            View.OnClickListener {

        public Dialog d;
        public LinearLayout youtube, gif, camera, text, textlayout_shayari, textlayout_jokes, uploadimage, uploadvideo, uploadrecord;

        public NewPostDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.updatepostlayout);

            // Marks the dialog as open so permission results requested from it are handled by the
            // fragment rather than passed to the current page.
            dialog = true;
            youtube = (LinearLayout) findViewById(R.id.youtube);
            gif = (LinearLayout) findViewById(R.id.gif);
            camera = (LinearLayout) findViewById(R.id.camera);
            text = (LinearLayout) findViewById(R.id.textlayout);
            textlayout_shayari = (LinearLayout) findViewById(R.id.textlayout_shayari);
            textlayout_jokes = (LinearLayout) findViewById(R.id.textlayout_jokes);
            uploadimage = (LinearLayout) findViewById(R.id.uploadimage);
            uploadvideo = (LinearLayout) findViewById(R.id.uploadvideo);
            uploadrecord = (LinearLayout) findViewById(R.id.uploadrecord);

            youtube.setOnClickListener(this);
            gif.setOnClickListener(this);
            camera.setOnClickListener(this);
            text.setOnClickListener(this);
            textlayout_shayari.setOnClickListener(this);
            textlayout_jokes.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
            uploadrecord.setOnClickListener(this);
            uploadvideo.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
        }

        /**
         * Clears the flag whenever the dialog stops, which happens on dismiss and on a back-button
         * cancel, so later permission results go to the pager page again.
         */
        @Override
        protected void onStop() {
            super.onStop();
            dialog = false;
        }

        @Override
        public void onClick(View v) {

            // Image and video options check permission first and launch their picker only when
            // checkPermission returns true; otherwise nothing is launched and the dialog stays
            // open.
            switch (v.getId()) {
                case R.id.youtube:
                    // The dialog is dismissed before launching. setPackage limits the intent to
                    // the YouTube app, so when that app is absent startActivity throws
                    // ActivityNotFoundException and the toast is shown; the isAppInstalled result
                    // is only logged.
                    try {


                        dialog = false;
                        dismiss();
                        AppSharedPreference.setBooleanPreferences(getActivity(), "videoist", false);
                        Log.d("youtube installed", "" + isAppInstalled("com.google.android.youtube"));

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.youtube.com"));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Youtube is not installed on your device", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.gif:
                    // Same flow as uploadimage: a gallery image pick that comes back as
                    // SELECT_FILE.
                    selectvideo = false;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {


                        galleryIntent();

                    }
                    break;
                case R.id.camera:
                    selectvideo = false;
                    // The camera check passes "qrcode" to UtilityPost.checkPermission, as the
                    // record option below does.
                    if (UtilityPost.checkPermission(getActivity(), "qrcode")) {


                        cameraIntent();

                    }
                    break;
                // All three text options dismiss the dialog and open UpdatesActivityPost with no
                // "select" extra.
                case R.id.textlayout:
                case R.id.textlayout_shayari:
                case R.id.textlayout_jokes:
                    dialog = false;
                    dismiss();
                    Intent intent = new Intent(getActivity(), com.meldadex.applopfeedapp.UpdatesActivityPost.class);
                    startActivity(intent);
                    break;
                case R.id.uploadimage:
                    selectvideo = false;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {


                        galleryIntent();

                    }
                    break;

                // Recording comes back as REQUEST_VIDEO_CAPTURE; exceptions from the permission
                // check or the launch are caught and logged.
                case R.id.uploadrecord:
                    try {
                        selectvideo = true;
                        if (UtilityPost.checkPermission(getActivity(), "qrcode")) {
                            dispatchTakeVideoIntent();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                    break;

                // Picks an existing video from the gallery; the result comes back as SELECT_VIDEO.
                case R.id.uploadvideo:
                    selectvideo = true;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {

                        dispatchTakeVideo();

                    }
                    break;
            }
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher
     * activity, so an installed app with no launcher entry counts as not installed.
     */
    protected boolean isAppInstalled(String appName) {
        PackageManager pm = getActivity().getPackageManager();
        Intent appStartIntent = pm.getLaunchIntentForPackage(appName);
        if (null != appStartIntent) {
            return true;
        }
        return false;
    }

    /**
     * Opens a chooser over apps that can pick images; the pick comes back as SELECT_FILE and is
     * passed to UpdatesActivityPost with "image".
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Launches the camera only when some activity can handle the capture and an output file was
     * made. The photo is written through a FileProvider URI whose authority comes from the
     * images_file_provider string and must match a provider declared for the app. An IOException
     * from createImageFile leaves photoFile null, so nothing is launched.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(),
                                getString(R.string.images_file_provider),
                                photoFile));
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    /**
     * Creates an empty file in the app's external Pictures directory, named
     * "JPEG_<yyyyMMdd_HHmmss>_" plus a string createTempFile generates, ending in ".jpg".
     * getExternalFilesDir can return null when shared storage is unavailable, and createTempFile
     * then uses the system temp directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the camera result can pass it on
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Video Recording Intents
     */
    private void dispatchTakeVideoIntent() {
        // EXTRA_SIZE_LIMIT is a byte count; 20971520 is 20 × 1024 × 1024, so the recording app is
        // asked to stop at 20 MiB. Nothing is launched when no app can record video.
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20971520L);
        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        }
    }

    /**
     * Picks from the video collection; the result comes back as SELECT_VIDEO.
     */
    private void dispatchTakeVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_VIDEO);
    }

    /**
     * Closes the chooser first, then passes each RESULT_OK result to UpdatesActivityPost with a
     * "select" value naming its source: image, camera with the photo path, recordvideo or video. A
     * cancelled or failed result only closes the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {

        try {

            // Cleared before dismiss so the flag is false even when dismiss throws because no
            // dialog was ever shown and newPostDialog is still null.
            dialog = false;
            newPostDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == Activity.RESULT_OK) {
            // Every successful result's data is handed to MeldadexBotPost before it is routed by
            // request code.
            MeldadexBotPost.getInstance().setIntent(data);
            // Request code 120 needs no follow-up here
            if (requestCode != 120) {
                if (requestCode == SELECT_FILE) {
                    Intent intent = new Intent(getActivity(), com.meldadex.applopfeedapp.UpdatesActivityPost.class);

                    intent.putExtra("select", "image");
                    startActivity(intent);
                } else if (requestCode == REQUEST_CAMERA) {
                    Intent intentCamera = new Intent(getActivity(), com.meldadex.applopfeedapp.UpdatesActivityPost.class);

                    intentCamera.putExtra("select", "camera");
                    intentCamera.putExtra("currentpath", mCurrentPhotoPath);
                    startActivity(intentCamera);
                }
            }
        }


        // The video codes are checked outside the 120 test. REQUEST_VIDEO_CAPTURE is 1 and
        // SELECT_VIDEO 4345, neither equal to an image code, so each result starts at most one
        // screen here.
        if (requestCode == REQUEST_VIDEO_CAPTURE && result == Activity.RESULT_OK) {

            Intent intentVideo = new Intent(getActivity(), com.meldadex.applopfeedapp.UpdatesActivityPost.class);

            intentVideo.putExtra("select", "recordvideo");
            startActivity(intentVideo);
        }

        if (requestCode == SELECT_VIDEO && result == Activity.RESULT_OK) {

            Intent intentVideo = new Intent(getActivity(), com.meldadex.applopfeedapp.UpdatesActivityPost.class);

            intentVideo.putExtra("select", "video");
            startActivity(intentVideo);
        }

    }

    public void hideFABViewPager(boolean show) {
    }

    /**
     * Last chooser created by the FAB; null until one is shown.
     */
    NewPostDialog newPostDialog;
}
