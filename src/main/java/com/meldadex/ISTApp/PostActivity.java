/*
 * Inflates activity_post_ist and titles the screen; on a first creation only, it places a new
 * MyPostISTFragment into R.id.framelayout.
 */
package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.ISTApp.fragments.MyPostISTFragment;
import com.meldadex.R;

/**
 * The "Timeline" tile of the mini-app: hosts MyPostISTFragment, the business's posts.
 */
public class PostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_ist);
        setTitle("Timeline");
        // A recreated activity gets its fragment back from the fragment manager, and replacing it
        // again would throw away that restored fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, new MyPostISTFragment()).commit();
        }
    }
}
