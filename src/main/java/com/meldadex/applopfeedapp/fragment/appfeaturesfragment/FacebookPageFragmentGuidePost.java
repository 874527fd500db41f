/*
 * Lets the user sign in through the Facebook SDK, loads the pages the account manages from the
 * Graph API path /me/accounts, shows them in a three-column grid, and after a yes/no dialog posts
 * the chosen page to the app's server. onCreateView registers the login callback on a hidden
 * LoginButton and asks a splash endpoint whether a page is already linked. onResume loads the
 * pages again whenever both a profile and an access token already exist. The page post is made
 * through CallToServerDataPost with request type 5555, and its result comes back to onResponse or
 * onFailure under that same type.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.FbPagesRvAdapterPost;
import com.meldadex.applopfeedapp.models.facebookpages.DatumPost;
import com.meldadex.applopfeedapp.models.facebookpages.FacebookPageModelPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements View.OnClickListener for the visible login image and NetworkCallInterfacePost so the
 * server answer to sendFacebookPageOnServer arrives here; the grid adapter is also handed this
 * fragment.
 */
public class FacebookPageFragmentGuidePost extends Fragment implements View.OnClickListener, NetworkCallInterfacePost {
    final private static String TAG = FacebookPageFragmentGuidePost.class.getSimpleName();
    /**
     * Set in onAttach and used as the Context for SDK setup, the package check, the adapter and
     * the grid layout manager.
     */
    private Activity mActivity;
    /**
     * Kept across onCreateView calls so the layout is inflated once and the same view tree is
     * returned each time the fragment's view is recreated.
     */
    private View mView;
    @BindView(R.id.pagetext)
    protected TextView pagetext;
    @BindView(R.id.fb_login_actions_box)
    protected LinearLayout fbLoginActionsBox;
    @BindView(R.id.fb_login_button)
    protected ImageView fbLoginButton;
    @BindView(R.id.rv_fb_pages)
    protected RecyclerView rvFbPages;
    @BindView(R.id.fb_pages_actions_box)
    protected LinearLayout fbPagesActionsBox;
    @BindView(R.id.app_type_image)
    protected ImageView app_type_image;

    @BindView(R.id.page)
    protected TextView page;

    /**
     * Page name read from the splash response in getAppStatusFromServer; it stays empty when the
     * response has no linked page.
     */
    String facebookpagename = "";
    @BindView(R.id.select_the_facebook_page_that_you_want_to_convert_to_an_app)
    protected TextView selectTheFacebookPage;
    /**
     * The SDK button that runs the login; the visible fbLoginButton image only forwards its click
     * here.
     */
    @BindView(R.id.facebook_login_button_original)
    protected LoginButton facebookLoginButtonOriginal;

    /**
     * One instance must serve both the registered login callback and onActivityResult, or the SDK
     * cannot pass the login result on.
     */
    protected CallbackManager callbackManager;
    private String mAppTypeText = "";
    private String mAppTypeName = "";
    private String mAppTypeId = "";
    private String mAppTypeAmount = "";
    private String appname = "";
    private String mAppTypeFields = "";
    private String mAppTypeActualName = "";
    @BindView(R.id.no_page_found)
    protected TextView noPageFound;
    boolean addContent = false;
    private FbPagesRvAdapterPost fbPagesRvAdapter;
    /**
     * Holds a copy of the page list that backs the adapter; it is rebuilt each time
     * setFacebookPageList gets a non-empty list.
     */
    private ArrayList<DatumPost> fbVideoDataList;
    ProgressDialog mProgressDialog;
    /**
     * Created only in the login branch taken when the checked package is missing; its callback
     * runs the pages request.
     */
    ProfileTracker profileTracker;
    @BindView(R.id.linearpage)
    protected LinearLayout linearpage;
    /**
     * Shown during the splash request, the pages fetch in facebookloggedin and the page post, and
     * hidden when each of them ends.
     */
    @BindView(R.id.progresbar)
    protected ProgressBar progressBar;

