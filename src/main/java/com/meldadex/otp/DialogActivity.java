package com.meldadex.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog styled activity in which the user enters the OTP and has it verified by the server.
 */
public class DialogActivity extends Activity implements View.OnClickListener {

    /**
     * Debug TAG
     */
    private static final String LOG_TAG = "DialogActivity";

    /**
     * Context related variables
     */
    private Context context = this;
    private static String TAG = "DialogActivity";

    /**
     * UI elements used in the Layout
     */
    @BindView(R.id.avloadingIndicatorView1)
    ProgressBar avloadingIndicatorView1;
    @BindView(R.id.resendotp)
    TextView resendotp;
    @BindView(R.id.txt_dialog_prompt)
    TextView dialogPromptTextview;
    @BindView(R.id.linear_layout_autodetecting)
    LinearLayout linearLayout;
    LinearLayout linear_layout_autodetecting;

    /**
     * Ok Button used for sending the manual entered OTP to Server for Validation
     */
    private Button mOkButton;

    /**
     * EditText used for manually entering the OTP
     */
    private EditText mOtpText;
    private Boolean FROM_BUSINESS_PAY_ACTIVITY = false;

    /**
     * Fields from the intent extra
     */
    private String mLoginType = null;
    private String userEmail = null;
    private String userNumber = null, userName = null;

    private boolean mAlreadyRegistered = false;

    /**
     * On create method for setting the layout for the Activity
     *
     * @param savedInstanceState - Bundle instance used for storing the instance
     *                           to make appropriate handling on orientation changes
     */
    @Override
    @DebugLog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, otherwise the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        // Keeps the dialog open when the user taps outside it, so it can only close through the
        // back key or a successful verification.
        this.setFinishOnTouchOutside(false);
        // Must run after setContentView, because the @BindView lookups search the inflated layout
        // and fail on any missing view.
        ButterKnife.bind(this);
        // Both extras are read but not used anywhere in this class; "isRegistered" defaults to
        // false when absent.
        mLoginType = getIntent().getStringExtra("LoginType");
        mAlreadyRegistered = getIntent().getBooleanExtra("isRegistered", false);


        mOkButton = (Button) findViewById(R.id.ok_btn_id);
        mOtpText = (EditText) findViewById(R.id.otp_text);
        linear_layout_autodetecting = (LinearLayout) findViewById(R.id.linear_layout_autodetecting);

        // Shows the progress bar before the request; both callbacks of sendOTP hide it again.
        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                avloadingIndicatorView1.setVisibility(View.VISIBLE);
                sendOTP();
            }
        });

        mOkButton.setOnClickListener(this);

    }

    /**
     * Asks the server to send the OTP again; no parameters are posted, so the server must identify
     * the user itself.
     */
    private void sendOTP() {
        MeldadexApplication.restClient.mResendOTP(this, "http://otp-backend.example/api/resend-user-otp", new RequestCallback<String>() {

            @Override
            public void onSuccessRestResponse(Exception error, String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    Log.e("Received result : ", response.toString());
                    avloadingIndicatorView1.setVisibility(View.GONE);

                    // getBoolean throws JSONException when "success" is missing or not a boolean,
                    // so that case falls into the catch below.
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(context, "OTP sent to your number", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "OTP cannot be sent to your number.Try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    avloadingIndicatorView1.setVisibility(View.GONE);
                    e.printStackTrace();
                    Utility.showMessage(context, "OTP cannot be sent to your number.Try again" + e.toString());
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                avloadingIndicatorView1.setVisibility(View.GONE);
                Utility.showMessage(context, "OTP cannot be sent to your number.Try again" + error.getMessage());
                error.getMessage();
                error.printStackTrace();

            }
        }, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @DebugLog
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback from the ON CLICK interface handler for verifying the entered OTP
     *
     * @param view - View from which the onClick is called
     */
    @Override
    @DebugLog
    public void onClick(View view) {
        // Only the OK button is routed here, so other views are ignored.
        if (view.getId() == R.id.ok_btn_id) {
            // Only an empty field is rejected; whitespace or non-numeric input is still sent to
            // the server.
            if (!mOtpText.getText().toString().isEmpty()) {
                verifyOTPFromServer();
            } else {
                Crouton.makeText(this, "Please enter OTP sent", Style.ALERT).show();
            }


        }

    }


    /**
     * JSON Response handler method for processing the data retrieved from Server
     *
     * @param responeJSON - JSON object  retrieved from SERVER
     */
    @DebugLog
    private void triggerSuccess(JSONObject responeJSON) {
        try {
            /*
               Hide the Virtual Keyboard
             */
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() can return null, which throws here. The empty catch and the
            // separate try keep that from skipping the finish step below.
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
        }
        try {

            /*
             Mark the OTP as verified, return the result to the caller and finish the Activity
             */
            AppSharedPreference.setBooleanPreferences(context, "isotp", true);
            // Result code 2 is what the caller receives in onActivityResult. It is not
            // Activity.RESULT_OK or OTPHelper.RESULT_OK.
            setResult(2, new Intent());
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure Response handled from the SERVER response
     *
     * @param responeJSON - JSON object  retrieved from SERVER
     */
    @DebugLog
    private void triggerFailure(JSONObject responeJSON) {
        try {
            // A missing "message" key only logs, and the user still sees "Invalid OTP".
            try {
                Log.e("message", responeJSON.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            /*
               Show appropriate message on UI to specific  that the OTP verification been FAILED
             */

            Crouton.makeText(this, "Invalid OTP", Style.ALERT).show();

        } catch (Exception e) {
            Crouton.makeText(this, "Invalid OTP", Style.ALERT).show();
        }
    }

    /**
     * Method used for verifying the OTP by sending the entered value to the back-end for checking up the match
     */
    @DebugLog
    private void verifyOTPFromServer() {
        // Request parameters
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            // The entered text is posted unchanged under the key "otp".
            params.put("otp", mOtpText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(LOG_TAG, "JSON output: " + params.toString());

        // Making the REST request to the back end for verifying the OTP
        MeldadexApplication.restClient.mVerifyOTP(this, "http://otp-backend.example/api/verify-user-otp", new RequestCallback<String>() {

            @Override
            public void onSuccessRestResponse(Exception error, String response) {
                JSONObject jsonObject;
                try {
                    // A body that is not JSON, or a missing "success" key, ends in the generic
                    // error message instead of triggerFailure.
                    jsonObject = new JSONObject(response);
                    Log.e("Received result : ", response.toString());
                    if (jsonObject.getBoolean("success")) {
                        triggerSuccess(jsonObject);
                    } else {
                        triggerFailure(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showMessage(context, "Something went wrong " + e.toString());

                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {

                Utility.showMessage(context, "Something went wrong " + error.getMessage());

                error.getMessage();
                error.printStackTrace();
            }
        }, params);
    }
}
