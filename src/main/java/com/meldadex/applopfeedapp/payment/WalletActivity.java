/*
 * Shows the wallet screen. onCreate tints the status bar, inflates activity_wallet and then uses
 * bringFragment to place a PaymentActivityFragment in R.id.framelayout; bringFragment is the one
 * place where this activity swaps fragments.
 */
package com.meldadex.applopfeedapp.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meldadex.R;
import com.meldadex.applopfeedapp.payment.fragment.PaymentActivityFragment;

public class WalletActivity extends AppCompatActivity{
    private Context context = WalletActivity.this;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists only from API 21, so older devices keep the default bar.
            // Any exception while tinting is printed, and onCreate still goes on to set the
            // layout.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.setStatusBarColor(getResources().getColor(R.color.login));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_wallet);
        // Passing false keeps this first fragment off the back stack, so Back closes the activity
        // instead of leaving an empty container.
        bringFragment(this,new PaymentActivityFragment(),false,"PaymentActivityFragment");
    }

    /**
     * The animation flag only decides whether the replace is pushed onto the back stack under a
     * null name; no transition is set in either case. If commit throws, for example after the
     * state is saved, the exception is printed and the swap is dropped.
     */
    public void bringFragment(final AppCompatActivity activity,
                              Fragment fragment, boolean animation,
                              String key) {
        try {
            if (animation) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout, fragment, key)
                        .addToBackStack(null)
                        .commit();
            } else {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout, fragment, key)
                        .commit();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
