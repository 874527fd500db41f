/*
 * Redeem screen that checks a coupon code with the server and, if the check succeeds, applies it
 * and stores the returned wallet balance. The field starts with the stored coupon, and the message
 * view starts with a text read from shared preferences. A tap on redeem swaps the button for the
 * progress bar and starts the check, whose success callback starts the apply call. Either call
 * failing, or replying without success true, goes through showError, which restores the button and
 * toasts the server's message or a default.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Redeems a coupon into the wallet: the code stored in AppPreference's coupon (a promo deep link
 * or a post's "redeem_coupon" option) or typed by the user. The code is checked first
 * (checkCoupon) and then applied (applyCouponCode).
 */
public class RedeemCouponCodeActivity extends AppCompatActivity {

    private static final String CHECK_COUPON_URL = "http://backend.example/api/checkCoupon";
    private static final String APPLY_COUPON_URL = "http://backend.example/api/applyCouponCode";

    EditText couponCode;
    TextView message, redeem;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_coupon);
        couponCode = (EditText) findViewById(R.id.coupon_code);
        message = (TextView) findViewById(R.id.message);
        redeem = (TextView) findViewById(R.id.redeem);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        couponCode.setText(AppPreference.getInstance().getCoupon(this));
        message.setText(AppSharedPreference.getPreferences(this, "message"));
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code is rejected here without any server call, and
                // the button stays visible.
                if (couponCode.getText().toString().trim().equals("")) {
                    Toast.makeText(RedeemCouponCodeActivity.this, "Enter a coupon code", Toast.LENGTH_SHORT).show();
                } else {
                    redeem.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    checkCoupon();
                }
            }
        });
    }

    /**
     * Built fresh for each call from the trimmed field text and the stored coupon type, so check
     * and apply both send what the field holds at that moment.
     */
    private HashMap<String, String> couponParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("coupon_code", couponCode.getText().toString().trim());
        params.put("coupon_type", AppSharedPreference.getPreferences(this, "coupontype"));
        return params;
    }

    private void checkCoupon() {
        MeldadexApplication.restClient.checkCoupon(this, CHECK_COUPON_URL, new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                // Only a reply that parses as JSON with success true moves on to applying; a false
                // flag, a missing flag or unparsable text all show the error.
                JSONObject jsonObject = successObject(response);
                if (jsonObject != null) {
                    applyCoupon();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // A transport error has no reply body, so showError falls back to its default
                // text.
                showError(null);
            }
        }, couponParams());
    }

    private void applyCoupon() {
        MeldadexApplication.restClient.applyCouponCode(this, APPLY_COUPON_URL, new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                JSONObject jsonObject = successObject(response);
                if (jsonObject == null) {
                    showError(response);
                    return;
                }
                // The balance is stored only when the reply carries it; otherwise the earlier
                // stored value stays.
                if (jsonObject.has("wallet_balance")) {
                    AppPreference.getInstance().setWalletBalance(jsonObject.optString("wallet_balance"), RedeemCouponCodeActivity.this);
                }
                // Clearing the stored coupon keeps a redeemed code from being prefilled the next
                // time this screen opens.
                AppPreference.getInstance().setCoupon("", RedeemCouponCodeActivity.this);
                Toast.makeText(RedeemCouponCodeActivity.this, jsonObject.optString("message", "Coupon redeemed"), Toast.LENGTH_SHORT).show();
                // Opened straight from a promo link there is no screen below this one.
                if (isTaskRoot()) {
                    startActivity(new Intent(RedeemCouponCodeActivity.this, MeldadexActivityPost.class));
                }
                finish();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                showError(null);
            }
        }, couponParams());
    }

    /**
     * The reply as JSON when its "success" is true, otherwise null.
     */
    private JSONObject successObject(String response) {
        // For example {"success":true} returns the object, while {} returns null because
        // optBoolean yields false for a missing key, and text that is not JSON returns null
        // through the catch.
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.optBoolean("success") ? jsonObject : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Called from every failing path, it resets the button and progress bar before the toast so
     * the user can try again.
     */
    private void showError(String response) {
        progressBar.setVisibility(View.GONE);
        redeem.setVisibility(View.VISIBLE);
        String text = "Unable to redeem this coupon";
        try {
            // A null response, or one that is not JSON, throws here and keeps the default text; a
            // JSON reply without a message also keeps it.
            text = new JSONObject(response).optString("message", text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
