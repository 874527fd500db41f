/*
 * Hosts NewUiMenuFragment in the shared fragment host layout, titled Settings.
 */
package com.meldadex.applopfeedapp.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.NewUiMenuFragment;

/**
 * An Activity despite its name (TrendingFragmentPost starts it with an Intent): the settings menu
 * of the user's own app, NewUiMenuFragment (own app, View App, Users, Wallet, Settings, Support).
 */
public class MeldadexSettingsFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle("Settings");
        // Skipped when state is restored, because the fragment manager already brings back the
        // NewUiMenuFragment instance and a new replace would discard it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, new NewUiMenuFragment(), "NewUiMenuFragment")
                    .commit();
        }
    }
}
