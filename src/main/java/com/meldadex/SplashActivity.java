/*
 * Launch screen that decides which screen opens next. It colours the status bar, starts loading an
 * interstitial ad, subscribes to a messaging topic and then hands control to gotoNext. gotoNext
 * sends share intents (plain text or a single image) to the post screens through handleSendText
 * and handleSendImage, and otherwise opens the main feed, MeldadexActivityPost. When the launch
 * extras lack a "logout" string, the exception path calls retrieveDeepLinkThenLogin, whose
 * listeners parse the dynamic link, write its parts into shared preferences and pick the next
 * screen. Values reach the next screens mostly through shared preferences, and each path that
 * starts a screen calls finish() right after it.
 */
package com.meldadex;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.UpdatesMeldadexAppActivityPost;
import com.meldadex.applopfeedapp.adapters.LanguageAdapterPost;
import com.meldadex.applopfeedapp.fragment.LeftMenuFragmentPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.deeplink.OnLinkFailureListener;
import com.meldadex.deeplink.OnLinkSuccessListener;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SplashActivity extends AppCompatActivity {


    ImageView language;
    TextView location;
    LanguageAdapterPost languageAdapter;
    List<LanguagePost> languages;

    PostModelPost postModel;

    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLastLocation;
    Fragment fragment;
    ImageView addlop;
    ImageView tv_header_title;
    ImageView floatingActionButton;
    ProgressBar progressBar, progresbardynamiclink;
    private InterstitialAd mInterstitialAd;
    AppBarLayout appBarLayout;
    RecyclerView recyclerview;
    BottomNavigationView navigation;
    boolean isPermissionGranted;
    private static final int PLAY_SERVICES_REQUEST = 1000;
    private static final int REQUEST_CHECK_SETTINGS = 2000;
    GoogleApiClient mGoogleApiClient;
    double latitude, longitude;
    PermissionUtils permissionUtils;
    protected DrawerLayout drawer_layout;
    protected FrameLayout leftMenuFrameLayout;
    LeftMenuFragmentPost leftMenuFragment;
    private Toolbar toolbar;
    RelativeLayout rellanguage, relsplash;
    View view;
    InterstitialAd interstitialAd;

    RelativeLayout relative, scroll;
    TextView title;
    SwipeRefreshLayout swipe;
    /*** DeepLink*******/
    Intent intent;
    /**
     * Filled from the parts of a dynamic link by the success listener in
     * retrieveDeepLinkThenLogin; they start null and keep whatever the last parsed link put in
     * them.
     */
    String deepLinkName = null, deepLinkEmail = null, deepLinkMobile = null, deepLinkUserId = null, deepLinkPrice = null
            , deepLinkPackageName = null, deepLinkAppName = null;
    ArrayList<String> permissions = new ArrayList<>();

    private static final int APP_REQUEST_CODE = 1001;
    /**
     * Set only in the three-part "sharepost/" branch, to the link's last path segment cut before
     * any "?" query.
     */
    String deepLinkString1 = "";

    /**
     * Initialised when the activity object is built, so it is the activity itself; the anonymous
     * listeners below use it because inside them this would mean the listener.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour call exists only from Lollipop on; the preference read and
        // resource lookup sit in try, so any exception there is logged and the layout is still
        // set.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!AppSharedPreference.getPreferences(context, "titlebg").equalsIgnoreCase("")) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.login));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.login));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_splash);
        // The ad unit id has to be set before loadAd, which is why it is chosen first.
        mInterstitialAd = new InterstitialAd(this);
        // A stored non-empty GOOGLE_ADS_INTERSTITIAL preference supplies the unit id, and the null
        // check comes first so equalsIgnoreCase is never called on null; otherwise the fixed id
        // below is used.
        if (AppSharedPreference.getPreferences(this, "GOOGLE_ADS_INTERSTITIAL") != null && !AppSharedPreference.getPreferences(this, "GOOGLE_ADS_INTERSTITIAL").equalsIgnoreCase("")) {
            mInterstitialAd.setAdUnitId(AppSharedPreference.getPreferences(this, "GOOGLE_ADS_INTERSTITIAL"));
        } else {
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        }

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener shows the ad as soon as onAdLoaded fires; attaching it after loadAd still
        // catches the event because loading finishes asynchronously, after onCreate has returned.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                mInterstitialAd.show();

            }
        });

        Log.d("localevalue", "" + AppPreferencePost.getInstance().getLocaleValue(context));

        // The topic name comes from a string resource, and the subscription is requested again on
        // every launch.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.subscribeToTopic_app));

        // All routing starts here in onCreate, so the splash layout shows only until gotoNext or
        // the deep-link callbacks start another screen.
        gotoNext();
    }


    //this method is used for shared preference and deep linkig
    public void gotoNext() {


        // Bundle.getString returns null for a missing key, so when extras exist but hold no
        // "logout" string, equalsIgnoreCase throws and the catch below is taken; that catch is the
        // only way into retrieveDeepLinkThenLogin.
        if (getIntent().getExtras() != null) {
            try {
                // When "logout" is present, its value changes only the log line; the intent is
                // routed the same way for "yes" and for any other value.
                if ((getIntent().getExtras().getString("logout")).equalsIgnoreCase("yes")) {

                    Log.i("DeepLinkManager", "getInvitation1: no data");

                }

                intent = getIntent();
                String action = intent.getAction();
                String type = intent.getType();

                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if ("text/plain".equals(type)) {
                        handleSendText(intent); // Handle text being sent
                    } else if (type.startsWith("image/")) {
                        handleSendImage(intent); // Handle single image being sent
                    }
                } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                    if (type.startsWith("image/")) {
                        handleSendMultipleImages(intent); // Handle multiple images being sent
                    }
                } else {
                    // This local intent shadows the field, so the field keeps holding the launch
                    // intent.
                    Intent intent = new Intent(context, MeldadexActivityPost.class);
                    startActivity(intent);
                    finish();
                }


            } catch (Exception e) {
                Log.i("DeepLinkManager", "getInvitation3: no data");
                // Reached when anything in the try throws, most often the null "logout" value
                // described above.
                retrieveDeepLinkThenLogin(true);
            }

        } else {
            Log.i("DeepLinkManager", "getInvitation2: no data");

            // The same routing as the extras case, run directly because there is no "logout" key
            // to check.
            intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    handleSendText(intent); // Handle text being sent
                } else if (type.startsWith("image/")) {
                    handleSendImage(intent); // Handle single image being sent
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    handleSendMultipleImages(intent); // Handle multiple images being sent
                }
            } else {
                Intent intent = new Intent(context, MeldadexActivityPost.class);
                startActivity(intent);
                finish();
            }


        }


    }


    //thi method is used for deeplink
    private void retrieveDeepLinkThenLogin(Boolean login) {

        // The manager is shared and points at the activity that last asked for it; the link is
        // read from this activity's intent.
        DeepLinkManager.getInstance(SplashActivity.this).setmContext(SplashActivity.this);
        // The listeners are set in the same chain before retrieveLink. The success listener
        // branches first on messageTag and then on which path marker the link contains, testing
        // data/, sharepost/, applyPromoLogin/ and openApp/ in that order, so a link holding more
        // than one marker takes the first one.
        DeepLinkManager.getInstance(SplashActivity.this)
                .setListeners(new OnLinkSuccessListener() {
                    @Override
                    public void onSuccessResponse(PendingDynamicLinkData pendingDynamicLinkData, int messageTag) {
                        // Tag 800 brings no link to parse: the stored message is cleared and the
                        // launch intent is routed the same way gotoNext routes it.
                        if (messageTag == 800) {
                            AppSharedPreference.setPreferences(context,"message","");
                            Log.i("DeepLinkManager", "getInvitation4: no data");


                            // On the catch path the field was never set, because the throw at the
                            // "logout" check comes before the assignment; reading getIntent()
                            // again fills it.
                            intent = getIntent();
                            String action = intent.getAction();
                            String type = intent.getType();

                            if (Intent.ACTION_SEND.equals(action) && type != null) {
                                if ("text/plain".equals(type)) {
                                    handleSendText(intent); // Handle text being sent
                                } else if (type.startsWith("image/")) {
                                    handleSendImage(intent); // Handle single image being sent
                                }
                            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                                if (type.startsWith("image/")) {
                                    handleSendMultipleImages(intent); // Handle multiple images being sent
                                }
                            } else {
                                Intent intent = new Intent(context, MeldadexActivityPost.class);
                                startActivity(intent);
                                finish();
                            }


                        } else {
                            // Any other tag is handled as carrying a link. The markers are matched
                            // with contains on the whole link string, so they may appear anywhere
                            // in it.
                            Uri link = pendingDynamicLinkData.getLink();

                            Log.i("DeepLinkManager", "getLink 1: " + link.toString());
                            if (link.toString().contains("data/")) {
                                String deepLinkString = "";
                                deepLinkString = link.toString();
                                // The payload follows "data/", whatever the scheme and host in
                                // front of it.
                                deepLinkString = deepLinkString.substring(deepLinkString.indexOf("data/") + "data/".length());
                                Log.i("DeepLinkManager", "getLinkString: " + deepLinkString);
                                // split takes a regular expression, and a bare "." would match
                                // every character; Pattern.quote makes it split on literal dots.
                                // Example: a link ending "data/42.100" gives "42.100", then user
                                // id "42" and price "100".
                                String arr[] = deepLinkString.split(Pattern.quote("."));
                                try {
                                    // A payload with no dot gives one part, so arr[1] throws and
                                    // the method returns before storing anything or starting a
                                    // screen.
                                    deepLinkUserId = arr[0];
                                    deepLinkPrice = arr[1];
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                try {
                                    Log.i("DeepLinkManager", "getLink user id: " + deepLinkUserId);
                                    Log.i("DeepLinkManager", "getLink price: " + deepLinkPrice);

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                Log.i("DeepLinkManager", "getMinimumAppVersion: " + pendingDynamicLinkData.getMinimumAppVersion());
                                Log.i("DeepLinkManager", "getClickTimestamp: " + pendingDynamicLinkData.getClickTimestamp());

                                try {

                                    // With price "100" the message is the applopcash string, a
                                    // space, the rupee text, "100" and the claimnow string, joined
                                    // without further spaces.
                                    AppSharedPreference.setPreferences(context, "deeplinkid", deepLinkUserId);

                                    AppSharedPreference.setPreferences(context, "message", getString(R.string.applopcash) + " " + context.getResources().getString(R.string.rupee_text) + deepLinkPrice + getString(R.string.claimnow));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Intent intent = new Intent(context, MeldadexActivityPost.class);
                                startActivity(intent);
                                finish();
                            } else if (link.toString().contains("sharepost/")) {
                                // Clears message first, so a reward message stored by an earlier
                                // data/ link does not stay set.
                                AppSharedPreference.setPreferences(context,"message","");
                                String deepLinkString = "";
                                deepLinkString = link.toString();
                                // The payload follows "sharepost/", whatever the scheme and host
                                // in front of it.
                                deepLinkString = deepLinkString.substring(deepLinkString.indexOf("sharepost/") + "sharepost/".length());
                                Log.i("DeepLinkManager", "getLinkString: " + deepLinkString);
                                // The number of comma-separated parts after "sharepost/" picks the
                                // case: exactly three parts are handled like an app link, and any
                                // other count as a post share.
                                String arr[] = deepLinkString.split(Pattern.quote(","));

                                AppSharedPreference.setBooleanPreferences(context, "deeplink", true);
                                // Example: "sharepost/x,pkg,Name" gives three parts; the second
                                // and third become the package name and the app name, and sign-in
                                // is opened with iseventapp false.
                                if (arr.length == 3) {

                                    AppSharedPreference.setBooleanPreferences(context, "deeplink", true);

                                    if (link.toString().contains("?")) {
                                        // Takes the text after the last "/" and before the first
                                        // "?", so "…/sharepost/x,pkg,Name?p=1" gives "x,pkg,Name".
                                        deepLinkString1 = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().indexOf("?"));
                                    } else {

                                        deepLinkString1 = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().length());

                                    }


                                    Log.i("DeepLinkManager", "getLinkString: openApp deepLinkString: " + deepLinkString);


                                    if (deepLinkString.contains(",")) {
                                        try {
                                            String arr1[] = deepLinkString.split(Pattern.quote(","));

                                            try {
                                                deepLinkPackageName = arr1[1];
                                                deepLinkAppName = arr1[2];
                                            } catch (ArrayIndexOutOfBoundsException e) {
                                                e.printStackTrace();
                                                return;
                                            }

                                            try {
                                                Log.i("DeepLinkManager", "getLink package Name : " + deepLinkPackageName);
                                                Log.i("DeepLinkManager", "getLink App Name : " + deepLinkAppName);

                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                            }

                                        } catch (PatternSyntaxException e) {
                                            e.printStackTrace();
                                        }

                                        AppSharedPreference.setPreferences(context, "packagename", deepLinkPackageName);
                                        AppPreference.getInstance().setAppname(context, deepLinkAppName);


                                    } else {
                                        AppSharedPreference.setPreferences(context, "user_app_place_id", deepLinkPackageName);
                                        AppSharedPreference.setPreferences(context, "packagename", "");
                                    }
                                    AppSharedPreference.setBooleanPreferences(context, "iseventapp", false);
                                    AppSharedPreference.setBooleanPreferences(context, "deeplink", true);
                                    Intent intent = new Intent(context, GoogleSignInActivity.class);
                                    startActivity(intent);

                                    finish();
                                } else {


                                    try {


                                        Log.i("DeepLinkManager", "getLink postowner: " + arr[0]);
                                        Log.i("DeepLinkManager", "getLink postshare: " + arr[1]);
                                        Log.i("DeepLinkManager", "getLink postid: " + arr[2]);

                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                    Log.i("DeepLinkManager", "getMinimumAppVersion: " + pendingDynamicLinkData.getMinimumAppVersion());
                                    Log.i("DeepLinkManager", "getClickTimestamp: " + pendingDynamicLinkData.getClickTimestamp());

                                    // Example: "sharepost/a,b,c,d" stores postowner "b", postshare
                                    // "c", postid "d" and an empty packagename, then opens
                                    // ParticularPost; a fifth part "e" becomes packagename and
                                    // sends the user to sign-in instead. With fewer than four
                                    // parts, the first out-of-range index throws, the catch logs
                                    // it, and the keys already written stay set.
                                    try {
                                        AppSharedPreference.setPreferences(context, "postowner", arr[1]);
                                        AppSharedPreference.setPreferences(context, "postshare", arr[2]);
                                        AppSharedPreference.setPreferences(context, "postid", arr[3]);

                                        if (arr.length > 4)

                                            AppSharedPreference.setPreferences(context, "packagename", arr[4]);

                                        else AppSharedPreference.setPreferences(context, "packagename", "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // The packagename just stored picks the screen: empty opens
                                    // the single-post view, and any value opens sign-in with the
                                    // app name taken from deepLinkAppName.
                                    if (AppSharedPreference.getPreferences(context, "packagename").equalsIgnoreCase("")) {


                                        Intent intent = new Intent(context, ParticularPost.class);

                                        startActivity(intent);
                                        finish();

                                    } else {
                                        AppSharedPreference.setPreferences(context, "packagename", AppSharedPreference.getPreferences(context, "packagename"));
                                        AppPreference.getInstance().setAppname(context, deepLinkAppName);
                                        Intent intent = new Intent(context, GoogleSignInActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }


                                }
                            } else if (link.toString().contains("applyPromoLogin/")) {
                                String deepLinkString = "";
                                AppSharedPreference.setBooleanPreferences(context, "deeplink", true);


                                // Logged-in users go straight to coupon redemption and others to
                                // the main feed. finish() does not return, so the coupon code
                                // below is still read and stored after the screen is started.
                                if (AppSharedPreference.getBooleanPreferences(context, "IS_USER_LOGGED_IN")) {
                                    Intent intent = new Intent(context, RedeemCouponCodeActivity.class);
                                    startActivity(intent);
                                    finish();

                                } else {

                                    Intent intent = new Intent(context, MeldadexActivityPost.class);
                                    startActivity(intent);
                                    finish();

                                }
                                // Example: "…/applyPromoLogin/ABC?src=x" gives "ABC" (the text
                                // after the last "/" and before the first "?"). It is saved as the
                                // coupon, with coupontype "1" and a fixed welcome message.
                                if (link.toString().contains("?")) {
                                    deepLinkString = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().indexOf("?"));
                                } else {

                                    deepLinkString = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().length());

                                }
                                Log.i("DeepLinkManager", "getLinkString: " + deepLinkString);
                                AppSharedPreference.setPreferences(context, "message", "Welcome,You're awesome! Redeem your Example Rewards cash for your first sign up");
                                AppSharedPreference.setPreferences(context, "coupontype", "1");
                                AppPreference.getInstance().setCoupon(deepLinkString.toString(), context);

                            } else if (link.toString().contains("openApp/")) {
                                String deepLinkString = "";
                                AppSharedPreference.setBooleanPreferences(context, "deeplink", true);

                                // The last path segment is the payload, cut before a "?" query
                                // when there is one.
                                if (link.toString().contains("?")) {
                                    deepLinkString = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().indexOf("?"));
                                } else {

                                    deepLinkString = link.toString().substring(link.toString().lastIndexOf("/") + 1, link.toString().length());

                                }


                                Log.i("DeepLinkManager", "getLinkString: openApp deepLinkString: " + deepLinkString);


                                // Example: "openApp/pkg.name,Name" stores packagename "pkg.name"
                                // and app name "Name". A segment with no comma, such as "place7",
                                // is stored as user_app_place_id and packagename is cleared.
                                if (deepLinkString.contains(",")) {
                                    try {
                                        String arr1[] = deepLinkString.split(Pattern.quote(","));

                                        try {
                                            deepLinkPackageName = arr1[0];
                                            // A trailing comma, as in "pkg.name,", leaves one part
                                            // because split drops trailing empty strings, so
                                            // arr1[1] throws and the method returns without
                                            // starting a screen.
                                            deepLinkAppName = arr1[1];
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        try {
                                            Log.i("DeepLinkManager", "getLink package Name : " + deepLinkPackageName);
                                            Log.i("DeepLinkManager", "getLink App Name : " + deepLinkAppName);

                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }

                                    } catch (PatternSyntaxException e) {
                                        e.printStackTrace();
                                    }

                                    AppSharedPreference.setPreferences(context, "packagename", deepLinkPackageName);
                                    AppPreference.getInstance().setAppname(context, deepLinkAppName);


                                } else {
                                    AppSharedPreference.setPreferences(context, "user_app_place_id", deepLinkString);
                                    AppSharedPreference.setPreferences(context, "packagename", "");
                                }
                                // Every openApp link that gets this far ends at sign-in with
                                // iseventapp false and deeplink true, whichever of the two stores
                                // ran.
                                AppSharedPreference.setBooleanPreferences(context, "iseventapp", false);
                                AppSharedPreference.setBooleanPreferences(context, "deeplink", true);
                                Intent intent = new Intent(context, GoogleSignInActivity.class);
                                startActivity(intent);

                                finish();

                            }


                        }
                    }


                }, new OnLinkFailureListener() {
                    @Override
                    public void onFailureResponse(Exception error) {
                        // The error is logged and the main feed is opened, so the splash screen
                        // does not stay open.
                        Log.e("DeepLinkManager", "" + error.getMessage());
                        Intent intent = new Intent(context, MeldadexActivityPost.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .retrieveLink();
    }


    /**
     * The shared text is passed on only through preferences; the intents started here carry at
     * most the "data" extra. A youtu.be link also sets the video flag, and other text sets
     * APP_SHARED_TEXT.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            Log.d("sharedtext", sharedText);
            AppPreferencePost.getInstance().setSharedText(sharedText, context);

            // Only the substring "youtu.be" marks a video; longer youtube.com links take the
            // plain-text path.
            if (sharedText.contains("youtu.be")) {
                AppPreferencePost.getInstance().setVideo(true, context);
                Log.d("videos", "yes");
                // An empty "useridcreate" selects between the "adminlop" paths. Any stored value
                // sends the share to UpdatesMeldadexAppActivityPost.
                if (AppSharedPreference.getPreferences(context, "useridcreate").equalsIgnoreCase("")) {
                    // With adminlop false, UpdatesActivityPost opens. With adminlop true,
                    // permission is set to false and the main feed opens with the extra
                    // data="share".
                    if (!AppSharedPreference.getBooleanPreferences(context, "adminlop")) {
                        Intent intent1 = new Intent(SplashActivity.this, UpdatesActivityPost.class);

                        startActivity(intent1);
                        finish();
                    } else {
                        AppSharedPreference.setBooleanPreferences(context, "permission", false);
                        Intent intent1 = new Intent(SplashActivity.this, MeldadexActivityPost.class);
                        intent1.putExtra("data", "share");
                        startActivity(intent1);
                        finish();

                    }
                } else {
                    Intent intent2 = new Intent(SplashActivity.this, UpdatesMeldadexAppActivityPost.class);
                    startActivity(intent2);
                    finish();
                }


            } else {


                // The same routing as the video case, except that this flag is set first and the
                // video flag is left as it was.
                AppSharedPreference.setBooleanPreferences(context, "APP_SHARED_TEXT", true);
                if (AppSharedPreference.getPreferences(context, "useridcreate").equalsIgnoreCase("")) {
                    if (!AppSharedPreference.getBooleanPreferences(context, "adminlop")) {
                        Log.d("videos", "no");
                        Intent intent1 = new Intent(SplashActivity.this, UpdatesActivityPost.class);

                        startActivity(intent1);
                        finish();
                    } else {
                        AppSharedPreference.setBooleanPreferences(context, "permission", false);
                        Intent intent1 = new Intent(SplashActivity.this, MeldadexActivityPost.class);
                        intent1.putExtra("data", "share");
                        startActivity(intent1);
                        finish();

                    }
                } else {
                    Intent intent2 = new Intent(SplashActivity.this, UpdatesMeldadexAppActivityPost.class);
                    startActivity(intent2);
                    finish();
                }


            }
        }
    }


    /**
     * The image URI is stored as a string in preferences together with setUpdate(true). The
     * routing matches handleSendText, except that the adminlop path sets permission to true.
     */
    void handleSendImage(Intent intent) {
        Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            Log.d("imageuri", imageUri.toString());
            AppPreferencePost.getInstance().setImageUriPath(imageUri.toString(), context);
            AppPreferencePost.getInstance().setUpdate(true, context);

            if (AppSharedPreference.getPreferences(context, "useridcreate").equalsIgnoreCase("")) {
                if (!AppSharedPreference.getBooleanPreferences(context, "adminlop")) {
                    Intent intent1 = new Intent(SplashActivity.this, UpdatesActivityPost.class);
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(intent1);
                    finish();
                } else {
                    AppSharedPreference.setBooleanPreferences(context, "permission", true);
                    Intent intent1 = new Intent(SplashActivity.this, MeldadexActivityPost.class);
                    intent1.putExtra("data", "share");
                    startActivity(intent1);
                    finish();

                }
            } else {
                // A stored useridcreate sends the image to UpdatesMeldadexAppActivityPost whatever
                // adminlop holds.
                Intent intent1 = new Intent(SplashActivity.this, UpdatesMeldadexAppActivityPost.class);
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent1);
                finish();
            }

        }
    }

    void handleSendMultipleImages(Intent intent) {
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);


    }


}
