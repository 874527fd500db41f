/*
 * Opens NotificationFragment inside the framelayout container under the tag NotificationFragment,
 * after colouring the status bar on API 21 and above.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.NotificationFragment;

public class NotificationActivity extends AppCompatActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before setContentView; any failure is printed and startup
        // continues.
        try{
            if(Build.VERSION.SDK_INT>=21)
                getWindow().setStatusBarColor(getResources().getColor(R.color.login));
        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_notification);
        // false keeps this first fragment off the back stack, so back closes the activity instead
        // of emptying the container.
        bringFragment((AppCompatActivity) context, new NotificationFragment(), false, "NotificationFragment");

    }
    /**
     * Replaces the container's fragment under the given tag. addToBackStack true lets back restore
     * the previous fragment, and transaction exceptions are printed, not thrown.
     */
    public void bringFragment(AppCompatActivity act, Fragment fragment, boolean addToBackStack, String tag) {
        try {
            if (addToBackStack)
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment, tag).addToBackStack(null).commit();
            else
                act.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment, tag).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
