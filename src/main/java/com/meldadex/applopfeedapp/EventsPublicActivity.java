/*
 * Shows the public events list by hosting a single EventsListFragment in the shared fragment-host
 * layout; the activity adds nothing beyond placing that fragment.
 */
package com.meldadex.applopfeedapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.EventsListFragment;

/**
 * The public events list (EventsListFragment, which loads getEventListPublic and has its own
 * toolbar).
 */
public class EventsPublicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, new EventsListFragment(), "EventsListFragment")
                    .commit();
        }
    }
}
