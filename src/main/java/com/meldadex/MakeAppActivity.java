/*
 * onCreate sets up the container and places the first step only on a fresh start; each later step
 * calls bringFragment, which swaps the fragment in R.id.framelayout under a tag.
 */
package com.meldadex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.applopfeedapp.fragment.makeappfragments.SelectLopCategoryFragment;

/**
 * Host of the make-app wizard: it starts with the category choice, and each step brings the next
 * one in through bringFragment.
 */
public class MakeAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_app);
        // After recreation the FragmentManager restores the current step on its own, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            // Not put on the back stack, so back from the first step leaves the activity.
            bringFragment(this, new SelectLopCategoryFragment(), false, "SelectLopCategoryFragment");
        }
    }

    /**
     * Replaces the wizard step shown in R.id.framelayout; with addToBackStack, back returns to the
     * previous step.
     */
    public void bringFragment(AppCompatActivity activity, Fragment fragment, boolean addToBackStack, String tag) {
        // The tag is also the back stack entry name, so a step can be found by tag or popped to by
        // name.
        if (addToBackStack) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        } else {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, fragment, tag)
                    .commit();
        }
    }
}
