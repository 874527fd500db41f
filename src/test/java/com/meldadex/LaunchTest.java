/*
 * Checks where the launcher lands: both cases open MeldadexActivityPost, and its container
 * fragment is the login fragment when IS_USER_LOGGED_IN is false and the home tabs when it is
 * true.
 */
package com.meldadex;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.fragment.EmailFragmentPost;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.utils.AppSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Sets the flag before following the launcher intent, and returns the fragment held in
     * R.id.container.
     */
    private Fragment launch(boolean loggedIn) {
        AppSharedPreference.setBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN", loggedIn);
        Activity a = AppRunner.follow(AppRunner.launcher());
        assertEquals(MeldadexActivityPost.class, a.getClass());
        return ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void launcherShowsLoginWhenNobodyIsLoggedIn() {
        assertTrue(launch(false) instanceof EmailFragmentPost);
    }

    @Test
    public void launcherShowsHomeTabsWhenLoggedIn() {
        assertTrue(launch(true) instanceof HomeScreenAllTabsViewFragment);
    }
}
