/*
 * Hosts LanguageFragmentPost in the shared fragment host layout, titled Language.
 */
package com.meldadex.applopfeedapp.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.LanguageFragmentPost;

/**
 * Language picker for a signed-in user. LanguageAdapterPost stores the chosen language and, seeing
 * this host, restarts MeldadexActivityPost with the "selected" flag set.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle("Language");
        // Only on a fresh start. After rotation or recreation the fragment manager restores the
        // existing fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, new LanguageFragmentPost(), "LanguageFragmentPost")
                    .commit();
        }
    }
}
