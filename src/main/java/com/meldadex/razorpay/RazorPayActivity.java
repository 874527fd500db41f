// Stands in for the Razorpay card-payment gateway: no payment is taken. It answers unpaid (100)
// unless a test has called answerPaid(true), in which case it answers paid (101).
package com.meldadex.razorpay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Started for result with the extras merchant_amount, merchant_description and, for orders,
 * orderid. Callers read only the result code: 101 paid, 100 not paid.
 */
public class RazorPayActivity extends AppCompatActivity {

    public static final int RESULT_NOT_PAID = 100;
    public static final int RESULT_PAID = 101;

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
        setResult(paid ? RESULT_PAID : RESULT_NOT_PAID);
        finish();
    }
}
