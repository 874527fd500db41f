/*
 * Shows the agreement screen by inflating its layout; the activity adds no behavior of its own.
 */
package com.meldadex.applopfeedapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.R;

public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }
}
