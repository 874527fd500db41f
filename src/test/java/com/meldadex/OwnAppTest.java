package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnAppTest {
    @Test
    public void explore() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876513001", "Asha Bakery");
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        AppRunner.waitFor(() -> tabs.getTabCount() > 0, 5000);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppRunner.waitFor(() -> false, 1500);
        System.out.println("HOME:\n" + AppRunner.dump(home));
        AppRunner.view(home, R.id.owner_app_layout).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("STARTED " + i);
        Activity own = AppRunner.start(i);
        AppRunner.waitFor(() -> false, 2000);
        System.out.println("OWN:\n" + AppRunner.dump(own));
        for (String key : new String[]{"facebookpage", "youtubechannel", "insta", "Splash Screen", "App Banner", "Products", "Color Theme", "RSS Feed", "Show Product or Post", "Integrate Google Ad", "Change App Icon"}) {
            try {
                Activity f = AppRunner.start(new Intent(own, com.meldadex.applopfeedapp.AppFeaturesActivityPost.class).putExtra("INTENT_APP_GUIDE_FRAGMENT", key));
                AppRunner.waitFor(() -> false, 1500);
                System.out.println("KEY " + key + ":\n" + AppRunner.dump(f));
            } catch (Throwable e) {
                System.out.println("KEY " + key + " FAILED");
                e.printStackTrace(System.out);
            }
        }
        TabLayout t = AppRunner.view(own, R.id.tabs);
        for (int k = 1; k < 5; k++) {
            t.getTabAt(k).select();
            AppRunner.waitFor(() -> false, 1500);
            System.out.println("TAB " + k + ":\n" + AppRunner.dump(own));
        }
    }
}
