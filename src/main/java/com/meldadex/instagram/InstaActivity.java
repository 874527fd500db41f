/*
 * Shows the user's Instagram account screen and handles OAuth login. If no access token is stored
 * in shared preferences, the WebView loads the authorization page. Otherwise the stored username
 * and picture are shown and follower counts are fetched. OAuthWebViewClient catches the redirect
 * to mCallbackUrl and pulls out the code. sendCode posts that code to the backend, saves the
 * returned user fields and token, swaps the WebView for the scroll view and calls getFollowers.
 * One ProgressDialog is shared by every step: it is shown at start-up and before each request or
 * redirect, and dismissed by page-load, error and response callbacks.
 */
package com.meldadex.instagram;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.BaseActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.DataInstaPost;
import com.meldadex.instagram.adapter.InstaAdapter;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding both the login WebView and the profile/posts scroll view, of which only one is
 * visible at a time.
 */
public class InstaActivity extends BaseActivity {

    @BindView(R.id.screen_title)
    protected TextView screenTitle;

    @BindView(R.id.webview)
    protected WebView webview;

    @BindView(R.id.scrollview)
    protected NestedScrollView scrollview;

    @BindView(R.id.name)
    protected TextView name;

    @BindView(R.id.following)
    protected TextView following;


    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;

    @BindView(R.id.followers)
    protected TextView followers;

    @BindView(R.id.image)
    protected CircleImageView image;

    @BindView(R.id.bot_image)
    protected ImageView bot_image;

    @BindView(R.id.noposts)
    protected TextView noposts;

    @BindView(R.id.imagevideo)
    protected ImageView imagevideo;


    @BindView(R.id.play)
    protected ImageView play;


    @BindView(R.id.rel)
    protected RelativeLayout rel;

    /**
     * Authorization code taken from the redirect URL; it is passed to sendCode and then logged.
     */
    String code;

    private static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";

    /**
     * Sent as redirect_uri in the authorize URL and also used as the prefix that
     * shouldOverrideUrlLoading matches, so both uses must stay identical or the redirect is never
     * intercepted.
     */
    public static String mCallbackUrl = "http://auth.example/bot/insta-auth";

    /**
     * The one dialog shared by onCreate, the WebView client and both request callbacks; any of
     * them may dismiss it.
     */
    ProgressDialog progress;

