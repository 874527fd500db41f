/*
 * Hosts one feature or settings screen at a time, chosen by the INTENT_APP_GUIDE_FRAGMENT string
 * extra. onCreate colors the status bar and toolbar, then maps that string to a title and a
 * fragment and hands the fragment to loadFragment, which places it in the framelayout container.
 * The restoringFragment flag is true only while onCreate runs after a recreation, so loadFragment
 * makes no transaction then and the restored fragment stays. Permission results for some request
 * codes, and the Back press, are passed on according to which fragment is in the container at that
 * moment.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.meldadex.ISTApp.fragments.OrdersFragment;
import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.ContestDetailFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppMoreFragment;
import com.meldadex.meldadexNewUi.fragment.DetailAppUserFragment;
import com.meldadex.meldadexNewUi.fragment.UpdateProfileInfoAndTagFragment;
import com.meldadex.applopfeedapp.fragment.AppSettingsMoreFragments;
import com.meldadex.applopfeedapp.fragment.ChangeAppIconFragment;
import com.meldadex.applopfeedapp.fragment.DownloadApkFragment;
import com.meldadex.applopfeedapp.fragment.IntegrateGoogleAdCodeFragment;
import com.meldadex.applopfeedapp.fragment.ShowProductOrPostFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AboutAppFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AddItemFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AdminFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AppThemeFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessItemCategoryFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessGalleryFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessSupportFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessTimingFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.DeliveryInformationFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.FacebookPageFragmentGuidePost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.HeaderBannerFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.InstaFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.ModeratorFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.PaymentProfileFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.QueriesFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.RssFeedUrlFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.SelectBrandFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.SelectSplashScreenFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.UpdateMeldadexAppIdFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.YoutubeGuideFragmentPost;
import com.meldadex.applopfeedapp.fragment.makeappfragments.EventFragment;
import com.meldadex.applopfeedapp.users.TransactionFragmentNewPost;
import com.meldadex.utils.AppSharedPreference;

public class AppFeaturesActivityPost extends AppCompatActivity {
    FrameLayout frameLayout;
    /**
     * Points at this activity itself. It is set at field initialization, before onCreate, and is
     * used for the preference lookups.
     */
    private Context context = AppFeaturesActivityPost.this;
    Toolbar toolbar;
    FragmentTransaction ft;
    /**
     * Written only in onBackPressed, with the fragment that is in the container at that moment.
     * The Orders case in onCreate declares a local of the same name, which hides this field there.
     */
    Fragment fragment;
    /**
     * True only from its assignment in onCreate to the reset at the end of onCreate, and only when
     * there is saved state; loadFragment reads it to decide whether to commit.
     */
    private boolean restoringFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21. Any failure in it is logged, and the status
        // bar keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.activity_app_features_post);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Set as the support action bar, so the getSupportActionBar().setTitle calls below and
        // loadFragment's toolbar.setTitle all change this same view.
        setSupportActionBar(toolbar);

        // An empty stored value keeps the layout's toolbar color. A non-empty one must be a string
        // that Color.parseColor accepts, such as #RRGGBB; otherwise parseColor throws
        // IllegalArgumentException and onCreate fails.
        if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlebg")));
        }
        if (!AppSharedPreference.getPreferences(context, "titlecolor").equalsIgnoreCase("")) {
            toolbar.setTitleTextColor(Color.parseColor(AppSharedPreference.getPreferences(context, "titlecolor")));
        }
        // The navigation icon goes through onBackPressed, so it gets the same title handling as
        // the system Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // On recreation the fragment manager restores the previous fragment, so only titles are set.
        restoringFragment = savedInstanceState != null;
        // A missing or empty extra loads nothing. The container is then empty, or on recreation
        // holds the fragment the system restored.
        if (getIntent().getStringExtra("INTENT_APP_GUIDE_FRAGMENT") != null &&
                !getIntent().getStringExtra("INTENT_APP_GUIDE_FRAGMENT").equalsIgnoreCase("")) {
            // Every case except Orders passes this bundle, so those fragments receive
            // INTENT_FOR_UPDATE_DATA_APP_GUIDE_FRAGMENT set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("INTENT_FOR_UPDATE_DATA_APP_GUIDE_FRAGMENT", true);
            // A String switch compares with equals, so matching is case-sensitive, unlike the
            // empty checks above. A value with no matching case sets no title and loads no
            // fragment.
            switch (getIntent().getStringExtra("INTENT_APP_GUIDE_FRAGMENT")) {
                case "facebookpage":
                    getSupportActionBar().setTitle("Facebook Page");
                    // The title is set before loading because loadFragment may then overwrite it
                    // for a few fragment types.
                    loadFragment(AppFeaturesActivityPost.this, new FacebookPageFragmentGuidePost(), false, bundle);
                    break;
                case "youtubechannel":
                    getSupportActionBar().setTitle("Youtube Channel");
                    loadFragment(AppFeaturesActivityPost.this, new YoutubeGuideFragmentPost(), false, bundle);
                    break;
                case "insta":
                    getSupportActionBar().setTitle("Instagram Posts");
                    loadFragment(AppFeaturesActivityPost.this, new InstaFragmentPost(), false, bundle);
                    break;

                case "Splash Screen":
                    getSupportActionBar().setTitle("Select splash screen");
                    loadFragment(AppFeaturesActivityPost.this, new SelectSplashScreenFragmentPost(), false, bundle);
                    break;

                case "Users":
                    getSupportActionBar().setTitle("Users");
                    loadFragment(AppFeaturesActivityPost.this, new DetailAppUserFragment(), false, bundle);
                    break;

                // VALUE_APP_TAGS and Update Profile load the same fragment class and differ only
                // in title.
                case "VALUE_APP_TAGS":
                    getSupportActionBar().setTitle("Update App Profile");
                    loadFragment(AppFeaturesActivityPost.this, new UpdateProfileInfoAndTagFragment(), false, bundle);
                    break;

                case "Settings":
                    getSupportActionBar().setTitle("Users");
                    loadFragment(AppFeaturesActivityPost.this, new DetailAppMoreFragment(), false, bundle);
                    break;

                case "App Banner":
                    getSupportActionBar().setTitle("Select banner image");
                    loadFragment(AppFeaturesActivityPost.this, new HeaderBannerFragmentPost(), false, bundle);
                    break;
                case "About App":
                    getSupportActionBar().setTitle("Tell about yourself");
                    loadFragment(AppFeaturesActivityPost.this, new AboutAppFragmentPost(), false, bundle);
                    break;

                case "Products":
                    getSupportActionBar().setTitle("Add Product");
                    // loadFragment then sets the toolbar title to the add_products string,
                    // replacing the "Add Product" title set just above.
                    loadFragment(AppFeaturesActivityPost.this, new AddItemFragment(),  false, bundle);
                    break;
                case "Contact Information":
                    getSupportActionBar().setTitle("Contact Information");
                    loadFragment(AppFeaturesActivityPost.this, new BusinessSupportFragmentPost(), false, bundle);
                    break;

                case "Color Theme":
                    getSupportActionBar().setTitle("Change theme");
                    loadFragment(AppFeaturesActivityPost.this, new AppThemeFragmentPost(), false, bundle);
                    break;

                case "App Users":
                    getSupportActionBar().setTitle("App Users");
                    loadFragment(AppFeaturesActivityPost.this, new TransactionFragmentNewPost(), false, bundle);
                    break;

                case "Meldadex App Id":
                    getSupportActionBar().setTitle("Update Meldadex Locals App Id");
                    loadFragment(AppFeaturesActivityPost.this, new UpdateMeldadexAppIdFragment(), false, bundle);
                    break;
                case "Host a Event":
                    getSupportActionBar().setTitle("Add Event");
                    loadFragment(AppFeaturesActivityPost.this, new EventFragment(), false, bundle);
                    break;
                case "QnA":
                    getSupportActionBar().setTitle("Queries");
                    loadFragment(AppFeaturesActivityPost.this, new QueriesFragment(), false, bundle);
                    break;
                case "Moderator":
                    getSupportActionBar().setTitle("Moderator");
                    loadFragment(AppFeaturesActivityPost.this, new ModeratorFragment(), false, bundle);
                    break;
                case "Manage Meldadex Apps":
                    getSupportActionBar().setTitle("Manage Meldadex Apps");
                    loadFragment(AppFeaturesActivityPost.this, new AdminFragment(), false, bundle);
                    break;
                case "RSS Feed":
                    getSupportActionBar().setTitle("RSS Feed");
                    loadFragment(AppFeaturesActivityPost.this, new RssFeedUrlFragment(), false, bundle);
                    break;
                case "Orders":
                    getSupportActionBar().setTitle("Orders");
                    // Orders gets its own bundle holding only merchant set to orders, so it does
                    // not receive the update flag.
                    OrdersFragment fragment = new OrdersFragment();
                    Bundle b = new Bundle();
                    b.putString("merchant", "orders");
                    loadFragment(AppFeaturesActivityPost.this, fragment, false, b);
                    break;
                case "Show Product or Post":
                    getSupportActionBar().setTitle("Show Product or Post");
                    loadFragment(AppFeaturesActivityPost.this, new ShowProductOrPostFragment(), false, bundle);
                    break;
                case "Change App Icon":
                    getSupportActionBar().setTitle("Change App Icon");
                    loadFragment(AppFeaturesActivityPost.this, new ChangeAppIconFragment(), false, bundle);
                    break;
                case "Download APK":
                    getSupportActionBar().setTitle("Download APK");
                    loadFragment(AppFeaturesActivityPost.this, new DownloadApkFragment(), false, bundle);
                    break;

                case "Integrate Google Ad":
                    getSupportActionBar().setTitle("Integrate Google Ad");
                    loadFragment(AppFeaturesActivityPost.this, new IntegrateGoogleAdCodeFragment(), false, bundle);
                    break;
                case "More":
                    // More loads only when INTENT_VAS_LIST_MORE_BUTTON is non-empty, and it
                    // forwards that value in the bundle. Otherwise no title is set and nothing is
                    // loaded.
                    if (getIntent().getStringExtra("INTENT_VAS_LIST_MORE_BUTTON") != null &&
                            !getIntent().getStringExtra("INTENT_VAS_LIST_MORE_BUTTON").equalsIgnoreCase("")) {
                        getSupportActionBar().setTitle("App Settings");
                        bundle.putString("INTENT_VAS_LIST_MORE_BUTTON", getIntent().getStringExtra("INTENT_VAS_LIST_MORE_BUTTON"));
                        loadFragment(AppFeaturesActivityPost.this, new AppSettingsMoreFragments(), false, bundle);
                    }
                    break;
                case "My Timeline":
                    getSupportActionBar().setTitle("My Timeline");
                    loadFragment(AppFeaturesActivityPost.this, new DetailAppHomeTimeLineFragment(), false, bundle);
                    break;


                case "Select Your Brand":
                    getSupportActionBar().setTitle("Select Your Brand");
                    loadFragment(AppFeaturesActivityPost.this, new SelectBrandFragment(), false, bundle);
                    break;
                case "Payment Profile":
                    getSupportActionBar().setTitle("Payment Profile");
                    loadFragment(AppFeaturesActivityPost.this, new PaymentProfileFragment(), false, bundle);
                    break;
                case "Business Timing":
                    getSupportActionBar().setTitle("Business Timing");
                    loadFragment(AppFeaturesActivityPost.this, new BusinessTimingFragment(), false, bundle);
                    break;
                case "Delivery Information":
                    getSupportActionBar().setTitle("Delivery Information");
                    loadFragment(AppFeaturesActivityPost.this, new DeliveryInformationFragment(), false, bundle);
                    break;
                case "Business Gallery":
                    getSupportActionBar().setTitle("Business Gallery");
                    loadFragment(AppFeaturesActivityPost.this, new BusinessGalleryFragment(), false, bundle);
                    break;

                case "Update Profile":
                    getSupportActionBar().setTitle("Update Profile");
                    loadFragment(AppFeaturesActivityPost.this, new UpdateProfileInfoAndTagFragment(), false, bundle);
                    break;
                case "VALUE_CONTEST_BANNER":
                    // The contest screen needs a non-empty hashtag, which becomes the title and is
                    // passed on. The big banner is optional and is added only when it is
                    // non-empty. Without the hashtag nothing loads.
                    if (getIntent().getStringExtra("INTENT_CONTEST_HASH_TAG") != null &&
                            !getIntent().getStringExtra("INTENT_CONTEST_HASH_TAG").equalsIgnoreCase("")) {
                        if (getIntent().getStringExtra("INTENT_CONTEST_BIG_BANNER") != null &&
                                !getIntent().getStringExtra("INTENT_CONTEST_BIG_BANNER").equalsIgnoreCase("")) {
                            bundle.putString("INTENT_CONTEST_BIG_BANNER", getIntent().getStringExtra("INTENT_CONTEST_BIG_BANNER"));

                        }
                        getSupportActionBar().setTitle(getIntent().getStringExtra("INTENT_CONTEST_HASH_TAG") + "");
                        bundle.putString("INTENT_CONTEST_HASH_TAG", getIntent().getStringExtra("INTENT_CONTEST_HASH_TAG"));
                        loadFragment(AppFeaturesActivityPost.this, new ContestDetailFragment(), false, bundle);
                    }
                    break;
            }

        }
        // Cleared after the switch so that any later call to the public loadFragment commits its
        // transaction normally.
        restoringFragment = false;


    }

    /**
     * Replaces whatever is in the container, except during onCreate on a recreation, when the
     * restored fragment is kept and nothing is replaced. With addToBackStack false, Back leaves
     * the activity instead of returning to the earlier fragment. A null bundle leaves the fragment
     * without arguments.
     */
    public void loadFragment(final AppCompatActivity activity, Fragment fragment,
                             boolean addToBackStack, @Nullable Bundle bundle) {
        // Runs even while restoring, when the fragment is never added. Because it sits outside the
        // try, an exception from it reaches the caller.
        fragment.setArguments(bundle);
        try {
            // addToBackStack(null) records the replace without a name, so Back reverses it and
            // brings back the fragment that was there before.
            if (!restoringFragment && addToBackStack) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout, fragment)
                        .addToBackStack(null)
                        .commit();
            } else if (!restoringFragment) {
                // commit is asynchronous, so the new fragment is not yet in the container when
                // this method returns.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout, fragment)
                        .commit();
            }

            // Checked on every call, restoring or not. For these two fragment types it overrides
            // whatever title the caller set.
            if (fragment instanceof BusinessItemCategoryFragment) {
                toolbar.setTitle(getResources().getString(R.string.add_category));
            } else if (fragment instanceof AddItemFragment) {
                toolbar.setTitle(getResources().getString(R.string.add_products));
            }

        } catch (Exception e) {
            // Failures, such as committing after the activity has saved its state, are only
            // logged; the fragment is then not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is null when the container is empty, and instanceof is false for null, so nothing
        // is forwarded in that case.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // Only these seven request codes are forwarded; any other code gets just the default
        // handling above.
        if (requestCode == 1212 || requestCode == 234 || requestCode == 7676 || requestCode == 760
                || requestCode == 124 || requestCode == 2335|| requestCode == 123) {
            try {
                Log.d("permission", "true");
                Log.d("permission", "true1");
                // The first matching type receives the result through its own
                // onRequestPermissionsResultFragment method; the other fragment types get nothing.
                if (fragment instanceof HeaderBannerFragmentPost)
                    ((HeaderBannerFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                else if (fragment instanceof SelectSplashScreenFragmentPost)
                    ((SelectSplashScreenFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                else if (fragment instanceof HeaderBannerFragmentPost)
                    ((HeaderBannerFragmentPost) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                else if (fragment instanceof EventFragment)
                    ((EventFragment) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
                else if (fragment instanceof AddItemFragment)
                    ((AddItemFragment) fragment).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
            } catch (RuntimeException e) {
                // A runtime exception thrown while the fragment handles the result is logged and
                // not rethrown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The field is refreshed from the container on each Back press.
        fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // Leaving the category screen sets the title to the add_products string, the same one
        // loadFragment gives AddItemFragment. It is set before the default handling pops the back
        // stack or finishes the activity.
        if (fragment instanceof BusinessItemCategoryFragment) {
            toolbar.setTitle(getResources().getString(R.string.add_products));
        }
        super.onBackPressed();
    }
}
