/*
 * Hosts the event screen: the intent's "eventid" extra is copied into the fragment arguments under
 * "id", and EventISTFragment is placed in framelayout.
 */
package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.ISTApp.fragments.EventISTFragment;
import com.meldadex.R;

/**
 * Shows one event (extra "eventid") in EventISTFragment, which fetches it by that id.
 */
public class EventDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            EventISTFragment eventFragment = new EventISTFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("eventid"));
            eventFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, eventFragment).commit();
        }
    }
}