    String mAuthUrl;
    InstaAdapter instaadpter;
    /**
     * Created before the adapter so InstaAdapter always receives a non-null list.
     */
    List<DataInstaPost> datainsta;
    LinearLayoutManager mLayoutManagerOffersAdsBanner;
    /**
     * Guards the end-of-list check so it fires only while false; only the scroll listener changes
     * it here.
     */
    boolean isLoading = false;
    private Context context = this;
    String nextpage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_insta);
        // Views must be bound before any field below is touched, or they are still null.
        ButterKnife.bind(this);

        bot_image.setVisibility(View.GONE);
        super.loadHeaderAction();

        datainsta = new ArrayList<DataInstaPost>();

        // For the code flow, response_type=code makes the login page redirect to mCallbackUrl with
        // the authorization code as a query value.
        mAuthUrl = AUTH_URL +
                "?client_id=" + "YOUR_INSTAGRAM_CLIENT_ID" +
                "&redirect_uri=" + mCallbackUrl +
                "&response_type=code&display=touch&scope=likes+comments+relationships+public_content";

        // An empty stored token is taken as "not logged in", which selects the WebView branch; any
        // other value skips login.
        if (AppSharedPreference.getPreferences(context, "accestoken").equalsIgnoreCase(""))
        {
            webview.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            setUpWebview(mAuthUrl);
        }
        else
        {
            webview.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            name.setText(AppSharedPreference.getPreferences(context, "instausername"));
            // The bg drawable shows until Picasso has loaded the saved profile picture.
            Picasso.with(context).load(AppSharedPreference.getPreferences(context, "image")).placeholder(ContextCompat.getDrawable(context, R.drawable.bg)).into(image);
            getFollowers();
        }

        // getFollowers above only starts an asynchronous request, so creating the adapter and
        // dialog after it is fine: its callback runs later on the main thread.
        instaadpter = new InstaAdapter(context, datainsta);


        mLayoutManagerOffersAdsBanner = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerview.setAdapter(instaadpter);

        recyclerview.setLayoutManager(mLayoutManagerOffersAdsBanner);
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, so the end
        // of the list is detected from that view's scroll listener below.
        recyclerview.setNestedScrollingEnabled(false);
        instaadpter.notifyDataSetChanged();

        // Must exist before any request callback calls dismiss on it; the requests started above
        // deliver their callbacks only after onCreate returns.
        progress = new ProgressDialog(context);
        progress.setTitle("Please wait...");
        progress.show();

        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int oldx, int oldy) {
                Log.d("recyclerviews", "okkk");
                Log.d("recyclerviews", isLoading + "");
                Log.d("recyclerviews", (y - oldy) + "");


                // The null check covers a scroll view with no children.
                if (view.getChildAt(view.getChildCount() - 1) != null) {
                    // True only when scrolling down at the bottom: e.g. child height 3000 and
                    // viewport 1000 give a threshold of 2000, so y=2000 with oldy=1950 passes.
                    if (y >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight() &&
                            y > oldy) {
                        Log.d("recyclerviews", "fuckyou");
                        // Also requires the adapter's last item to be fully visible: with 10
                        // items, findLastCompletelyVisibleItemPosition must return 9.
                        if (!isLoading && mLayoutManagerOffersAdsBanner.findLastCompletelyVisibleItemPosition() == instaadpter.getItemCount() - 1) {

                            isLoading = true;

                        }
                    }

                }
            }
        });
    }

    /**
     * Uses the APP_NAME preference in the message, falling back to "your app" when that preference
     * is empty.
     */
    private void showCustomSnackBarMessage() {
        Snackbar snackbar;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);

        snackbar = Snackbar.make(relativeLayout, "On successful login, your users will be able to see all your Instagram posts within " + (!(AppSharedPreference.getPreferences(this, "APP_NAME").equals("")) ? AppSharedPreference.getPreferences(this, "APP_NAME") : "your app"), Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * The custom client is installed before loadUrl so the very first redirect is already
     * intercepted; JavaScript is enabled for the login page.
     */
    private void setUpWebview(String url) {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebViewClient(new OAuthWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);

    }


    /**
     * Posts the code as a one-entry map. On a success:true reply it stores username, profile
     * picture, token and id, refreshes the header from those preferences and loads follower
     * counts. Malformed JSON or success:false shows "Authorization failed", and a network error
     * only closes the dialog.
     */
    private void sendCode(String code) {
        HashMap<String, String> mLoginDetailsMap = new HashMap<>();
        try {
            mLoginDetailsMap.put("code", code);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        progress.show();
        Log.d("InstaActivity", "JSON output: " + mLoginDetailsMap.toString());
        MeldadexApplication.restClient.postInstaCode(context, "https://auth.example/bot/insta-auth", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception exception, String responseBody) {
                try {
                    JSONObject response = new JSONObject(responseBody);
                    if (response.getBoolean("success")) {

                        JSONObject data = response.getJSONObject("data");
                        JSONObject user = data.getJSONObject("user");
                        AppSharedPreference.setPreferences(context, "instausername", user.getString("username"));
                        AppSharedPreference.setPreferences(context, "image", user.getString("profile_picture"));
                        // The token must be saved before getFollowers below, because that method
                        // reads it back from preferences to build its URL.
                        AppSharedPreference.setPreferences(context, "accestoken", data.getString("access_token"));
                        AppSharedPreference.setPreferences(context, "instaid", user.getString("id"));
                        name.setText(AppSharedPreference.getPreferences(context, "instausername"));
                        Picasso.with(context).load(AppSharedPreference.getPreferences(context, "image")).placeholder(ContextCompat.getDrawable(context, R.drawable.bg)).into(image);
                        webview.setVisibility(View.GONE);
                        scrollview.setVisibility(View.VISIBLE);
                        getFollowers();
                    } else {
                        Utility.showMessage(context, "Authorization failed");
                    }
                    // Reached after both branches, so the dialog closes whether login succeeded or
                    // not.
                    progress.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                    Utility.showMessage(context, "Authorization failed");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progress.dismiss();
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, mLoginDetailsMap);
    }

    /**
     * Requests the current user's profile with the stored token and copies data.counts.followed_by
     * and data.counts.follows into the followers and following views. Any parse exception is
     * caught and only logged.
     */
    private void getFollowers() {
        String url1 = "https://api.instagram.com/v1/users/self?access_token=" + AppSharedPreference.getPreferences(context, "accestoken");
        MeldadexApplication.restClient.mGetInstaUserInfo(context, url1, new RequestCallback<String>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception exception, final String responseBody) {
                // Dismissing before parsing closes the dialog even when the body turns out to be
                // malformed.
                progress.dismiss();
                try {
                    JSONObject data_detail = new JSONObject(
                            responseBody);

                    JSONObject data = data_detail.getJSONObject("data");
                    JSONObject counts = data.getJSONObject("counts");
                    // getJSONObject above already throws if "data" is missing or not an object, so
                    // reaching this line means the counts exist.
                    if (!data_detail.getString("data").equals("")) {
                        followers.setText(counts.getString("followed_by"));
                        following.setText(counts.getString("follows"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progress.dismiss();
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, null);
    }


    /**
     * Intercepts the OAuth redirect and drives the shared progress dialog during page loads.
     */
    private class OAuthWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Insta", "Redirecting URL " + url);
            // Shown on every navigation, not only the callback; onPageFinished or onReceivedError
            // closes it again.
            progress.show();
            // Returning true keeps the WebView from loading the callback page itself; other URLs
            // return false and load normally.
            if (url.startsWith(mCallbackUrl)) {
                // The authorization code is the value after the first '=' of the redirect URL
                String parts[] = url.split("=");
                // For a redirect ending in ?code=abc123, split gives two parts and parts[1] is
                // abc123.
                code = parts[1];

                sendCode(code);

                Log.d("printcode", code);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("Insta", "Page error: " + description);
            // Without this, a failed page load would leave the dialog open, because onPageFinished
            // is not the only path here.
            progress.dismiss();

            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("Insta", "Loading URL: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progress.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setHeaderContent();

        // textUserWalletIcon is inherited from BaseActivity; it is refreshed on every resume so
        // the balance tracks changes made on other screens.
        textUserWalletIcon.setText(getResources().getString(R.string.rupee_text) + " " + AppPreference.getInstance().getWalletBalance(context));
        Log.d("userwallet", AppPreference.getInstance().getWalletBalance(context));

    }

    /*
      Method used to setup common content in Header
     */
    private void setHeaderContent() {

        screenTitle.setText("Demo Locals");


    }


    @Override
    public void onBackPressed() {
        // Closes the dialog before leaving so it does not outlive the activity's window.
        progress.dismiss();


        super.onBackPressed();
    }


}
