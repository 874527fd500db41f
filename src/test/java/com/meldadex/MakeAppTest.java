/*
 * Robolectric end-to-end tests of making a user's app. Each test signs a user in, drives the real
 * screens by clicking views found by id or by visible label, and then checks toasts, stored
 * preferences and what later screens list. Private helpers do the navigation: settingsTab selects
 * the last home tab, tile scrolls the settings grid until a labelled tile appears, feature goes
 * through More to a named screen, and next follows the activity the app started last. Robolectric
 * only records started activities, so every screen change must pass through next or
 * AppRunner.follow before its views can be used.
 */
package com.meldadex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldadex.applopfeedapp.fragment.AppContentISTFragmentPost;
import com.meldadex.applopfeedapp.fragment.CreateAppFragment;
import com.meldadex.applopfeedapp.fragment.makeappfragments.BusinessLopDetailsFragment;
import com.meldadex.applopfeedapp.fragment.makeappfragments.GetAppFragment;
import com.meldadex.applopfeedapp.fragment.makeappfragments.SelectPrimaryLanguageFragment;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeAppTest {

    /** Each test is a user on a freshly installed app (the app's preferences outlive a test in this JVM). */
    @Before
    public void freshInstall() {
        // Clearing through the application context empties the preferences every screen reads, so
        // a sign-in flag or app status left by an earlier test cannot skip a step here.
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userRegistersAndMakesAnAppThatThenShowsAsTheirs() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512001", "Asha Bakery");
        CreateAppFragment create = createForm(home, "Asha Cakes", "Cakes baked to order");
        AppRunner.view(home, R.id.checkbox_is_this_a_business).performClick();
        AppRunner.view(home, R.id.create_app_button).performClick();
        // The create button raises a dialog before the form moves on; this test answers it with
        // the negative button, which lets the flow continue into the child fragment checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Passes only once the form's own child fragment manager has put an
        // AppContentISTFragmentPost into its framelayout, within 10 seconds; by then the app name
        // is stored under lopname.
        assertTrue(AppRunner.waitFor(() -> create.getChildFragmentManager().findFragmentById(R.id.framelayout) instanceof AppContentISTFragmentPost, 10000));
        assertEquals("Asha Cakes", AppSharedPreference.getPreferences(home, "lopname"));

        // A business app asks for its business details (address and location) next.
        Activity details = next();
        ((TextView) AppRunner.view(details, R.id.address)).setText("12 MG Road, Pune");
        // The location button starts a picker for a result; the next line answers that request
        // itself with RESULT_OK and the latitude 18.52 and longitude 73.85 extras a PlacePicker
        // returns.
        AppRunner.view(details, R.id.location).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PlacePicker.EXTRA_LATITUDE, 18.52).putExtra(PlacePicker.EXTRA_LONGITUDE, 73.85));
        AppRunner.view(details, R.id.submit).performClick();
        // Submit is accepted once the details screen finishes on its own.
        assertTrue(AppRunner.waitFor(details::isFinishing, 5000));

        // Registered now: Make App opens the wizard, which makes the business app with its icon.
        tile(home, "Make App").performClick();
        AppCompatActivity wizard = (AppCompatActivity) next();
        assertTrue(wizard instanceof MakeAppActivity);
        // The label's text view is not the list item, so row climbs to the direct child of the
        // RecyclerView and that item is clicked.
        row(text(wizard, "Business", 5000)).performClick();
        // step runs pending fragment transactions first, so the check sees the step the wizard has
        // just committed.
        assertTrue(AppRunner.waitFor(() -> step(wizard) instanceof BusinessLopDetailsFragment, 3000));
        ((TextView) AppRunner.view(wizard, R.id.locationedittext)).setText("12 MG Road, Pune");
        // The icon picker is answered with a small PNG before adddata moves the wizard on.
        pickImage(wizard, R.id.image);
        AppRunner.view(wizard, R.id.adddata).performClick();
        assertTrue(AppRunner.waitFor(() -> step(wizard) instanceof SelectPrimaryLanguageFragment, 10000));
        AutoCompleteTextView language = AppRunner.view(wizard, R.id.language);
        // Touching the field is only useful once the wizard has set its item click listener, so
        // the test waits up to 5 seconds for it.
        assertTrue(AppRunner.waitFor(() -> language.getOnItemClickListener() != null, 5000));
        // A single ACTION_DOWN at (1, 1) opens the field's dropdown, whose list is then taken from
        // the most recent list popup window.
        language.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ListView languages = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // This wait is not asserted; the test goes on after 3 seconds either way.
        AppRunner.waitFor(() -> languages.getChildCount() > 1, 3000);
        // Position 1 picks the second entry of the language list, not the first.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        AppRunner.view(wizard, R.id.confirm).performClick();
        assertTrue(AppRunner.waitFor(() -> step(wizard) instanceof GetAppFragment, 3000));
        AppRunner.view(wizard, R.id.launch_button11).performClick();
        // The condition never holds, so this only lets 2 seconds pass after launch before the app
        // is started again.
        AppRunner.waitFor(() -> false, 2000);

        // The next start reads the app's status: the app exists, and it is listed among the user's apps.
        AppCompatActivity again = (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        // Not asserted: the existence flag is awaited so the Settings tab is built after the
        // status has been read.
        AppRunner.waitFor(() -> AppSharedPreference.getBooleanPreferences(again, "APPSTATUS_APP_IS_EXIST"), 5000);
        settingsTab(again);
        assertNotNull(tile(again, "View App"));
        // The list behind the admin feature must now include the new app's name.
        assertNotNull(text(feature(again, "Manage Meldadex Apps"), "Asha Cakes", 5000));
    }

    @Test
    public void adminMakesAnAppForAPhoneNumberTheServerAllots() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512003", "Meena Admin");
        Activity admin = feature(home, "Manage Meldadex Apps");
        AppRunner.view(admin, R.id.createapp).performClick();
        Activity form = next();
        ((TextView) AppRunner.view(form, R.id.name)).setText("Green Grocers");
        ((TextView) AppRunner.view(form, R.id.about)).setText("Fresh vegetables");
        // Saving must finish the form within 10 seconds and toast "App created", after which the
        // admin list shows the new name.
        AppRunner.view(form, R.id.adddata).performClick();
        assertTrue(AppRunner.waitFor(form::isFinishing, 10000));
        assertEquals("App created", ShadowToast.getTextOfLatestToast());
        assertNotNull(text(feature(home, "Manage Meldadex Apps"), "Green Grocers", 5000));
    }

    @Test
    public void appIdIsCheckedThenClaimedAndThenTaken() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512004", "Kiran Books");
        Activity idScreen = feature(home, "Update");
        ((TextView) AppRunner.view(idScreen, R.id.applopid)).setText("kiranbooks");
        AppRunner.view(idScreen, R.id.adddata).performClick();
        // Saving before the id is checked is refused at once with the checkappid message, so the
        // toast is compared without waiting.
        assertEquals(idScreen.getString(R.string.checkappid), ShadowToast.getTextOfLatestToast());
        AppRunner.view(idScreen, R.id.check).performClick();
        // A free id is confirmed by a toast that repeats it.
        assertTrue(AppRunner.waitFor(() -> "Your Meldadex Locals App Id is kiranbooks".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRunner.view(idScreen, R.id.adddata).performClick();
        assertTrue(AppRunner.waitFor(idScreen::isFinishing, 5000));
        assertEquals("kiranbooks", AppSharedPreference.getPreferences(idScreen, "slug"));

        // Once an id is claimed, the feature tile is labelled with the id itself, so the same
        // screen is reached under that label.
        Activity again = feature(home, "kiranbooks");
        ((TextView) AppRunner.view(again, R.id.applopid)).setText("kiranbooks");
        AppRunner.view(again, R.id.check).performClick();
        // Checking the same id again is answered as already taken, since it was claimed above.
        assertTrue(AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("This Meldadex Locals App Id already exists"), 5000));
    }

    @Test
    public void eventNeedsAnEventIdNobodyHas() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512005", "Dance Club");
        settingsTab(home);
        // Two rounds with the same name and event id: the first add succeeds and the second is
        // refused because the first took the id.
        for (String expected : new String[]{"Event added", "This event id is not available"}) {
            tile(home, "Add Event").performClick();
            Activity event = next();
            ((TextView) AppRunner.view(event, R.id.name)).setText("Kathak Evening");
            ((TextView) AppRunner.view(event, R.id.slug)).setText("kathak-evening");
            // The bottom layout acts as the save button of the event form.
            AppRunner.view(event, R.id.layout_bottom).performClick();
            assertTrue(AppRunner.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
    }

    @Test
    public void apkIsRefusedBeforeTheAppIsMade() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512006", "Sunil Repairs");
        Activity apk = feature(home, "Download APK");
        // Asked before any app exists, the APK screen shows the prompt to make the app first.
        assertNotNull(text(apk, "Make your app first, then ask for its APK", 5000));
    }

    @Test
    public void appNameIsNeededBeforeAnythingIsSent() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512002", "Ravi Tailors");
        settingsTab(home);
        tile(home, "Make App").performClick();
        AppRunner.waitFor(() -> AppRunner.fragment(home) instanceof CreateAppFragment, 3000);
        AppRunner.view(home, R.id.create_app_button).performClick();
        // With the name left empty the toast appears synchronously, so it is compared without a
        // wait.
        assertEquals(home.getString(R.string.entername), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppWhoseMakerLeavesBeforeTheAnswerIsStillRegistered() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876512005", "Gita Sweets");
        createForm(home, "Gita Mithai", "Sweets made fresh daily");
        AppRunner.view(home, R.id.create_app_button).performClick();
        // Gives the dialog 100 ms to appear before its negative button is pressed.
        AppRunner.waitFor(() -> false, 100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Back removes the form fragment at once; the about text and USER_APP_STATUS flag checked
        // below must still be stored afterwards, within 10 seconds.
        home.onBackPressed();
        assertFalse(AppRunner.fragment(home) instanceof CreateAppFragment);
        assertTrue(AppRunner.waitFor(() -> "Sweets made fresh daily".equals(AppSharedPreference.getPreferences(home, "about")), 10000));
        assertTrue(AppSharedPreference.getBooleanPreferences(home, "USER_APP_STATUS"));
    }

    /** Opens Make App from the Settings tab and fills its name and about fields. */
    private static CreateAppFragment createForm(AppCompatActivity home, String name, String about) {
        settingsTab(home);
        tile(home, "Make App").performClick();
        // Make App swaps the home's fragment; the fields below exist only once CreateAppFragment
        // is current.
        assertTrue(AppRunner.waitFor(() -> AppRunner.fragment(home) instanceof CreateAppFragment, 3000));
        ((TextView) AppRunner.view(home, R.id.input_app_name)).setText(name);
        ((TextView) AppRunner.view(home, R.id.input_about_app)).setText(about);
        // Returned so callers can reach its child fragment manager, where the form's next step is
        // placed.
        return (CreateAppFragment) AppRunner.fragment(home);
    }

    /**
     * Settings is the last tab; the tab count is awaited because tabs may be added after the
     * activity starts, and the 500 ms pause lets the selected page lay out.
     */
    private static void settingsTab(AppCompatActivity home) {
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        AppRunner.waitFor(() -> tabs.getTabCount() > 0, 5000);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppRunner.waitFor(() -> false, 500);
    }

    /** Opens a feature from the full feature list (Settings tab, More) and returns its screen. */
    private static Activity feature(AppCompatActivity home, String label) {
        settingsTab(home);
        // More opens a screen listing the features as tiles; the chosen tile starts the feature's
        // own screen, which next follows.
        tile(home, "More").performClick();
        Activity more = next();
        tile(more, label).performClick();
        return next();
    }

    /** Follows the next activity the app starts. */
    private static Activity next() {
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals; the condition both polls for the next started intent and stores it.
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return AppRunner.follow(started[0]);
    }

    private static Fragment step(AppCompatActivity wizard) {
        // Fragment transactions committed by the wizard are applied later, so they are run here
        // before the framelayout is read.
        wizard.getSupportFragmentManager().executePendingTransactions();
        return wizard.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    /** The feature tile with the label, scrolling the feature grids until it shows. */
    private static View tile(Activity a, String label) {
        // Up to 20 passes, each scrolling the settings grids 200 px and pausing 300 ms, so the
        // deepest offset tried is 19 × 200 = 3800 px; a label 800 px down is found on the fifth
        // pass, after four scrolls.
        for (int i = 0; i < 20; i++) {
            TextView t = find(a.getWindow().getDecorView(), label);
            if (t != null) {
                View v = t;
                while (v.getId() != R.id.relative) v = (View) v.getParent();
                return v;
            }
            scrollGrids(a.getWindow().getDecorView());
            AppRunner.waitFor(() -> false, 300);
        }
        // The message carries a dump of the screen so a missing tile can be seen in the failure.
        throw new AssertionError("no tile " + label + " in\n" + AppRunner.dump(a));
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Polls up to millis for a visible text view with exactly this label; a miss fails with a dump
     * of the screen.
     */
    private static TextView text(Activity a, String label, long millis) {
        TextView[] found = new TextView[1];
        AppRunner.waitFor(() -> (found[0] = find(a.getWindow().getDecorView(), label)) != null, millis);
        if (found[0] == null) throw new AssertionError("no " + label + " in\n" + AppRunner.dump(a));
        return found[0];
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE hides its whole subtree, so labels on
     * gone or invisible pages never match.
     */
    private static TextView find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text matches when its
        // characters are equal.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), label);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void scrollGrids(View v) {
        // Only lists with id rv_app_settings are scrolled; the walk still goes into every child,
        // so nested lists with that id move too.
        if (v instanceof RecyclerView && v.getId() == R.id.rv_app_settings) ((RecyclerView) v).scrollBy(0, 200);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollGrids(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Taps the image view and hands back a picture from the gallery, as the device's picker would. */
    private static void pickImage(Activity a, int id) throws Exception {
        // An 8 by 8 ARGB image is written to a temp file so the answer below can point at real PNG
        // bytes; PNG ignores the quality of 100.
        File png = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.view(a, id).performClick();
        // The click must start an activity for result; its intent is answered with RESULT_OK and
        // the file Uri as data, as a gallery pick returns.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
