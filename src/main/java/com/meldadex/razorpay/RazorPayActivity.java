// Stands in for the Razorpay card-payment gateway: no payment is taken. It answers unpaid (100)
// unless a test has called answerPaid(true), in which case it answers paid (101).
package com.meldadex.razorpay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.volley.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

/**
 * Started for result with the extras merchant_amount, merchant_description and, for orders,
 * orderid. Callers read only the result code: 101 paid, 100 not paid. A paid wallet or VAS
 * payment (MeldadexBot's payApp 3) is captured into the payer's wallet first, and answers paid only
 * once the server has captured it.
 */
public class RazorPayActivity extends AppCompatActivity {

    public static final int RESULT_NOT_PAID = 100;
    public static final int RESULT_PAID = 101;

    /**
     * Static, so it holds across activity instances until answerPaid changes it; the default false
     * makes every payment answer unpaid.
     */
    private static boolean paid = false;

    /**
     * For tests only: makes the following payments answer paid (true) or unpaid (false).
     */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read and then cleared before branching, so the next payment starts from 0 even when this
        // one ends unpaid or the capture fails.
        int payApp = MeldadexBot.getInstance().isPayApp();
        MeldadexBot.getInstance().setPayApp(0);
        // Only a paid answer with payApp 3 goes to the server; every other case sets its result
        // and finishes at once.
        if (paid && payApp == 3) {
            capture();
            // Returns without finish, so the activity stays open until a capture callback sets the
            // result.
            return;
        }
        setResult(paid ? RESULT_PAID : RESULT_NOT_PAID);
        finish();
    }

    private void capture() {
        HashMap<String, String> params = new HashMap<>();
        // The amount is passed on as the extra's string, unchanged, and is null when the extra is
        // missing.
        params.put("amount", getIntent().getStringExtra("merchant_amount"));
        // The id is "pay_" followed by the first 14 hex digits of a random UUID with its dashes
        // removed, 18 characters in all.
        params.put("razorpay_payment_id", "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        MeldadexApplication.restClient.mCapturePaymentAddCash(this, "http://api.example/bot/capturePayment", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                boolean captured = false;
                try {
                    // A reply without a readable success field leaves captured false, so it
                    // answers not paid.
                    captured = new JSONObject(response).getBoolean("success");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                setResult(captured ? RESULT_PAID : RESULT_NOT_PAID);
                finish();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // A network or HTTP failure counts as not paid.
                setResult(RESULT_NOT_PAID);
                finish();
            }
        }, params);
    }
}
