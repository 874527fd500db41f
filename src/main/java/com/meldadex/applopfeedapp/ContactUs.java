/*
 * Hosts ContactUsOtherUserAppFragment under the title "Help" and passes it this app's own package
 * name.
 */
package com.meldadex.applopfeedapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.ContactUsOtherUserAppFragment;

/**
 * Help: the contact page and query form of this app itself, i.e. ContactUsOtherUserAppFragment
 * for this app's package name.
 */
public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle("Help");
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a duplicate.
        if (savedInstanceState == null) {
            ContactUsOtherUserAppFragment fragment = new ContactUsOtherUserAppFragment();
            Bundle bundle = new Bundle();
            bundle.putString("package_name", getPackageName());
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, fragment, "ContactUsOtherUserAppFragment")
                    .commit();
        }
    }
}
