/*
 * Shows an Instagram account inside a fragment. With no stored access token, it loads the OAuth
 * authorize page in a WebView and catches the redirect that carries the authorization code. It
 * then posts that code to the backend, which returns the token and user profile, and these are
 * saved to shared preferences. With a token, it shows the scroll view instead: the profile name
 * and picture, the counts from getFollowers, and pages of recent media from getInstaData.
 * datainsta is the adapter's backing list, and nextpage and isLoading gate endless scrolling so
 * that only one page request is pending and none is made after the last page. Network and page
 * loads share the single progresbar, and every callback hides it.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.InstaAdapterPost;
import com.meldadex.applopfeedapp.models.instamodel.DataInstaPost;
import com.meldadex.applopfeedapp.models.instamodel.GetInstaModelPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaFragmentPost extends Fragment {
    private static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";
    @BindView(R.id.floatingnotify)
    protected
    FloatingActionButton floatingnotify;
    @BindView(R.id.progresbar)
    protected
    ProgressBar progresbar;
    /**
     * Set in onAttach and never cleared in this class, so sendCode's callback can still write
     * preferences through it when getActivity() already returns null.
     */
    private Activity mActivity;
    @BindView(R.id.webview)
    protected
    WebView webview;
    @BindView(R.id.rel)
    protected
    RelativeLayout rel;
    @BindView(R.id.followers)
    protected
    TextView followers;
    @BindView(R.id.noposts)
    protected
    TextView noposts;
    @BindView(R.id.following)
    protected
    TextView following;
    /**
     * Inflated only on the first onCreateView and reused afterwards, so the same view tree is
     * rebound each time the view is recreated.
     */
    View mView;
    @BindView(R.id.imageviewinsta)
    protected
    ImageView image;
    /**
     * Backing list shared with instaadpter. getInstaData appends pages to it in arrival order, and
     * onCreateView replaces it with a fresh list.
     */
    List<DataInstaPost> datainsta;
    @BindView(R.id.name)
    protected
    TextView name;
    String mAuthUrl;
    @BindView(R.id.recyclerview)
    protected
    RecyclerView recyclerview;
    InstaAdapterPost instaadpter;
    ProgressDialog progress;
    @BindView(R.id.scrollview)
    protected
    NestedScrollView scrollview;
    String code;
    LinearLayoutManager mLayoutManagerOffersAdsBanner;
    ProgressDialog mProgressDialog;
    /**
     * True while a page request is pending or after the last page has arrived. The scroll listener
     * fetches only while it is false.
     */
    boolean isLoading=false;
    /**
     * Pagination cursor sent as max_id. Empty requests the first page, and each response with a
     * next_max_id replaces it.
     */
    String nextpage="";
    boolean isInsta=false;
    boolean addContent=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity, because the cast fails otherwise.
        mActivity = (Activity) context;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_insta_guidepost, container, false);

        }
        ButterKnife.bind(this, mView);
        // SRC_IN keeps the spinner's shape and replaces its colour with the app colour.
        progresbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        floatingnotify.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // Every view creation starts from an empty list and the first-page cursor. The fetches
        // below are asynchronous, so their callbacks run after instaadpter is built around this
        // list.
        datainsta = new ArrayList<>();
        nextpage = "";
        mAuthUrl = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=http://redirect.example/bot/insta-auth&response_type=code&display=touch&scope=likes+comments+relationships+public_content";
        // An empty stored token means the user has not authorized yet, so the login WebView is
        // shown. Otherwise the profile path is shown and media and counts start loading.
        if (AppSharedPreference.getPreferences(getActivity(), "accestoken").equalsIgnoreCase("")) {
            webview.setVisibility(android.view.View.VISIBLE);
            scrollview.setVisibility(android.view.View.GONE);
            setUpWebview(mAuthUrl);
        } else {
            webview.setVisibility(android.view.View.GONE);
            scrollview.setVisibility(android.view.View.VISIBLE);
            name.setText(AppSharedPreference.getPreferences(getActivity(), "instausername"));
            // Shows the name and picture URL that sendCode saved, with R.drawable.bg displayed
            // until the picture loads.
            Picasso.with(getActivity()).load(AppSharedPreference.getPreferences(getActivity(), "image")).placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.bg)).into(image);
            getInstaData();
            getFollowers();
        }
        instaadpter = new InstaAdapterPost(getActivity(),datainsta);
        mLayoutManagerOffersAdsBanner= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setAdapter(instaadpter);
        recyclerview.setLayoutManager(mLayoutManagerOffersAdsBanner);
        // Nested scrolling is off, so the NestedScrollView scrolls the whole page and lays out
        // every row. That is why paging is driven by the scroll view's listener instead of the
        // RecyclerView's.
        recyclerview.setNestedScrollingEnabled(false);
        instaadpter.notifyDataSetChanged();
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("recyclerviews","okkk");
                Log.d("recyclerviews",""+isLoading);
                Log.d("recyclerviews",""+(scrollY-oldScrollY));
                if(v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the content height minus the
                    // viewport height, and only while scrolling down. For example, 3000 px of
                    // content in a 1200 px viewport triggers at scrollY >= 1800.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        Log.d("recyclerviews","fuckyou");
                        //code to fetch more data for endless scrolling
                        if (!isLoading)
                        {
                            // Fetches only when the last row is fully visible. isLoading is set
                            // before the call so that further scroll events cannot start duplicate
                            // requests.
                            if ( mLayoutManagerOffersAdsBanner.findLastCompletelyVisibleItemPosition() == instaadpter.getItemCount() - 1)
                            {
                                isLoading=true;
                                getInstaData();

                            }
                        }

                    }
                }

            }
        });
        return mView;

    }

    private void getInstaData() {
        // With nextpage empty, max_id is sent with no value, which requests the newest media
        // first.
        String url = "https://api.instagram.com/v1/users/self/media/recent/?access_token=" + AppSharedPreference.getPreferences(getActivity(), "accestoken") + "&max_id="+nextpage;
        MeldadexApplication.restClient.mGetInstaPost(getActivity(), url, new RequestCallback<GetInstaModelPost>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetInstaModelPost response) {
                try {
                    // A non-empty page is appended in response order and hides the empty-state
                    // text. An empty page shows that text and leaves isLoading as it was.
                    if (response.getData().size()>0) {
                        noposts.setVisibility(View.GONE);
                        for (int i=0;i<response.getData().size();i++){
                            datainsta.add(response.getData().get(i));
                        }

                        floatingnotify.setVisibility(View.GONE);
                        instaadpter.notifyDataSetChanged();
                        isInsta=true;
                        // A non-null next_max_id becomes the next cursor and reopens paging. Null
                        // marks the last page, so isLoading stays true and the scroll listener
                        // stops fetching.
                        if (response.getPagination().getNext_max_id()!=null){
                            Log.d("pageTokenFacebookFeed",response.getPagination().getNext_max_id());
                            nextpage=response.getPagination().getNext_max_id();
                            isLoading=false;
                        }else {
                            isLoading=true;
                        }
                    }else {
                        noposts.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            @Override
            public void onErrorRestResponse(VolleyError error) {
                // nextpage is unchanged, so the next bottom scroll retries the same cursor.
                isLoading = false;
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, null);
    }

    private void setUpWebview(String authUrl) {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        // The custom client keeps navigation inside this WebView and intercepts the redirect that
        // carries the code. JavaScript is enabled for the login page.
        webview.setWebViewClient(new OAuthWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(authUrl);
    }

    @Override
    public void onDestroy() {
        progresbar.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Hides the spinner so that it is not still showing when the fragment returns.
        progresbar.setVisibility(View.GONE);
        super.onStop();
    }

    private void sendCode(String code) {
        // Sends the authorization code as the single parameter code. The callback reads success,
        // data.access_token and data.user from the reply.
        HashMap mProgressParams = new HashMap<>();
        try {
            mProgressParams.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progresbar.setVisibility(View.VISIBLE);
        Log.d("InstaActivity", "JSON output: " + mProgressParams.keySet().toString());
        MeldadexApplication.restClient.postInstaCode(getActivity(), "https://backend.example/bot/insta-auth", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getBoolean("success")) {
                        JSONObject mDataJsonObject = jsonResponse.getJSONObject("data");
                        JSONObject jsonObject = mDataJsonObject.getJSONObject("user");
                        // Stored through mActivity, so the profile and token are saved even if the
                        // fragment detached while the request was pending.
                        AppSharedPreference.setPreferences(mActivity, "instausername", jsonObject.getString("username"));
                        AppSharedPreference.setPreferences(mActivity, "image", jsonObject.getString("profile_picture"));
                        AppSharedPreference.setPreferences(mActivity, "accestoken", mDataJsonObject.getString("access_token"));
                        AppSharedPreference.setPreferences(mActivity, "instaid", jsonObject.getString("id"));
                        // With no attached activity only the spinner is hidden. The saved token
                        // still makes the next onCreateView take the profile path.
                        if (getActivity() == null) {
                            progresbar.setVisibility(View.GONE);
                            return;
                        }
                        name.setText(AppSharedPreference.getPreferences(getActivity(), "instausername"));
                        Picasso.with(getActivity()).load(AppSharedPreference.getPreferences(getActivity(), "image")).placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.bg)).into(image);
                        webview.setVisibility(android.view.View.GONE);
                        scrollview.setVisibility(android.view.View.VISIBLE);
                        // Both calls read the token from preferences, so they must run after it is
                        // saved above.
                        getInstaData();
                        getFollowers();
                    } else {
                        UtilityPost.showMessage(mActivity, "Authorization failed");
                    }
                    progresbar.setVisibility(View.GONE);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    progresbar.setVisibility(View.GONE);
                    UtilityPost.showMessage(mActivity, "Authorization failed");
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progresbar.setVisibility(View.GONE);
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, mProgressParams);
    }

    private void getFollowers() {
        // Fetches the user's own profile. counts.followed_by and counts.follows fill the two text
        // views.
        String url = "https://api.instagram.com/v1/users/self?access_token=" + AppSharedPreference.getPreferences(getActivity(), "accestoken");
        MeldadexApplication.restClient.mGetInstaUserInfo(getActivity(), url, new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                // Hidden before parsing, so the spinner goes away even when the reply fails to
                // parse.
                progresbar.setVisibility(View.GONE);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONObject mDataJsnObjectDetail = jsonResponse.getJSONObject("data");
                    JSONObject jsonObject = mDataJsnObjectDetail.getJSONObject("counts");
                    // data and counts are read before this check, so a missing data or counts
                    // object has already thrown into the catch below.
                    if (!(jsonResponse.getString("data").equals(""))) {
                        followers.setText(jsonObject.getString("followed_by"));
                        following.setText(jsonObject.getString("follows"));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progresbar.setVisibility(View.GONE);
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, null);

    }

    /**
     * Posts the stored email, about, category and address values to the profile endpoint with
     * empty headers. On success it sets USER_APP_STATUS and then either finishes the activity or
     * sends the stored location first.
     */
    private void sendClaimAppDataOnServer() {
        try{
            // When no view has focus, getCurrentFocus() is null, and the catch ignores the
            // resulting exception.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        HashMap mProgressParams = new HashMap<>();
        HashMap<String,String>mHeaders=new HashMap<>();
        try {
            mProgressParams.put("email", AppSharedPreference.getPreferences(getActivity(),"emailid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProgressParams.put("about_us", AppSharedPreference.getPreferences(getActivity(),"aboutappguide"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProgressParams.put("category_id", AppSharedPreference.getPreferences(getActivity(),"categoryguide"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProgressParams.put("business_address", AppSharedPreference.getPreferences(getActivity(),"addreslong"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Offers", "JSON output: " + mProgressParams.toString());
        MeldadexApplication.restClient.postData(getActivity(), "https://backend.example/bot/profile-v1", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                // Only an exception-free reply is parsed. Otherwise nothing is shown.
                if(e==null){

                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.getBoolean("success")) {
                            UtilityPost.showMessage(getActivity(), "Congratulations Friend! Your have claimed your app");
                            AppSharedPreference.setBooleanPreferences(getActivity(), "USER_APP_STATUS",true);
                            // An empty stored latitude finishes the activity at once. Otherwise
                            // finishing is left to sendUpdatedLocation's success callback.
                            if(AppSharedPreference.getPreferences(getActivity(),"latitude").equalsIgnoreCase("")){
                                getActivity().finish();
                            }else {
                                sendUpdatedLocation(AppSharedPreference.getPreferences(getActivity(),"latitude"),AppSharedPreference.getPreferences(getActivity(),"longitude"));
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please try another appname", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                UtilityPost.showMessage(getActivity(), "Check your internet connection");
                Log.d("sendClaimApp", "Error: " + error.getMessage());

            }
        }, mProgressParams,mHeaders);
    }
    private void sendUpdatedLocation(String latitudee, String longitudee) {
        HashMap mProgressParams = new HashMap<>();
        // Returns only when both values are empty. If just one is empty, the request is still
        // sent.
        if(latitudee.equalsIgnoreCase("") && longitudee.equalsIgnoreCase("")) {
            return;
        }
        try {
            mProgressParams.put("latitude",latitudee);
            mProgressParams.put("longitude",longitudee);
            Log.d("updateddatalocation",mProgressParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("MainActivityFragment", "JSON output: " + mProgressParams.toString());
        MeldadexApplication.restClient.updateLocation(getActivity(), "https://backend.example/bot/add_update_location-v1", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // The body is parsed only to check that it is valid JSON. The activity
                    // finishes if it is, and stays open on a parse failure or a network error.
                    getActivity().finish();

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
            }
        }, mProgressParams);
    }
    /**
     * Watches WebView navigation for the redirect URI to capture the authorization code, and shows
     * or hides progresbar around page loads.
     */
    private class OAuthWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Insta", "Redirecting URL " + url);
            // Shown on every navigation. It is hidden by onPageFinished or onReceivedError, or,
            // for the redirect, by sendCode's callbacks.
            progresbar.setVisibility(View.VISIBLE);
            if (url.startsWith("http://redirect.example/bot/insta-auth")) {
                // Takes the text after the first '=' and relies on the code being the first query
                // value. For example, ?code=abc yields abc.
                String urls[] = url.split("=");
                code = urls[1];
                sendCode(code);
                Log.d("printcode", "code received");
                // Returning true stops the WebView from loading the redirect URL itself.
                return true;
            }
            // Returning false lets the WebView load every other URL, so the login flow continues
            // in place.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("Insta", "Page error: " + description);
            progresbar.setVisibility(View.GONE);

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
            progresbar.setVisibility(View.GONE);
        }

    }
}
