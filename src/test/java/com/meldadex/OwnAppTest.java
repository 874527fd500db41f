/*
 * Drives an owner's setup of his own app under Robolectric: About, contact, banner, products,
 * theme, social links, splash, icon, ad unit, feed, brand and timing, plus the input the editors
 * refuse. Each test starts from cleared preferences, signs a user in, and moves through the
 * Settings tab, the own-app pager and the feature list with the navigation helpers. Those helpers
 * find views by their visible text, click them, and follow the next started activity through
 * next(). Results are checked in toasts, in the app's preferences and in backend responses fetched
 * with http(). Content from other users is made straight through backend endpoints, and openApp
 * replays a shared link plus a Google sign-in to see the finished app.
 */
package com.meldadex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.AboutAppFragmentPost;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.BusinessSupportFragmentPost;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.DetailAppMoreFragment;
import com.meldadex.utils.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnAppTest {
    /**
     * Only the first test signs in with this number; the others use numbers of their own, so the
     * state one test leaves on the backend is not read by another.
     */
    private static final String OWNER = "9876513001";

    /** Each test is a user on a freshly installed app (the app's preferences outlive a test in this JVM). */
    @Before
    public void freshInstall() {
        // Clearing removes the signed-in flag along with USER_ID and USER_APP_PACKAGE_NAME, so
        // pkg() and userId() read the current test's user.
        com.meldadex.utils.AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ownerSetsUpAboutContactBannerProductsAndThemeAndHisAppShowsThem() throws Exception {
        AppCompatActivity home = AppRunner.signIn(OWNER, "Asha Bakery");
        MeldadexNewUiUserOwnAppDetailActivity own = ownApp(home);

        // The tab index only brings the page into view; the fragment itself is then chosen by
        // class.
        View about = page(own, AboutAppFragmentPost.class, 1);
        ((TextView) about.findViewById(R.id.nameapp)).setText("Cakes baked fresh every morning");
        about.findViewById(R.id.update_submit_button).performClick();
        // The saved text is expected in the "about" preference once the server has accepted it, so
        // that is what is polled.
        assertTrue(AppRunner.waitFor(() -> "Cakes baked fresh every morning".equals(
                com.meldadex.utils.AppSharedPreference.getPreferences(own, "about")), 5000));

        View contact = page(own, BusinessSupportFragmentPost.class, 3);
        ((TextView) contact.findViewById(R.id.contact)).setText("04422334455");
        ((TextView) contact.findViewById(R.id.email)).setText("asha@bakery.example");
        contact.findViewById(R.id.update_submit_button).performClick();
        // Saving the contact closes the own-app screen, which is why it is opened again below
        // before the settings page is used.
        assertTrue(AppRunner.waitFor(own::isFinishing, 5000));
        assertEquals("Contact information updated successfully", ShadowToast.getTextOfLatestToast());

        MeldadexNewUiUserOwnAppDetailActivity again = ownApp(home);
        View settings = page(again, DetailAppMoreFragment.class, 4);
        settings.findViewById(R.id.settings_add_banner).performClick();
        // The banner screen shows an add row first; each picked image adds a row after it.
        Activity banner = next();
        for (int i = 0; i < 2; i++) {
            rows(AppRunner.view(banner, R.id.recycler_business)).get(0).findViewById(R.id.plus).performClick();
            pickImage(banner);
            // The loop trace is one row to start, then 2 after the first pick and 3 after the
            // second, hence i + 2.
            int count = i + 2;
            assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(banner, R.id.recycler_business)).size() == count, 5000));
        }
        // Row 1 is the first uploaded banner, since row 0 is the add row; tapping its image and
        // confirming yes makes it the selected banner.
        rows(AppRunner.view(banner, R.id.recycler_business)).get(1).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(AppRunner.waitFor(() -> "Saved Successfully !!!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Takes the image of the first entry in the banner list; the check after openApp needs
        // this value to be the app's banner in the About data.
        String firstBanner = http("GET", "/api/appBanner", null, "userid", userId(home))
                .replaceAll(".*\"data\":\\[\\{\"id\":[0-9]+,\"image\":\"([^\"]+)\".*", "$1");

        settings.findViewById(R.id.settings_products).performClick();
        Activity products = next();
        // Add category turns the form into category mode, and the short pause lets it switch
        // before the name is typed.
        AppRunner.view(products, R.id.add_category).performClick();
        AppRunner.waitFor(() -> false, 300);
        ((TextView) AppRunner.view(products, R.id.category_name)).setText("Cakes");
        AppRunner.view(products, R.id.add).performClick();
        assertTrue(AppRunner.waitFor(() -> "Category added".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the category is added the form returns to product mode, where category_name names
        // the product's category.
        AppRunner.waitFor(() -> false, 500);
        ((TextView) AppRunner.view(products, R.id.product_name)).setText("Black Forest");
        ((TextView) AppRunner.view(products, R.id.price)).setText("450");
        ((TextView) AppRunner.view(products, R.id.category_name)).setText("Cakes");
        AppRunner.view(products, R.id.add).performClick();
        assertTrue(AppRunner.waitFor(() -> "Product added".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Theme is picked as in the mini-app test: the image opens a colour dialog, the positive
        // button chooses, and submit saves and closes.
        Activity theme = feature(home, "App Theme");
        AppRunner.waitFor(() -> false, 500);
        AppRunner.view(theme, R.id.themeimage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> false, 200);
        AppRunner.view(theme, R.id.submit).performClick();
        assertTrue(AppRunner.waitFor(theme::isFinishing, 5000));

        MainActivity app = openApp(home);
        // Both tiles come from the setup above, so the app is ready only once both texts are on
        // screen.
        assertTrue(AppRunner.waitFor(() -> AppRunner.dump(app).contains("Products") && AppRunner.dump(app).contains("Support"), 10000));
        assertEquals("#ffff0000", AppPreference.getInstance().getColorPrimary(app));
        assertEquals(View.VISIBLE, AppRunner.view(app, R.id.banner).getVisibility());
        assertTrue(http("GET", "/v4/aboutus", null, "packagename", pkg(home)).contains("\"banner\":\"" + firstBanner + "\""));
        // Products load into the home after the tiles, so the product name is polled for
        // separately.
        assertTrue(AppRunner.waitFor(() -> find(app.getWindow().getDecorView(), "Black Forest") != null, 5000));
        tile(app, "About").performClick();
        AppRunner.waitFor(() -> false, 500);
        assertEquals("Cakes baked fresh every morning", ((TextView) AppRunner.view(app, R.id.aboutustext)).getText().toString());
        app.onBackPressed();
        AppRunner.waitFor(() -> false, 500);
        tile(app, "Support").performClick();
        AppRunner.waitFor(() -> false, 500);
        assertEquals("Contact Number : 04422334455", ((TextView) AppRunner.view(app, R.id.contactnumber)).getText().toString());
    }

    @Test
    public void ownerLinksHisFacebookYoutubeChannelAndInstagram() throws Exception {
        // Another user's app with a YouTube video post; the post is made through the backend, not
        // through screens.
        String dancer = otherApp("9876513009", "Riya Dance");
        http("POST", "/api/addPost", "post_type=video&post_description=Bharatanatyam+basics&language=1&video_link="
                + "https%3A%2F%2Fwww.youtube.com%2Fwatch%3Fv%3Dbn4xQ2", "userid", dancer);
        AppCompatActivity home = AppRunner.signIn("9876513002", "Ravi Tailors");

        // Facebook: signs in through the SDK's login screen, answered by the replacement's login page.
        page(ownApp(home), DetailAppMoreFragment.class, 4).findViewById(R.id.settings_connect_with_fb).performClick();
        // The connect item starts the Facebook screen; its own button then starts the SDK's login
        // activity for a result.
        AppCompatActivity facebook = (AppCompatActivity) next();
        AppRunner.view(facebook, R.id.fb_login_button).performClick();
        // That login activity is only recorded, so it is built below from the same intent instead
        // of being started by Robolectric.
        Intent login = AppRunner.startedForResult(facebook, com.facebook.FacebookActivity.class, 5000);
        // Installed with the INTERNET permission its manifest asks for, and started for a result as the platform does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        org.robolectric.android.controller.ActivityController<com.facebook.FacebookActivity> fb =
                org.robolectric.Robolectric.buildActivity(com.facebook.FacebookActivity.class, login);
        // The calling activity is set so the SDK's activity can finish with a result for the
        // Facebook screen.
        shadowOf(fb.get()).setCallingActivity(facebook.getComponentName());
        Activity loginScreen = fb.setup().get();
        // The login page is a WebView inside a dialog, found by depth-first search of the dialog's
        // views.
        android.webkit.WebView web = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The last loaded URL, with its host removed and a login hint added, is requested from the
        // local backend; its redirect target is the URL a finished sign-in would load.
        String signedIn = location(shadowOf(web).getLastLoadedUrl().replaceFirst("https://[^/]+", "") + "&login_hint=9876513002");
        // Handing that URL to the WebViewClient ends the login as if the page had navigated there,
        // which should finish the activity with a result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signedIn);
        assertTrue(loginScreen.isFinishing());
        // Results are not routed between activities here, so the login screen's code and data are
        // passed to the Facebook screen by hand.
        shadowOf(facebook).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        // The login button's label turning to "Log out" shows the screen took the result as signed
        // in.
        assertTrue(AppRunner.waitFor(() -> "Log out".equals(((TextView) AppRunner.view(facebook, R.id.facebook_login_button_original)).getText().toString()), 5000));

        Activity youtube = feature(home, "Youtube");
        ((TextView) AppRunner.view(youtube, R.id.input_yt_channel)).setText("RiyaDance");
        // The first click searches for the typed channel; after a row is picked, the same button
        // adds it.
        AppRunner.view(youtube, R.id.launch_button11).performClick();
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(youtube, R.id.rv_yt_channels)).size() == 1, 5000));
        rows(AppRunner.view(youtube, R.id.rv_yt_channels)).get(0).performClick();
        AppRunner.view(youtube, R.id.launch_button11).performClick();
        assertTrue(AppRunner.waitFor(youtube::isFinishing, 5000));
        assertEquals("Youtube channel added successfully", ShadowToast.getTextOfLatestToast());

        Activity insta = feature(home, "Instagram");
        android.webkit.WebView oauth = AppRunner.view(insta, R.id.webview);
        // The Instagram screen loads its sign-in page at once; the redirect of that page is the
        // callback URL, fed in as in the Facebook step.
        String code = location(shadowOf(oauth).getLastLoadedUrl().replaceFirst("https://[^/]+", ""));
        shadowOf(oauth).getWebViewClient().shouldOverrideUrlLoading(oauth, code);
        // The account name appears once the screen has exchanged the callback and loaded the
        // profile.
        assertTrue(AppRunner.waitFor(() -> "RaviTailors".equals(((TextView) AppRunner.view(insta, R.id.name)).getText().toString()), 5000));

        MainActivity app = openApp(home);
        assertTrue(AppRunner.waitFor(() -> AppRunner.dump(app).contains("Channels"), 10000));
        // The link is stored against the app: the splash data for the package carries the owner's
        // user id as the Instagram id.
        assertTrue(http("GET", "/api/appSplash", null, "packagename", pkg(home)).contains("\"instagram_user_id\":\"" + userId(home) + "\""));
    }

    @Test
    public void ownerSetsUpSplashIconAdCodeFeedAndBusinessDetails() throws Exception {
        String grocer = otherApp("9876513008", "Fresh Grocer");
        // A text post by another app, which the feed check below should show.
        http("POST", "/api/addPost", "post_type=text&post_description=Mangoes+are+in&language=1", "userid", grocer);
        AppCompatActivity home = AppRunner.signIn("9876513003", "Meena Stores");
        View settings = page(ownApp(home), DetailAppMoreFragment.class, 4);

        settings.findViewById(R.id.settings_add_splash_screen).performClick();
        Activity splash = next();
        // Same flow as the banner: pick an image after the add row, then select row 1 and confirm.
        rows(AppRunner.view(splash, R.id.recycler_business)).get(0).findViewById(R.id.plus).performClick();
        pickImage(splash);
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(splash, R.id.recycler_business)).size() == 2, 5000));
        rows(AppRunner.view(splash, R.id.recycler_business)).get(1).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(AppRunner.waitFor(() -> "Saved Successfully !!!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The backreference needs the selected id to equal the id of the first listed splash, e.g.
        // "selected":"42","data":[{"id":42,... matches but "selected":"43" does not.
        assertTrue(http("GET", "/api/appSplash", null, "userid", userId(home)).matches(".*\"selected\":\"([0-9]+)\",\"data\":\\[\\{\"id\":\\1,.*"));

        settings.findViewById(R.id.settings_add_app_icon).performClick();
        Activity icon = next();
        AppRunner.view(icon, R.id.app_icon_image).performClick();
        pickImage(icon);
        AppRunner.view(icon, R.id.submit_proceed_to_update).performClick();
        // The icon URL lands in LOP_ICON once the upload answers, and it must match the icon the
        // About data shows.
        assertTrue(AppRunner.waitFor(() -> !com.meldadex.utils.AppSharedPreference.getPreferences(icon, "LOP_ICON").isEmpty(), 5000));
        String iconUrl = com.meldadex.utils.AppSharedPreference.getPreferences(icon, "LOP_ICON");
        assertTrue(http("GET", "/v4/aboutus", null, "packagename", pkg(home)).contains("\"icon\":\"" + iconUrl + "\""));

        Activity ad = feature(home, "Google Ad");
        ((TextView) AppRunner.view(ad, R.id.et_input_banner_unit_id)).setText("ca-app-pub-1111/2222");
        AppRunner.view(ad, R.id.submit_proceed_to_update).performClick();
        // The unit id counts as saved when it is in the USER_BANNER_UNIT_ID preference.
        assertTrue(AppRunner.waitFor(() -> "ca-app-pub-1111/2222".equals(com.meldadex.utils.AppSharedPreference.getPreferences(ad, "USER_BANNER_UNIT_ID")), 5000));

        Activity feed = feature(home, "RSS Feed");
        ((TextView) AppRunner.view(feed, R.id.nameapp)).setText("Grocer news");
        ((TextView) AppRunner.view(feed, R.id.feedurl)).setText("api.example/feed/" + otherPkg("9876513008"));
        // The feed URL points at the other user's package, whose post was made above.
        AppRunner.view(feed, R.id.update_submit_button).performClick();
        // Submitting before the URL has been checked is refused with this toast.
        assertEquals("Check your feed url", ShadowToast.getTextOfLatestToast());
        AppRunner.view(feed, R.id.check).performClick();
        // Check loads the feed and lists its items, so the other user's post text must appear.
        assertTrue(AppRunner.waitFor(() -> find(feed.getWindow().getDecorView(), "Mangoes are in") != null, 5000));
        AppRunner.view(feed, R.id.update_submit_button).performClick();
        assertTrue(AppRunner.waitFor(feed::isFinishing, 5000));

        Activity brand = feature(home, "Select Your Brand");
        ((TextView) AppRunner.view(brand, R.id.brand_name)).setText("Amul");
        // Adding the brand closes its screen; the saved value is read back from the About data at
        // the end.
        AppRunner.view(brand, R.id.add).performClick();
        assertTrue(AppRunner.waitFor(brand::isFinishing, 5000));
        Activity timing = feature(home, "Business Timing");
        ((TextView) AppRunner.view(timing, R.id.opening_time)).setText("09:00");
        ((TextView) AppRunner.view(timing, R.id.closing_time)).setText("21:00");
        // Tapping the day's label marks that day, which the About data reports as
        // {"day":"Sunday","boolean":true}.
        find(timing.getWindow().getDecorView(), "Sunday").performClick();
        AppRunner.view(timing, R.id.submit).performClick();
        assertTrue(AppRunner.waitFor(timing::isFinishing, 5000));
        String about = http("GET", "/v4/aboutus", null, "packagename", pkg(home));
        // The whole About response is the failure message, so a failed check shows what the server
        // returned.
        assertTrue(about, about.contains("\"brand_name\":\"Amul\"") && about.contains("\"opening_time\":\"09:00\"")
                && about.contains("{\"day\":\"Sunday\",\"boolean\":true}"));
    }

    @Test
    public void editorsRefuseMissingInputAndWhatTheServerRefuses() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876513004", "Kiran Books");
        MeldadexNewUiUserOwnAppDetailActivity own = ownApp(home);
        View about = page(own, AboutAppFragmentPost.class, 1);
        ((TextView) about.findViewById(R.id.nameapp)).setText("");
        // The About text was cleared just above, so submit must refuse with a toast.
        about.findViewById(R.id.update_submit_button).performClick();
        assertEquals("Write something about app", ShadowToast.getTextOfLatestToast());

        page(own, DetailAppMoreFragment.class, 4).findViewById(R.id.settings_products).performClick();
        Activity products = next();
        // Add with nothing typed is in product mode and refuses the missing product name.
        AppRunner.view(products, R.id.add).performClick();
        assertEquals("Please enter the product name", ShadowToast.getTextOfLatestToast());
        // The same category is added twice: the first answer is success and the second is the
        // duplicate refusal.
        for (String answer : new String[]{"Category added", "Novels is already a category"}) {
            AppRunner.view(products, R.id.add_category).performClick();
            AppRunner.waitFor(() -> false, 300);
            ((TextView) AppRunner.view(products, R.id.category_name)).setText("Novels");
            AppRunner.view(products, R.id.add).performClick();
            assertTrue(AppRunner.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 5000));
        }

        Activity youtube = feature(home, "Youtube");
        ((TextView) AppRunner.view(youtube, R.id.input_yt_channel)).setText("NoSuchChannel");
        AppRunner.view(youtube, R.id.launch_button11).performClick();
        // An unknown channel shows the empty-result view, and the server's channel list for the
        // package stays empty.
        assertTrue(AppRunner.waitFor(() -> AppRunner.view(youtube, R.id.no_channel_found).getVisibility() == View.VISIBLE, 5000));
        assertTrue(http("GET", "/api/channels", null, "packagename", pkg(home)).contains("\"data\":[]"));
    }

    /**
     * Returns the first WebView in depth-first order under v, or null when the tree has none.
     */
    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Where the replacement's sign-in page at the path sends the browser (its redirect). */
    private static String location(String path) throws Exception {
        // The backend port comes from the backend.port system property, so the request goes to the
        // same server the app uses.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + Integer.getInteger("backend.port") + path).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read; any other
        // status fails the assertion.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** Opens the user's own app page from the owner header of the home's Settings tab. */
    private static MeldadexNewUiUserOwnAppDetailActivity ownApp(AppCompatActivity home) {
        // The owner header sits on the Settings tab, so that tab is selected first.
        settingsTab(home);
        AppRunner.view(home, R.id.owner_app_layout).performClick();
        return (MeldadexNewUiUserOwnAppDetailActivity) next();
    }

    private static void settingsTab(AppCompatActivity home) {
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        // Tabs are added after the home loads; waiting for at least one keeps getTabAt from being
        // called on an empty bar.
        AppRunner.waitFor(() -> tabs.getTabCount() > 0, 5000);
        // The last tab is the Settings tab used by ownApp and feature.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppRunner.waitFor(() -> false, 500);
    }

    /** Selects the page of the own-app pager and returns the view of its fragment. */
    private static View page(MeldadexNewUiUserOwnAppDetailActivity own, Class<? extends Fragment> cls, int tab) {
        ((TabLayout) AppRunner.view(own, R.id.tabs)).getTabAt(tab).select();
        // This fixed one-second pause lets the pager attach the selected page's fragment.
        AppRunner.waitFor(() -> false, 1000);
        // Other pages' fragments may also be attached, so matching by class picks the right one;
        // none of that class is an error.
        for (Fragment f : own.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Opens a feature from the full feature list (Settings tab, More) and returns its screen. */
    private static Activity feature(AppCompatActivity home, String label) {
        // The feature list is reached through the More tile, and the chosen feature is the next
        // activity started.
        settingsTab(home);
        tile(home, "More").performClick();
        Activity more = next();
        tile(more, label).performClick();
        return next();
    }

    private static View tile(Activity a, String label) {
        // Up to 20 tries with a 300 ms pause between them, about six seconds in all, then it fails
        // with a dump of the screen.
        for (int i = 0; i < 20; i++) {
            TextView t = find(a.getWindow().getDecorView(), label);
            if (t != null) {
                // Climbs from the label to the tile's root, the view with id relative or the
                // direct child of a RecyclerView, since that view holds the click.
                View v = t;
                while (v.getId() != R.id.relative && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                return v;
            }
            AppRunner.waitFor(() -> false, 300);
        }
        throw new AssertionError("no tile " + label + " in\n" + AppRunner.dump(a));
    }

    private static TextView find(View v, String label) {
        // Hidden subtrees are skipped, so a label hidden elsewhere on screen cannot be matched
        // instead of the visible one.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        // RecyclerViews are laid out before their children are searched, so rows exist to be
        // found.
        if (v instanceof RecyclerView) layout(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), label);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The owner opens the link of his app, as he would share it, and signs in with Google. */
    private static MainActivity openApp(Activity from) throws Exception {
        // The link names the package and the app name after a comma, and it is sent to
        // SplashActivity as a browser would open it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dynlinks.example/openApp/" + pkg(from) + ",Asha%20Bakery"))
                .setClassName(from, SplashActivity.class.getName()).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
        AppRunner.start(link);
        // The splash goes on to GoogleSignInActivity, which is started here in turn.
        Activity google = AppRunner.start(AppRunner.started(GoogleSignInActivity.class));
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"email\":\"asha@mail.example\","
                + "\"displayName\":\"Asha\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"asha\",\"grantedScopes\":[\"email\"]}"));
        // The account result goes to the intent GoogleSignInActivity started for a result; its
        // expiration is an hour past now, in seconds.
        shadowOf(google).receiveResult(shadowOf(google).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // With the sign-in done, MainActivity is the next screen started, and it is returned.
        return (MainActivity) AppRunner.start(AppRunner.started(MainActivity.class));
    }


    /** Follows the next activity the app starts. */
    private static Activity next() {
        // An array holds the intent so the lambda can write it; each poll removes an intent, so
        // the one found must be kept.
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return AppRunner.follow(started[0]);
    }

    /** Hands back a picture from the phone's gallery to the screen that asked for one. */
    private static void pickImage(Activity a) throws Exception {
        // An 8 by 8 PNG is written to a temp file, and its file URI is returned as the picked
        // image.
        File png = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent the screen started for a result is taken so the result goes back under the
        // same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static java.util.List<View> rows(View list) {
        // The list is laid out first so its visible rows exist as children.
        layout(list);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) rows.add(((ViewGroup) list).getChildAt(i));
        return rows;
    }

    private static void layout(View list) {
        // The list is measured 720 wide and at most 4000 high, enough for the few rows these tests
        // make.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    /** A call to the replacement backend as the app makes it: a form body (or none) and one header. */
    private static String http(String method, String path, String form, String header, String value) throws Exception {
        // With a null header name, no header is sent; otherwise it is formatted as "name: value".
        return AppRunner.backend(method, path, header == null ? null : header + ": " + value, form);
    }

    /** Another user's app, signed up through the endpoints the app calls; returns its profile id. */
    private static String otherApp(String mobile, String name) throws Exception {
        // The mobile login comes first, as the app calls it, before the sign-up for that mobile.
        http("POST", "/bot/mobileLogin-v1", "mobile=" + mobile, null, null);
        // The profile id is the unquoted number after profile_id, used by callers as the userid
        // header for posts.
        return http("POST", "/api/loginSignUp", "mobile=" + mobile + "&lop_name=" + name.replace(" ", "+") + "&about_lop=", null, null)
                .replaceAll(".*\"profile_id\":([0-9]+).*", "$1");
    }

    private static String otherPkg(String mobile) throws Exception {
        // Calling the mobile login again for a known mobile is used only to read its package name.
        return http("POST", "/bot/mobileLogin-v1", "mobile=" + mobile, null, null).replaceAll(".*\"package_name\":\"([^\"]+)\".*", "$1");
    }

    private static String pkg(Activity a) {
        // Set at sign-in; empty after freshInstall until a user signs in.
        return com.meldadex.utils.AppSharedPreference.getPreferences(a, "USER_APP_PACKAGE_NAME");
    }

    /**
     * Like pkg(), read from the preferences the current test's sign-in wrote.
     */
    private static String userId(Activity a) {
        return com.meldadex.utils.AppSharedPreference.getPreferences(a, "USER_ID");
    }
}