    /**
     * The host context is cast to Activity, so this fragment can only be attached to an Activity,
     * or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The callback manager is created here, before onCreateView calls
        // facebookLoginClickHandler, which registers the login callback on it.
        super.onCreate(savedInstanceState);
        // The SDK (LoginButton, AccessToken, Profile) works only once initialised with the app id.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
        }
        callbackManager = CallbackManager.Factory.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls bind the views again in the
        // saved tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_facebook_datapost, container, false);
        }
        // Binding must run before any bound field is used, such as progressBar on the next line.
        ButterKnife.bind(this, mView);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        // The callback is registered before the user can click anything, so no login result
        // arrives without a handler.
        facebookLoginClickHandler();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please wait...");
        selectTheFacebookPage.setText("Select Facebook Page");
        // Runs on every onCreateView and shows progressBar until the response is handled.
        getAppStatusFromServer();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is set here because the views were already bound in onCreateView,
        // which runs first.
        setListeners();
    }

    private void setListeners() {
        fbLoginButton.setOnClickListener(this);
    }

    /**
     * A click on the visible image triggers the hidden LoginButton, which starts the SDK login
     * with the permissions set in facebookLoginClickHandler.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_login_button:
                facebookLoginButtonOriginal.performClick();
                break;
        }
    }

    /**
     * Creates the manager lazily, so this works even if called before onCreate, and always returns
     * the same instance afterwards.
     */
    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);// Forward result to Facebook SDK to parse token or error
        // The SDK reads the login token or error from this result and then calls the
        // FacebookCallback registered in facebookLoginClickHandler.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for pages_show_list along with the profile and email, because reading /me/accounts
     * needs it; setFragment makes the login start from this fragment so its result reaches this
     * onActivityResult.
     */
    private void facebookLoginClickHandler() {
        facebookLoginButtonOriginal.setReadPermissions(Arrays.asList("public_profile", "email", "pages_show_list"));
        facebookLoginButtonOriginal.setFragment(this);
        facebookLoginButtonOriginal.registerCallback(getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "facebook chat credentials received");
                // When the checked package is installed, the pages are requested at once;
                // otherwise the request waits in a ProfileTracker until the current profile
                // changes.
                if (UtilsHelperPost.isPackageExisted(mActivity, "com.facebook.katana")) {
                    GraphRequest request = GraphRequest.newGraphPathRequest(
                            AccessToken.getCurrentAccessToken(), "/me/accounts",
                            new GraphRequest.Callback() {
                                @Override
                                public void onCompleted(GraphResponse response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.getRawResponse());
                                        FacebookPageModelPost fbModel = new Gson().fromJson(jsonObject.toString(), FacebookPageModelPost.class);
                                        // A missing or empty data list leaves the screen as it is,
                                        // so this path never shows the no-page message.
                                        if (fbModel != null && fbModel.getData() != null && fbModel.getData().size() > 0) {
                                            setFacebookPageList(fbModel.getData());
                                        }
                                    } catch (Exception e) {
                                        Log.d(TAG, "facebook chat credentials111TRY Catch onCompleted");
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    // The fields parameter limits each returned page to username, name, id and
                    // picture.
                    parameters.putString("fields", "username,name,id,picture");
                    request.setParameters(parameters);
                    request.executeAsync();

                } else {
                    Log.d(TAG, "facebook chat credentials : LOGIN SUCCESS");
                    // The SDK ProfileTracker starts listening when it is constructed, so the pages
                    // request below runs when the profile set by the login arrives.
                    profileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            // currentProfile can be null; the try stops a NullPointerException
                            // here from skipping the pages request.
                            try {
                                Log.d(TAG, "facebook chat credentials : " + currentProfile.getProfilePictureUri(50, 50));
                                Log.d(TAG, "facebook chat credentials : " + currentProfile.getFirstName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            GraphRequest request = GraphRequest.newGraphPathRequest(
                                    AccessToken.getCurrentAccessToken(),
                                    "/me/accounts",
                                    new GraphRequest.Callback() {
                                        @Override
                                        public void onCompleted(GraphResponse response) {
                                            System.out.println("facebook chat credentials : " + response.getRawResponse());
                                            try {
                                                System.out.println("facebook chat credentials : " + response.getRawResponse());
                                                JSONObject jsonObject = new JSONObject(response.getRawResponse());
                                                System.out.println("facebook chat credentials : " + jsonObject);
                                                FacebookPageModelPost fbModel = new Gson().fromJson(jsonObject.toString(), FacebookPageModelPost.class);
                                                // Unlike the other two fetches, an empty data list
                                                // is passed on here, so setFacebookPageList shows
                                                // the no-page message.
                                                if (fbModel != null && fbModel.getData() != null) {
                                                    setFacebookPageList(fbModel.getData());
                                                }
                                            } catch (Exception e) {
                                                Log.d(TAG, "facebook chat credentials : TRY Catch onCompleted");
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "username,name,id,picture");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }
                    };

                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook chat credentialscancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(TAG, "facebook credentials : error");
            }
        });
    }


    /**
     * data must not be null. A non-empty list gets a new adapter over a copy of it in a
     * three-column grid; five pages, for example, fill a row of three and a row of two. An empty
     * list hides the grid and shows noPageFound. Both branches make the actions box visible.
     */
    private void setFacebookPageList(List<DatumPost> data) {
        if (data.size() > 0) {
            fbVideoDataList = new ArrayList<>();
            fbVideoDataList.clear();
            fbVideoDataList.addAll(data);
            fbPagesRvAdapter = new FbPagesRvAdapterPost(mActivity, this, fbVideoDataList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
            // Fixed size lets the RecyclerView skip relayout of itself when its items change.
            rvFbPages.setHasFixedSize(true);
            rvFbPages.setAdapter(fbPagesRvAdapter);
            rvFbPages.setLayoutManager(gridLayoutManager);
            rvFbPages.setItemAnimator(new DefaultItemAnimator());
            rvFbPages.setNestedScrollingEnabled(false);
            noPageFound.setVisibility(View.GONE);
            fbPagesActionsBox.setVisibility(View.VISIBLE);
        } else {
            rvFbPages.setVisibility(View.GONE);
            noPageFound.setVisibility(View.VISIBLE);
            fbPagesActionsBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Pages are fetched only when both the profile and the token exist. This runs on every
        // resume, including the return from the login activity.
        Profile profile = Profile.getCurrentProfile();
        if (profile != null && AccessToken.getCurrentAccessToken() != null) {
            fbLoginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            facebookloggedin();
            Log.d("loggedin", "yes");
        } else {
            fbLoginButton.setVisibility(View.VISIBLE);
            Log.d("loggedin", "no");
        }
        super.onResume();

    }

    /**
     * Makes the same /me/accounts request as the login callback, and hides progressBar whether
     * parsing succeeds or throws.
     */
    private void facebookloggedin() {
        Log.d(TAG, "facebook chat Catch facebook logged in");
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/accounts",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response.getRawResponse());
                            FacebookPageModelPost fbModel = new Gson().fromJson(jsonObject.toString(), FacebookPageModelPost.class);
                            if (fbModel != null && fbModel.getData() != null && fbModel.getData().size() > 0) {
                                setFacebookPageList(fbModel.getData());
                            }

                        } catch (Exception e) {
                            progressBar.setVisibility(View.GONE);
                            Log.d(TAG, "facebook chat credentials111TRY Catch onCompleted");
                            e.printStackTrace();
                        }

                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "username,name,id,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onResponse(Object response, int requestType) {
        switch (requestType) {
            case 5555:
                progressBar.setVisibility(View.GONE);
                // The cast assumes the response for type 5555 is a ServerResponsePost, the type of
                // the call built in sendFacebookPageOnServer.
                ServerResponsePost serverResponse = (ServerResponsePost) response;
                try {
                    if (serverResponse != null && serverResponse.isSuccess()) {
                        UtilsHelperPost.showToastMessage(getActivity(), "Facebook page added successfully");
                        // Finishing the host activity closes the screen once the page is linked; a
                        // failed response leaves it open so the user can pick again.
                        getActivity().finish();
                    } else {
                        UtilsHelperPost.showToastMessage(getActivity(), "Facebook page cannot be added . Try again later");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A failed post hides the progress bar shown by sendFacebookPageOnServer and tells the user,
     * who can try again.
     */
    @Override
    public void onFailure(Object error, int requestType) {
        switch (requestType) {
            case 5555:
                progressBar.setVisibility(View.GONE);
                UtilsHelperPost.showToastMessage(mActivity, "Facebook page cannot be added . Try again later");
                break;
        }
    }

    /**
     * Shows a yes/no dialog built from signout_dialogpost for the page text it. Only yes passes
     * that text to sendFacebookPageOnServer; both buttons dismiss the dialog.
     */
    public void showCustomLogoutDialog(String it) {
        final String  name=it;
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //build the custom dialogBuilder
        final View dialogView = inflater.inflate(R.layout.signout_dialogpost, null);
        dialogBuilder.setView(dialogView);
        // show() builds and displays the dialog and returns it, so the button listeners below can
        // dismiss it.
        final AlertDialog dialog = dialogBuilder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);
        TextView signouttext = (TextView) dialogView.findViewById(R.id.signouttext);
        signouttext.setText("Do want to add this facebook page to your app ?");


        TextView yesbutton = (TextView) dialogView.findViewById(R.id.yes);
        TextView nobutton = (TextView) dialogView.findViewById(R.id.no);
        yesbutton.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             sendFacebookPageOnServer(name);
                                             dialog.dismiss();
                                         }
                                     }
        );
        nobutton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }
        );
    }

    /**
     * Hides the keyboard, shows progressBar, and posts the page text with the stored vas id,
     * sending the user id as a header. The answer arrives in onResponse or onFailure under request
     * type 5555.
     */
    public void sendFacebookPageOnServer(String text) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            // getCurrentFocus returns null when no view has focus; the empty catch lets the post
            // go on in that case.
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }


        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headersMap = new HashMap<>();
        // The user id comes from shared preferences under the key meldadex and travels as a
        // request header, not in the body.
        headersMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "meldadex"));
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // If reading the vas id throws, the map goes out without vas or text, because the text
            // is put after it in the same try.
            hashMap.put("vas", AppPreferencePost.getInstance().getFacebookVasId(getActivity()));
            hashMap.put("text", text);
            Log.d("textdata", "" + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID"));

        } catch (Exception e) {
            Log.d("textdatanull", "" + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID"));
            e.printStackTrace();
        }

        Call<ServerResponsePost> call = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class).postFacebookPage(headersMap, hashMap);
        // Passing this fragment and 5555 is what routes the result back to onResponse or
        // onFailure.
        new CallToServerDataPost(getActivity(), this, 5555).callToServerData(call);
    }

    /**
     * Asks the splash endpoint for the app's status. When success is true, it shows or hides the
     * linked-page row from facebook_page and stores the Instagram token and user id in shared
     * preferences.
     */
    public void getAppStatusFromServer() {
        progressBar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mCheckAppStatus1(getActivity(), "https://splash.example/api/appSplash",
                new RequestCallback<String>() {
                    @DebugLog
                    @Override
                    public void onSuccessRestResponse(Exception e, String response) {
                        try {
                            // Hidden before parsing, so the bar goes away even when the body
                            // cannot be parsed or success is false.
                            progressBar.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {

                                try {
                                    facebookpagename = jsonObject.getString("facebook_page");
                                    // An empty facebook_page means no page is linked, so the
                                    // label, the name and their container are all hidden.
                                    if (jsonObject.getString("facebook_page").equalsIgnoreCase("")) {
                                        page.setVisibility(View.GONE);
                                        pagetext.setVisibility(View.GONE);
                                        linearpage.setVisibility(View.GONE);
                                    } else {
                                        page.setText(facebookpagename);
                                        page.setVisibility(View.VISIBLE);
                                        pagetext.setVisibility(View.VISIBLE);
                                        linearpage.setVisibility(View.VISIBLE);

                                    }
                                    Log.d("facebookpagename", jsonObject.getString("facebook_page"));
                                } catch (Exception f) {
                                    page.setVisibility(View.GONE);
                                    pagetext.setVisibility(View.GONE);
                                    linearpage.setVisibility(View.GONE);
                                    f.printStackTrace();
                                }


                                // A separate try keeps missing Instagram keys from affecting the
                                // page row; if the token key is missing, the user id is not stored
                                // either.
                                try {
                                    AppSharedPreference.setPreferences(getActivity(), "instatokenist", jsonObject.getString("instagram_access_token"));
                                    AppSharedPreference.setPreferences(getActivity(), "instaid", jsonObject.getString("instagram_user_id"));
                                } catch (Exception g) {
                                    g.printStackTrace();
                                }

                            }
                        } catch (Exception g) {
                            page.setVisibility(View.GONE);
                            pagetext.setVisibility(View.GONE);
                            linearpage.setVisibility(View.GONE);
                            g.printStackTrace();
                        }

                    }

                    // Network errors are not handled here, so neither the screen nor the
                    // preferences change.
                    @Override
                    public void onErrorRestResponse(VolleyError error) {

                    }
                }, null);
    }

}
