/*
 * Runs a phone-number sign-in screen, from the button tap to the next screen, by chaining server
 * calls. Each later call is started from the handler of an earlier reply. Most calls go through
 * CallToServerDataPost or CheckAppStatus, which report to onResponse or onFailure with the numeric
 * service code given when they are built. The steps pass data through AppSharedPreference keys
 * such as "meldadex", "lopname" and "USER_APP_PACKAGE_NAME" rather than through fields, so a key
 * written early is read several calls later. The OTP dialog result comes back through
 * onActivityResult, and onRequestPermissionsResultFragment, when called, can also resume the
 * chain.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.models.CheckAppStatusModel;
import com.meldadex.applopfeedapp.models.UserIdModel;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.loginapplopmodel.LoginModelResponsePost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.CheckAppStatus;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.otp.DialogActivity;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.UtilsHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Phone-number login screen. The steps run in a fixed order: a bot lookup, then login, then the
 * OTP dialog, then an app status check, then posting the meldadex id, then loading the next screen.
 * Each server reply comes back through onResponse, keyed by the service code given to that call.
 */
public class EmailFragmentPost extends Fragment implements NetworkCallInterfacePost {
    /**
     * The login button. It is hidden while a request is in flight and shown again on every failure
     * path, with progresbar doing the opposite, so the two are always toggled together.
     */
    TextView login;
    GoogleSignInClient mGoogleSignInClient;
    GoogleSignInAccount googlesigninaccount;

    @BindView(R.id.applopinner)
    protected ImageView applopinner;
    @BindView(R.id.scroll)
    protected ScrollView scroll;
    @BindView(R.id.terms_and_condition_text)
    protected TextView terms_and_condition_text;
    @BindView(R.id.rel)
    protected RelativeLayout rel;
    @BindView(R.id.message)
    protected TextView message;
    ProgressBar progresbar;
    EditText mobiletext;
    int REQUEST_CODE_EMAIL = 1000;
    EditText countrycode;
    LinearLayout linear;
    private static final int APP_REQUEST_CODE = 1001;
    String accountName = "";
    String toastMessage = "";
    String mobileno = "";
    boolean status = false;
    /**
     * Root of the inflated layout, kept so the views found in onCreateView stay reachable from the
     * callbacks.
     */
    View view;
    public static final int READ_SMS_OTP_PERMISSIONS_REQUEST = 69;


