/*
 * Runs one shared business mini app end to end under Robolectric: a visitor opens it, taps its
 * home tiles, sends a support query, starts calls, maps and videos, opens offers and logs out; the
 * owner changes its colours; and refused input is checked. Each test first builds the app's data
 * on the backend through ownerApp, which skips the writes once they exist. It then signs a user in
 * and opens the app through AppRunner. The helpers tiles, tap, content and popup read the home
 * grid, the fragment container and the settings menu of MainActivity. Intents the app starts are
 * taken one at a time from the application shadow.
 */
package com.meldadex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.PostActivity;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;
import com.meldadex.ISTApp.main.AboutUsFragment;
import com.meldadex.ISTApp.main.ChangeThemeActivity;
import com.meldadex.ISTApp.main.ContactUsFragment;
import com.meldadex.ISTApp.main.OffersActivity;
import com.meldadex.ISTApp.main.YoutubeActivity;
import com.meldadex.ISTApp.videos.VideoFragment;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiniAppTest {
    /**
     * Used both as the owner's sign-in mobile and as the number the Call tile must dial, so the
     * two must stay equal.
     */
    private static final String OWNER = "9876509101";

    @Test
    public void visitorOpensABusinessMiniAppFromALinkAndUsesIt() throws Exception {
        // ownerApp must run before any sign-in, because it reads the package name that openMiniApp
        // needs.
        String pkg = ownerApp();
        AppCompatActivity home = signIn("9876509102", "Asha");
        MainActivity main = AppRunner.openMiniApp(home, pkg, "visitor@mail.example");
        // The grid fills in after a backend round trip, so this polls until the last tile row has
        // appeared rather than reading it once.
        assertTrue(AppRunner.waitFor(() -> tiles(main).contains("Call"), 10000));
        // The order is the child order of the home RecyclerView, which is also the index tap uses.
        assertEquals("[About, Support, Timeline, Videos, Call, Categories, Events]", tiles(main).toString());
        assertTrue(AppRunner.dump(main).contains("Ravi Sweets"));

        tap(main, "About");
        assertTrue(content(main) instanceof AboutUsFragment);
        assertEquals("About Ravi Sweets", ((TextView) AppRunner.view(main, R.id.aboutustext)).getText().toString());
        main.onBackPressed();
        // Going back must restore the home fragment in the same container; the tiles are read from
        // it again below.
        assertTrue(content(main) instanceof HomeISTFragment);

        // Back re-creates the home grid, so each tap after a back press first waits for its tile
        // to exist.
        AppRunner.waitFor(() -> tiles(main).contains("Support"), 5000);
        tap(main, "Support");
        assertTrue(content(main) instanceof ContactUsFragment);
        assertEquals("Contact Number : 04422334455", ((TextView) AppRunner.view(main, R.id.contactnumber)).getText().toString());
        ((TextView) AppRunner.view(main, R.id.query)).setText("Do you deliver on Sundays?");
        // The query field was filled just above; the empty-query case is in the third test.
        AppRunner.view(main, R.id.submit_query_button).performClick();
        assertTrue(AppRunner.waitFor(() -> "Message sent successfullly".equals(ShadowToast.getTextOfLatestToast()), 5000));
        main.onBackPressed();

        AppRunner.waitFor(() -> tiles(main).contains("Call"), 5000);
        tap(main, "Call");
        // getNextStartedActivity removes the intent it returns, so each check here reads the very
        // next activity the app asked for.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + OWNER, dial.getDataString());
        AppRunner.view(main, R.id.address).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The map link is the owner's business address, city and state joined as ownerApp posted
        // them.
        assertEquals("http://maps.google.co.in/maps?q=12 Market Road, Chennai, Tamil Nadu, ", map.getDataString());

        tap(main, "Videos");
        assertTrue(content(main) instanceof VideoFragment);
        RecyclerView videos = AppRunner.view(main, R.id.recyclerViewoffers);
        assertTrue(AppRunner.waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2, 5000));
        // The list is measured 720 wide and at most 4000 high and then laid out by hand, so that
        // it creates its row views and getChildAt(0) is not null.
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        videos.layout(0, 0, 720, videos.getMeasuredHeight());
        assertTrue(AppRunner.dump(main).contains("Diwali boxes"));
        videos.getChildAt(0).findViewById(R.id.rel_videos).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        // Either of the two posted video ids may come first in the list, so the check accepts
        // either.
        assertTrue(play.getStringExtra("youtube_link").matches("aBcDeFgHiJ[12]"));
        main.onBackPressed();
        AppRunner.waitFor(() -> tiles(main).contains("Timeline"), 5000);

        tap(main, "Timeline");
        // The Timeline tile starts PostActivity; the test only checks that intent and does not
        // start that screen.
        assertEquals(PostActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        popup(main, R.id.offers);
        // The shadow only records the intent; AppRunner.start is what creates the offers screen.
        Activity offers = AppRunner.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(offers instanceof OffersActivity);
        assertTrue(AppRunner.waitFor(() -> AppRunner.view(offers, R.id.button).getVisibility() == View.VISIBLE, 5000));

        popup(main, R.id.logoutevent);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.yes)).performClick();
        // Tapping yes in the logout dialog should start the sign-in screen with a logout extra and
        // close the mini app, both checked below.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeldadexActivityPost.class.getName(), back.getComponent().getClassName());
        assertEquals("yes", back.getStringExtra("logout"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void ownerChangesTheColoursOfHisMiniApp() throws Exception {
        String pkg = ownerApp();
        AppCompatActivity home = signIn(OWNER, "Ravi Sweets");
        MainActivity main = AppRunner.openMiniApp(home, pkg, "visitor@mail.example");
        AppRunner.waitFor(() -> tiles(main).contains("Call"), 10000);
        // The default colour is read before the change, so the later check shows that the theme
        // screen really changed it.
        assertEquals("#3F51B5", AppPreference.getInstance().getColorPrimary(main));
        popup(main, R.id.changetheme);
        Activity theme = AppRunner.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(theme instanceof ChangeThemeActivity);
        // A condition that never holds makes this a fixed one-second pause while the theme screen
        // loads.
        AppRunner.waitFor(() -> false, 1000);
        AppRunner.view(theme, R.id.themeimage).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, the chosen colour is held by the screen until submit
        // sends it.
        AppRunner.waitFor(() -> false, 200);
        AppRunner.view(theme, R.id.submit).performClick();
        assertTrue(AppRunner.waitFor(theme::isFinishing, 5000));
        assertEquals("#ffff0000", AppPreference.getInstance().getColorPrimary(theme));
        // The new colour must reach the server as well as the local preferences, so the app's
        // colour theme is fetched by package name.
        assertTrue(AppRunner.backend("GET", "/api/colortheme", "packagename: " + pkg, null).contains("\"color_primary\":\"#ffff0000\""));
    }

    @Test
    public void emptyQueryIsRefusedAndACancelledGoogleSignInOpensNothing() throws Exception {
        String pkg = ownerApp();
        AppCompatActivity home = signIn("9876509103", "Meena");
        // With a null email the Google step ends without an account, so openMiniApp yields null
        // and no MainActivity is opened.
        assertNull(AppRunner.openMiniApp(home, pkg, null));
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());

        MainActivity main = AppRunner.openMiniApp(home, pkg, "visitor@mail.example");
        AppRunner.waitFor(() -> tiles(main).contains("Support"), 10000);
        tap(main, "Support");
        // Submitting with the query field never filled must only show a toast; the button stays
        // visible because no sending started.
        AppRunner.view(main, R.id.submit_query_button).performClick();
        assertEquals("Enter your query", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, AppRunner.view(main, R.id.submit_query_button).getVisibility());
    }

    /** Signs in from the app's start; a user an earlier test signed in has signed out first. */
    private static AppCompatActivity signIn(String mobile, String name) throws IOException {
        // Preferences outlive a test in this JVM, so the flag is cleared; otherwise the app would
        // start signed in as the previous test's user.
        AppSharedPreference.setBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN", false);
        return AppRunner.signIn(mobile, name);
    }

    /**
     * The owner's app, made once per test JVM as the owner's own screens make it (sign-up with the app's name and
     * about text, business address, support contacts); returns its package name.
     */
    private static String ownerApp() throws IOException {
        // Signing in by mobile returns both the package name and the user id; the regex keeps one
        // capture, for example {"user_id":"7","package_name":"p1"} gives "p1", and it leaves the
        // text unchanged when nothing matches.
        String login = AppRunner.backend("POST", "/bot/mobileLogin-v1", null, "mobile=" + OWNER);
        String pkg = login.replaceAll(".*\"package_name\":\"([^\"]+)\".*", "$1");
        String userId = login.replaceAll(".*\"user_id\":\"([^\"]+)\".*", "$1");
        // The support number is the last thing written below, so finding it means every earlier
        // write happened; repeating them would post the two videos again and break the count of 2
        // in the visitor test.
        if (AppRunner.backend("GET", "/v4/aboutus", "packagename: " + pkg, null).contains("04422334455")) return pkg;
        String profile = AppRunner.backend("POST", "/api/loginSignUp", null,
                "mobile=" + OWNER + "&lop_name=Ravi+Sweets&about_lop=About+Ravi+Sweets");
        // The profile id is an unquoted number, unlike the user id, so it is read with its own
        // pattern and used as the userid header for the business and post calls.
        String profileId = profile.replaceAll(".*\"profile_id\":([0-9]+).*", "$1");
        AppRunner.backend("POST", "/business/add-business", "userid: " + profileId + "\npackagename: " + pkg,
                "address=12+Market+Road&city=Chennai&state=Tamil+Nadu&email=ravi%40sweets.example");
        // Support contacts go as a JSON body under the user id from the mobile login, not the
        // profile id.
        AppRunner.backend("POST", "/v4/add-business-support", "userid: " + userId,
                "{\"contact_no\":\"04422334455\",\"email\":\"ravi@sweets.example\",\"sales_contact_no\":\"\","
                        + "\"delivery_contact_no\":\"\",\"jio_contact_no\":\"\",\"watsapp_no\":\"\",\"website_url\":\"\"}");
        // Each entry is the rest of a form body, a description and then the video_link field; the
        // first description holds an encoded line break.
        for (String video : new String[] {"Making+barfi%0AIn+our+kitchen&video_link=https://youtu.be/aBcDeFgHiJ1", "Diwali+boxes&video_link=https://youtu.be/aBcDeFgHiJ2"}) {
            AppRunner.backend("POST", "/api/addPost", "userid: " + profileId, "post_type=video&post_description=" + video);
        }
        return pkg;
    }

    private static Fragment content(MainActivity main) {
        // Runs any fragment change a tap committed, so findFragmentById sees the new screen and
        // not the old one.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static List<String> tiles(MainActivity main) {
        List<String> names = new ArrayList<>();
        View grid = main.findViewById(R.id.recyclerviewhome);
        // Until the home fragment has inflated the grid, an empty list is returned, which lets
        // waitFor keep polling instead of failing.
        if (!(grid instanceof RecyclerView)) return names;
        RecyclerView rv = (RecyclerView) grid;
        // Only rows that fit within 1280 pixels of height are created, so a tile beyond that
        // height would not be listed.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void tap(MainActivity main, String tile) {
        RecyclerView rv = main.findViewById(R.id.recyclerviewhome);
        // The name list and the grid share child order, so the index picks the tapped row; a tile
        // that is not shown gives index -1 and no view.
        rv.getChildAt(tiles(main).indexOf(tile)).performClick();
        AppRunner.waitFor(() -> false, 500);
    }

    /** Picks an item of the home's menu (the button beside the title). */
    private static void popup(MainActivity main, int item) {
        AppRunner.view(main, R.id.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the chosen item, which is what a tap on that menu
        // row would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        // This fixed half-second pause lets the screen or dialog the item opens appear before the
        // caller reads intents or dialogs.
        AppRunner.waitFor(() -> false, 500);
    }
}