    public EmailFragmentPost() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout and binds the ButterKnife fields first, because every later line here
     * uses message, terms_and_condition_text, scroll or rel. It then sets up the banner, the
     * policy link, the spinner tint, the login click and the keyboard listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.email_fragmentpost, container, false);
        ButterKnife.bind(this, view);
        login = (TextView) view.findViewById(R.id.login);
        mobiletext = (EditText) view.findViewById(R.id.mobiletext);
        // A non-empty "message" preference is shown as a banner. The successful 4876 reply and
        // loadScreen clear it, so a cleared message hides the banner on the next inflate.
        if (!AppSharedPreference.getPreferences(getActivity(),"message").equalsIgnoreCase("")){
            message.setText(AppSharedPreference.getPreferences(getActivity(),"message"));
            message.setVisibility(View.VISIBLE);
        }
        else {
            message.setVisibility(View.GONE);
        }
        // The span offsets below are fixed indexes into this exact string, so any change to the
        // wording must also move them.
        String text = "Tap \"Agree and Continue\" to accept Privacy Policy and Terms of using Neighbour Locals App ";
        SpannableString ss = new SpannableString(text);
        // Tapping the linked part opens the policy page in whatever app handles ACTION_VIEW for
        // that URL.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.localsapp.example/privacy-policy"));
                startActivity(browserIntent);
            }

            // Keeps the span's link colour from the base class but removes the underline.
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Worked through the string: index 35 is the "P" of "Privacy" and the end index 60 is
        // exclusive, so the link covers "Privacy Policy and Terms " (indexes 35 to 59).
        ss.setSpan(clickableSpan, 35, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms_and_condition_text.setText(ss);
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan, so the link
        // would not open.
        terms_and_condition_text.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the linked text from flashing a coloured background while
        // it is pressed.
        terms_and_condition_text.setHighlightColor(Color.TRANSPARENT);
        countrycode = (EditText) view.findViewById(R.id.countrycode);
        // This listener has an empty body, so tapping the country code field triggers nothing
        // beyond the EditText's own behaviour.
        countrycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        progresbar = (ProgressBar) view.findViewById(R.id.progresbar);
        // SRC_IN tints the indeterminate drawable with R.color.login while keeping the drawable's
        // own shape.
        progresbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.login), android.graphics.PorterDuff.Mode.SRC_IN);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() can return null when no view has focus. The catch swallows the
                // resulting exception so that validation and the request still run.
                try {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    //
                }
                // The request starts only after validation passes. Swapping the button for the
                // spinner first means a second tap cannot start a second chain.
                if (isValidate()) {
                    login.setVisibility(View.GONE);
                    progresbar.setVisibility(View.VISIBLE);
                    sendDataOnServer();

                }
            }
        });
        // Runs on every layout pass of the window and treats a large shrink of the visible frame
        // as an open soft keyboard.
        scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override

            public void onGlobalLayout() {

                Rect r = new Rect();
                scroll.getWindowVisibleDisplayFrame(r);
                // The root view's height stands for the full screen, and r holds the part not
                // covered by the keyboard or the system bars.
                int screenHeight = scroll.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.

                // if keypad is shown, the r.bottom is smaller than that before.

                int keypadHeight = screenHeight - (r.bottom - r.top);


                // Worked example: root height 1920 with a visible frame from 0 to 1100 gives 1920
                // - 1100 = 820, which is above 500, so rel is hidden. With no keyboard the
                // difference is only the bar heights, and rel shows again. The 500 is in raw
                // pixels.
                if (keypadHeight > 500) {

                    // keyboard is opened

                    rel.setVisibility(View.GONE);


                } else {
                    rel.setVisibility(View.VISIBLE);
                }
            }

        });

        return view;
    }



    /**
     * Handles request code 2, the code detectOTP uses to start the OTP dialog. Any other code is
     * logged and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("onactivityresult", "1001");
        switch (requestCode) {

            case 2:
                // The dialog reports its result only through the "isotp" preference; the
                // resultCode and data arguments are not read.
                boolean isOTP = AppSharedPreference.getBooleanPreferences(getActivity(), "isotp");
                if (isOTP) {
                    // The flag is reset to false on both branches, so a stale true from an earlier
                    // run cannot skip OTP entry next time.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "isotp", false);

                    progresbar.setVisibility(View.VISIBLE);
                    login.setVisibility(View.GONE);

                    try {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        //
                    }

                    // After OTP passes, the chain goes on with the app status call, whose reply
                    // arrives as service 1012.
                    getStatusFromServer();
                } else {
                    // The OTP was not confirmed, so the chain stops here and the login button is
                    // shown so the user can start again.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "isotp", false);
                    progresbar.setVisibility(View.GONE);
                    login.setVisibility(View.VISIBLE);

                }

                break;

        }
    }

    /**
     * Second login step, called only from the bot lookup's success branch. Its reply arrives in
     * onResponse as service 2323.
     */
    private void loginData(String mobile, String countrycode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("county_code", countrycode);
        // The "deeplinkid" referral is sent as "redeem" only while it is stored. The 2323 handler
        // clears it once a reply has data, so a later login leaves it out.
        if (!AppSharedPreference.getPreferences(getActivity(), "deeplinkid").equalsIgnoreCase("")) {
            params.put("redeem", AppSharedPreference.getPreferences(getActivity(), "deeplinkid"));
        }
        Call<LoginResponsePost> model = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).login(params);
        // Service code 2323 routes the reply to the login case in onResponse. A failed call goes
        // to onFailure instead.
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 2323);
        callToServerData.callToServerData(model);
    }




    /**
     * Handles every reply made through CallToServerDataPost or CheckAppStatus. The object must be
     * cast to the model type of the call that matches the service code, so a code reused with
     * another response type would fail at the cast.
     */
    @Override
    public void onResponse(Object object, int serviceCode) {

        // Service codes: 2323 is login, 1012 is app status, 4876 is posting profile data, 1004 is
        // the user id lookup, and 9090 is posting the meldadex id. 5555, from subscribeToFavDefault,
        // falls to default and is ignored.
        switch (serviceCode) {
            case 2323:
                // A reply with null data is treated as a failed login, and the button comes back
                // without the OTP step.
                LoginResponsePost model = (LoginResponsePost) object;
                if (model.getData() != null) {
                    // Clearing the referral here means it is redeemed by one successful login
                    // only.
                    AppSharedPreference.setPreferences(getActivity(), "deeplinkid", "");
                    AppSharedPreference.setBooleanPreferences(getActivity(), "adminlop", false);
                    AppSharedPreference.setPreferences(getActivity(), "about", model.getData().getProfile_about_lop());
                    AppSharedPreference.setBooleanPreferences(getActivity(), "isbusiness", model.getData().getIs_business());
                    AppSharedPreference.setBooleanPreferences(getActivity(), "moderator", model.getData().isIs_moderator());
                    AppSharedPreference.setBooleanPreferences(getActivity(), "IS_POST_APPROVAL_ADMIN", model.getData().get_post_approval_admin());
                    // Both setters share one try, so if the first one throws, "isaccount" is not
                    // written, while the writes after the catch still run.
                    try {
                        AppSharedPreference.setPreferences(getActivity(), "profile_icon", model.getData().getProfile_icon());

                        AppSharedPreference.setBooleanPreferences(getActivity(), "isaccount", model.getData().getIs_account());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppSharedPreference.setPreferences(getActivity(), "lopname", model.getData().getProfile_lop_name());
                    AppSharedPreference.setPreferences(getActivity(), "LOP_DESC", model.getData().getProfile_about_lop());
                    AppSharedPreference.setPreferences(getActivity(), "LOP_ICON", model.getData().getProfile_icon());
                    AppSharedPreference.setPreferences(getActivity(), "LOP_PACKAGE_NAME", model.getData().getPackage_name());
                    AppSharedPreference.setBooleanPreferences(getActivity(), "event", model.getData().isIs_event());
                    AppSharedPreference.setBooleanPreferences(getActivity(), "RANDOM_LOP_NAME", model.getData().isRandom_lop_name());
                    // The reply's top-level key, not a data field, is stored as "usertoken".
                    AppSharedPreference.setPreferences(getActivity(), "usertoken", model.getKey());
                    AppSharedPreference.setPreferences(getActivity(), "appamount", model.getData().getAppamount());
                    Log.d("amountapp", "" + AppSharedPreference.getPreferences(getActivity(), "appamount"));
                    try {
                        AppSharedPreference.setPreferences(getActivity(), "meldadex_id_io", model.getData().getMeldadex_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        AppSharedPreference.setPreferences(getActivity(), "slug", model.getData().getProfile_slug());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "USER_ID" holds the profile id. It is later sent as "userid" in
                    // postMeldadexIdAndPackage and as the USERID header in subscribeToFavDefault,
                    // so both of those depend on this write.
                    AppSharedPreference.setPreferences(getActivity(), "USER_ID", String.valueOf(model.getData().getProfileId()));
                    AppSharedPreference.setPreferences(getActivity(), "POST_TYPE_FOR_IST_APP", model.getData().getPost_type());


                    // Only this success path opens the OTP dialog. The chain then continues from
                    // onActivityResult.
                    getPermissionToReadUserSMS();

                } else {

                    // No data in the reply, so no preferences are changed and the user can retry.
                    progresbar.setVisibility(View.GONE);
                    login.setVisibility(View.VISIBLE);


                }


                break;
            case 1012:
                CheckAppStatusModel checkAppStatusModel = (CheckAppStatusModel) object;

                // "success" is written from isAppLive() before isSuccess() is checked, so it is
                // updated even when the status call reports failure.
                AppSharedPreference.setBooleanPreferences(getActivity(), "success", checkAppStatusModel.isAppLive());
                // When the call fails, the stored values are left as they were. The flow still
                // goes on to post the meldadex id below.
                if (checkAppStatusModel.isSuccess()) {

                    UtilsHelper.printLog(getActivity(), " checkAppStatusModel.getAppId() : " + checkAppStatusModel.getAppId() + " checkAppStatusModel.getPackageName() : " + checkAppStatusModel.getPackageName() + " checkAppStatusModel.getAppStatus() : " + checkAppStatusModel.getAppStatus() + " checkAppStatusModel.getPaymentStatus() : " + checkAppStatusModel.getPaymentStatus() + " checkAppStatusModel.isAppLive() : " + checkAppStatusModel.isAppLive() + " checkAppStatusModel.getAppTypeName() : " + checkAppStatusModel.getAppTypeName() + " checkAppStatusModel.getAppTypeId() : " + checkAppStatusModel.getAppTypeId() + " checkAppStatusModel.getAppTypeText() : " + checkAppStatusModel.getAppTypeText() + " checkAppStatusModel.getAppTypeFields() : " + checkAppStatusModel.getAppTypeFields() + " checkAppStatusModel.getAppTypeAmount() : " + checkAppStatusModel.getAppTypeAmount() + " checkAppStatusModel.getWebsiteId() : " + checkAppStatusModel.getWebsiteId() + " checkAppStatusModel.isWebsiteExists() : " + checkAppStatusModel.isWebsiteExists() + " checkAppStatusModel.getWebsiteName() : " + checkAppStatusModel.getWebsiteName() + " checkAppStatusModel.isAppExists() : " + checkAppStatusModel.isAppExists());

                    // Each string field is written only when it is non-null. A missing field keeps
                    // the earlier value, such as the "lopname" and "about" set by the 2323 login
                    // reply.
                    if (checkAppStatusModel.getAppName() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "lopname", checkAppStatusModel.getAppName());
                    }
                    if (checkAppStatusModel.getAbout() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "about", checkAppStatusModel.getAbout());
                    }

                    if (checkAppStatusModel.getAppId() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "USER_APP_ID", checkAppStatusModel.getAppId());

                    }
                    if (checkAppStatusModel.getPackageName() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "USER_APP_PACKAGE_NAME", checkAppStatusModel.getPackageName());

                    }
                    if (checkAppStatusModel.getAppStatus() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_APP_STATE", checkAppStatusModel.getAppStatus());

                    }
                    if (checkAppStatusModel.getPaymentStatus() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_PAYMENT_STATUS", checkAppStatusModel.getPaymentStatus());

                    }
                    // The boolean flags in this block are written only when true, so a false in
                    // this reply never clears a true stored earlier. The same holds for the
                    // website and app-exists flags below.
                    if (checkAppStatusModel.isAppLive()) {
                        AppSharedPreference.setBooleanPreferences(getActivity(), "APPSTATUS_APP_LIVE", checkAppStatusModel.isAppLive());

                    }
                    if (checkAppStatusModel.getDelivery_data() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "deliverydate", checkAppStatusModel.getDelivery_data());

                    }
                    if (checkAppStatusModel.getAppTypeId() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_APP_TYPE_ID", checkAppStatusModel.getAppTypeId());

                    }
                    if (checkAppStatusModel.getAppTypeText() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_APP_TYPE_TEXT", checkAppStatusModel.getAppTypeText());

                    }
                    if (checkAppStatusModel.getAppTypeFields() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_APP_TYPE_FIELDS", checkAppStatusModel.getAppTypeFields());

                    }
                    if (checkAppStatusModel.getAppTypeAmount() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "APPSTATUS_APP_TYPE_AMOUNT", checkAppStatusModel.getAppTypeAmount());

                    }

                    if (checkAppStatusModel.isWebsiteExists()) {
                        AppSharedPreference.setBooleanPreferences(getActivity(), "USER_WEBSITE_STATUS", checkAppStatusModel.isWebsiteExists());

                    }
                    if (checkAppStatusModel.getWebsiteId() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "USER_WEBSITE_ID", checkAppStatusModel.getWebsiteId());

                    }

                    if (checkAppStatusModel.getWebsiteName() != null) {
                        AppSharedPreference.setPreferences(getActivity(), "USER_WEBSITE_URL", checkAppStatusModel.getWebsiteName());

                    }

                    if (checkAppStatusModel.isAppExists()) {
                        AppSharedPreference.setBooleanPreferences(getActivity(), "APPSTATUS_APP_IS_EXIST", checkAppStatusModel.isAppExists());

                    }
                    if (checkAppStatusModel.isCategoryDataEntered()) {
                        AppSharedPreference.setBooleanPreferences(getActivity(), "APPSTATUS_APP_CATEGORY_DATA_ENTERED", checkAppStatusModel.isCategoryDataEntered());
                    }

                }
                // This runs whether or not the status call succeeded. It uses the "meldadex" id
                // stored by the bot lookup.
                postMeldadexIdAndPackage(AppSharedPreference.getPreferences(getActivity(), "meldadex"), AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"));

                break;
            case 4876:
                LoginResponsePost loginResponsePostModel = (LoginResponsePost) object;
                // The null check is needed because the cast object may be null. When success is
                // false, the spinner is hidden and the login button is shown again.
                if (loginResponsePostModel != null && loginResponsePostModel.getSuccess()) {
                    // The subscribe call's reply comes back as 5555, which onResponse ignores, so
                    // the navigation below does not wait for it.
                    subscribeToFavDefault();
                    AppSharedPreference.setPreferences(getActivity(), "about", loginResponsePostModel.getData().getProfile_about_lop());
                    AppSharedPreference.setPreferences(getActivity(), "lopname", loginResponsePostModel.getData().getProfile_lop_name());
                    // Set just before leaving for the home screen, so it marks the end of a full
                    // successful chain.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "IS_USER_LOGGED_IN", true);
                    AppSharedPreference.setPreferences(getActivity(), "message", "");
                    ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                } else {
                    progresbar.setVisibility(View.GONE);
                    login.setVisibility(View.VISIBLE);
                }
                break;
            case 1004:
                // The reply is cast before the try, so only errors from reading the data, such as
                // an empty list at get(0), are caught here.
                UserIdModel userModel = (UserIdModel) object;
                // Any failure while reading the first entry is only logged. The register screen
                // below still opens, with whatever values were already stored.
                try {


                    AppSharedPreference.setPreferences(getActivity(), "meldadex", String.valueOf(userModel.getData().get(0).getUserid()));
                    AppSharedPreference.setPreferences(getActivity(), "USER_APP_PACKAGE_NAME", String.valueOf(userModel.getData().get(0).getPackage()));
                    AppSharedPreference.setPreferences(getActivity(), "packagename", String.valueOf(userModel.getData().get(0).getPackage()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new RegisterFragmentPost(), true, "permission");
                break;
            case 9090:
                // The screen loads only if the TAKE_PHOTO permission check passes. Otherwise
                // nothing more happens here, and loadScreen can still be reached through request
                // code 124 in onRequestPermissionsResultFragment.
                if (UtilityPost.checkPermission(getActivity(), ConstantsPost.TAKE_PHOTO)) {
                    loadScreen();
                }
                break;

            default:
                break;

        }
    }

    /**
     * Picks the next step from two stored values. With no "lopname" it opens the register screen;
     * with a name it posts profile data. "APPSTATUS_APP_IS_EXIST" only changes what is set before
     * registering.
     */
    public void loadScreen() {
        // This flag is written only when the status reply says true, so it stays false unless some
        // earlier reply set it.
        if (!AppSharedPreference.getBooleanPreferences(getActivity(), "APPSTATUS_APP_IS_EXIST")) {
            if (AppSharedPreference.getPreferences(getActivity(), "lopname").equalsIgnoreCase("")) {
                // For a user with no app, the banner message is cleared before registering, so it
                // will not show on this screen again.
                AppSharedPreference.setPreferences(getActivity(), "message", "");
                ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new RegisterFragmentPost(), true, "RegisterFragmentPost");

            } else {
                postData();

            }
        } else {

            if (AppSharedPreference.getPreferences(getActivity(), "lopname").equalsIgnoreCase("")) {
                // For a user whose app exists but whose name is empty, "payment" is set to true
                // before the register screen opens.
                AppSharedPreference.setBooleanPreferences(getActivity(), "payment", true);
                ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new RegisterFragmentPost(), true, "RegisterFragmentPost");

            } else {
                postData();
            }

        }
    }

    /**
     * Sends the stored name, description, package and mobile number to a second base URL. The
     * reply arrives as service 4876.
     */
    private void postData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("lop_name", AppSharedPreference.getPreferences(getActivity(), "lopname"));
        param.put("about_lop", AppSharedPreference.getPreferences(getActivity(), "about"));
        try {
            // The package name is sent only when it is non-empty, so the server can tell an unset
            // package from an empty one.
            if (!AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME").equalsIgnoreCase(""))
                param.put("packagename", AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "USER_MOBILE_NO" is the number the bot lookup returned, not the text currently in the
        // field.
        param.put("mobile", AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
        // This client is built for this call with its own base URL, unlike the other calls, which
        // use getClient().
        ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/").create(ApiInterfacePost.class);
        Call<LoginResponsePost> loginAPPModel = apiService.postdata(param);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 4876);
        callToServerData.callToServerData(loginAPPModel);
    }


    /**
     * Fetches the user id and package for a mobile number from the bot service. The 1004 reply
     * stores them and then opens the register screen.
     */
    private void getUserId(String mobile) {
        /*looks up the user id for a mobile number*/
        Call<UserIdModel> mService = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class).getUserId(mobile);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1004);
        callToServerData.callToServerData(mService);
    }

    /**
     * The meldadex id and package name go in the body, and the user id goes in a separate map. The
     * reply arrives as service 9090.
     */
    private void postMeldadexIdAndPackage(String meldadexId, String packageName) {
        // The user id and the payload go to postMeldadexId as two separate maps, so the interface
        // method decides how each is sent.
        HashMap<String, String> mapUserId = new HashMap<>();
        mapUserId.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("meldadex_id", meldadexId);
        mapData.put("package_name", packageName);

        ApiInterfacePost mService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<ServerResponsePost> call = mService.postMeldadexId(mapUserId, mapData);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 9090);
        callToServerData.callToServerData(call);
    }

    /**
     * The status check is keyed by the "meldadex" id saved from the bot lookup.
     */
    private void getStatusFromServer() {
        // CheckAppStatus reports back through this fragment's onResponse and onFailure under code
        // 1012.
        CheckAppStatus checkAppStatus = new CheckAppStatus(getActivity(), this, 1012);
        HashMap<String, String> mapParameter = new HashMap<String, String>();
        UtilsHelper.printLog(getActivity(), "checkAppStatusModel : " + AppSharedPreference.getPreferences(getActivity(), "meldadex"));
        mapParameter.put("userid", AppSharedPreference.getPreferences(getActivity(), "meldadex"));
        checkAppStatus.getAppStatusFromServer(mapParameter);
    }

    /**
     * Shared failure path for every call made through CallToServerDataPost or CheckAppStatus. It
     * only restores the button and does not retry or show a message.
     */
    @Override
    public void onFailure(Object object, int serviceCode) {
        progresbar.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Accepts exactly 10 characters. Worked example: "98765" has length 5, so the toast is shown
     * and false is returned. Only the length is checked here, not whether the characters are
     * digits.
     */
    private boolean isValidate() {
        if (mobiletext.getText().toString().equalsIgnoreCase("") || mobiletext.getText().toString().length()!=10) {
            Toast.makeText(getActivity(), getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * This is the first login step. It uses its own Retrofit callback instead of
     * CallToServerDataPost, so failures do not reach onFailure and are handled in its own callback.
     */
    private void loginData(String mobile) {
        // Building the client or the request can throw before enqueue. That path is only logged,
        // so the spinner stays visible and the button stays hidden.
        try {
            final ApiInterfacePost mService = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            if (!AppSharedPreference.getPreferences(getActivity(), "deeplinkid").equalsIgnoreCase("")) {
                map.put("referred_by", AppSharedPreference.getPreferences(getActivity(), "deeplinkid"));
            }

            Call<LoginModelResponsePost> call = mService.postMobile(map);
            Log.d("logindeatailproblem", "method");
            UtilsHelperPost.printLog(getActivity(), "FB login");

            // enqueue runs the request in the background and delivers the result to this callback,
            // not to the fragment's onResponse.
            call.enqueue(new Callback<LoginModelResponsePost>() {
                @Override
                public void onResponse(Call<LoginModelResponsePost> call, Response<LoginModelResponsePost> response) {


                    Log.d("logindeatailproblem", "1");
                    // A null body hides the spinner and shows the login button again.
                    if (response != null && response.body() != null) {
                        Log.d("logindeatailproblem", "" + response.body().toString());
                        UtilsHelperPost.printLog(getActivity(), "FB loggedin");
                        LoginModelResponsePost provideAppDetailResponse = response.body();
                        // A body whose isSuccess() is false is handled like a server refusal: a
                        // toast is shown and the button comes back.
                        if (provideAppDetailResponse.isSuccess()) {
                            // These ids must be saved before the second login step, because later
                            // steps read "meldadex", "USER_APP_PACKAGE_NAME" and "USER_MOBILE_NO".
                            AppSharedPreference.setPreferences(getActivity(), "USER_MOBILE_NO", provideAppDetailResponse.getData().getMobileno());
                            AppSharedPreference.setPreferences(getActivity(), "meldadex", provideAppDetailResponse.getData().getUserId());
                            Log.d("applopid", AppSharedPreference.getPreferences(getActivity(), "meldadex"));
                            AppSharedPreference.setPreferences(getActivity(), "packagename", provideAppDetailResponse.getData().getPackageName());
                            AppSharedPreference.setPreferences(getActivity(), "USER_APP_PACKAGE_NAME", provideAppDetailResponse.getData().getPackageName());
                            AppSharedPreference.setBooleanPreferences(getActivity(), "newuser", provideAppDetailResponse.getData().isNew_user());
                            // The second step reads the current text of both fields again rather
                            // than the number the bot returned.
                            loginData(mobiletext.getText().toString(),countrycode.getText().toString());
                        } else {
                            // Shown only for an unsuccessful body. A null body or a network
                            // failure restores the button without any message.
                            Toast.makeText(getActivity(), "Sorry for the inconvenience. Try again later", Toast.LENGTH_SHORT).show();
                            progresbar.setVisibility(View.GONE);
                            login.setVisibility(View.VISIBLE);

                        }
                    } else {
                        progresbar.setVisibility(View.GONE);
                        login.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<LoginModelResponsePost> call, Throwable t) {
                    Log.d("logindeatailproblem", "notin-method");
                    Log.e("AppContent", t.toString());
                    progresbar.setVisibility(View.GONE);
                    login.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception ex) {
            Log.d("logindeatailproblem", "not-method");
            ex.printStackTrace();
        }
    }


    /*
        Opens the OTP dialog
    */
    public void getPermissionToReadUserSMS() {
        detectOTP();
    }




    /**
     * Called with a permission request code and resumes the flow for the codes it knows. Any other
     * code is logged and ignored, and the grant results are not checked.
     */
    public void onRequestPermissionsResultFragment(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        Log.d("permission", "done");
        switch (requestCode) {
            // Request code 6666 opens the OTP dialog again.
            case 6666:
                detectOTP();
                break;
            // Request code 124 continues straight to loadScreen, the same step the 9090 reply
            // takes once the permission check passes.
            case 124:

                Log.d("permission given", "granted");

                loadScreen();
                break;
        }

    }

    /**
     * Starts the chain with the bot lookup for the typed number.
     */
    private void sendDataOnServer() {
        loginData(mobiletext.getText().toString());

    }




    /**
     * Opens the OTP dialog. Any exception is only logged, which would leave the spinner showing.
     */
    private void detectOTP() {
        try {
            Intent intent = new Intent(getActivity(), DialogActivity.class);
            // The dialog is started from the host activity with request code 2, the code
            // onActivityResult checks.
            getActivity().startActivityForResult(intent,2);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Subscribes the logged-in user by the "USER_ID" header to a fixed lop_id. It is called once,
     * after a successful 4876 reply.
     */
    public void subscribeToFavDefault() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("lop_id", "75019");
        Call<LoginResponsePost> mCall = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headerMap, paramMap);
        // Code 5555 has no case in onResponse, so a success is ignored, while a failure still
        // reaches onFailure and shows the login button again.
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 5555);
        callToServerData.callToServerData(mCall);
    }




}
