/*
 * Robolectric tests of how SplashActivity routes incoming links and shares, and of the language,
 * menu, help and logout screens. Each test starts from cleared preferences, builds a browser
 * ACTION_VIEW intent with link() or a share intent, and judges where the app went either by the
 * preferences it saved or by the activity it started next. The helpers next and lastStarted drain
 * Robolectric's started-activity queue around an action, so they see only the starts that action
 * caused. Backend data is set up through call, while shareLink and longLink read the app's own
 * share links back, the second straight from the backend's store.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.applopfeedapp.ContactUs;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.FavouriteActivity;
import com.meldadex.applopfeedapp.fragment.EmailFragmentPost;
import com.meldadex.applopfeedapp.fragment.MyAppSettingsFragmentPost;
import com.meldadex.applopfeedapp.payment.WalletActivity;
import com.meldadex.applopfeedapp.settings.LanguageActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.volley.RequestCallback;
import com.meldadex.applopfeedapp.settings.MeldadexSettingsFragment;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.meldadexNewUi.fragment.NewUiMenuFragment;
import com.meldadex.meldadexNewUi.fragment.SettingsAndUpdateProfileFragment;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /** Each test starts as on a fresh install: the preferences kept by the app's static stores are cleared. */
    @Before
    public void freshInstall() {
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
        // AppPreferencePost is reached through its instance, so its store is cleared there and not
        // through a static call.
        AppPreferencePost.getInstance().clearPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void linksAndSharesOpenTheScreensTheyName() throws Exception {
        // Signed out, a data link opens the email sign-in fragment, stores the part before the dot
        // as deeplinkid and shows the part after it as the amount in the claim message.
        Activity login = AppRunner.follow(link("http://www.sample-site.example/data/4242.100"));
        assertTrue(AppRunner.fragment((AppCompatActivity) login) instanceof EmailFragmentPost);
        assertEquals("4242", pref("deeplinkid"));
        assertTrue(AppRunner.dump(login).contains("You have received ₹100. Claim it now!"));

        AppCompatActivity reader = AppRunner.signIn("9876515001", "Links Reader");
        // The author is made by raw backend calls rather than in the app, so the reader signed in
        // above stays the app's user.
        JSONObject author = call("POST", "/api/loginSignUp", "", "mobile=9876515002&lop_name=Asha%20Bakery&about_lop=Cakes").getJSONObject("data");
        call("POST", "/api/addPost", author.getString("profile_id"), "post_type=text&post_description=Fresh%20plum%20cake%20today&language=en");
        // The first entry of getAllPost is taken as the post just added.
        String postId = call("GET", "/api/getAllPost", "", "").getJSONArray("data").getJSONObject(0).getString("post_id");
        String postLink = shareLink(reader, postId, "");
        // An empty package gives a link to the post alone; the author's package name gives a link
        // meant to open the author's app.
        String appLink = shareLink(reader, postId, author.getString("package_name"));
        // Both the short link and the long link it was made from have to open ParticularPost with
        // the post text.
        for (String shared : new String[] {postLink, longLink(postLink)}) {
            Activity opened = AppRunner.follow(link(shared));
            assertTrue(shared, opened instanceof ParticularPost);
            assertTrue(AppRunner.waitFor(() -> AppRunner.dump(opened).contains("Fresh plum cake today"), 5000));
        }
        for (String shared : new String[] {appLink, longLink(appLink)}) {
            // packagename is cleared before each link, so the assertion below proves that this
            // link set it.
            AppSharedPreference.setPreferences(reader, "packagename", "");
            // next returns the class name the splash started; the shared link serves as the
            // assertion message.
            assertEquals(shared, GoogleSignInActivity.class.getName(), next(link(shared)));
            assertEquals(author.getString("package_name"), pref("packagename"));
        }
        // A sharepost path holds comma-separated fields; with an empty first field and no package
        // at the end it opens the post, titles the toolbar with the second field and stores the
        // third as postshare.
        Activity post = AppRunner.follow(link("https://www.sample-site.example/sharepost/,Asha Bakery,77," + postId + ","));
        assertTrue(post instanceof ParticularPost);
        assertTrue(AppRunner.waitFor(() -> AppRunner.dump(post).contains("Fresh plum cake today"), 5000));
        assertEquals("Asha Bakery", ((android.support.v7.widget.Toolbar) AppRunner.view(post, R.id.toolbar)).getTitle().toString());
        assertEquals("77", pref("postshare"));

        // The same path with a package name at the end goes to GoogleSignInActivity and stores
        // that package instead.
        assertEquals(GoogleSignInActivity.class.getName(), next(link("http://www.sample-site.example/sharepost/asha,Asha Bakery,77," + postId + "," + author.getString("package_name"))));
        assertEquals(author.getString("package_name"), pref("packagename"));
        // An openApp link of package and name stores the package as packagename and the name as
        // the app name.
        assertEquals(GoogleSignInActivity.class.getName(), next(link("http://www.sample-site.example/openApp/com.meldadex.lop9,Nine Shop")));
        assertEquals("com.meldadex.lop9", pref("packagename"));
        assertEquals("Nine Shop", AppPreference.getInstance().getAppname(RuntimeEnvironment.getApplication()));
        // A place's link carries its place id alone.
        assertEquals(GoogleSignInActivity.class.getName(), next(link("http://www.sample-site.example/openApp/ChIJ42place")));
        assertEquals("ChIJ42place", pref("user_app_place_id"));

        // An applyPromoLogin link stores its last path segment as the coupon and opens the coupon
        // screen.
        assertEquals(RedeemCouponCodeActivity.class.getName(), next(link("https://www.sample-site.example/applyPromoLogin/WELCOME50")));
        assertEquals("WELCOME50", AppPreference.getInstance().getCoupon(RuntimeEnvironment.getApplication()));

        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // A plain-text share and an image share sent to the splash both lead to
        // UpdatesActivityPost.
        assertEquals(UpdatesActivityPost.class.getName(), next(text));
        Intent image = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/5"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        assertEquals(UpdatesActivityPost.class.getName(), next(image));
    }

    @Test
    public void languageIsPickedFromTheServersListAndTheAppRestartsWithIt() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876515003", "Lang Shop");
        // lastStarted takes the started intent without launching it; AppRunner.start then builds
        // the language screen from it.
        AppRunner.fragment(home).getView().findViewById(R.id.language).performClick();
        Intent started = lastStarted(home);
        assertEquals(LanguageActivity.class.getName(), started.getComponent().getClassName());
        Activity languages = AppRunner.start(started);
        RecyclerView list = AppRunner.view(languages, R.id.recyclerview);
        // The server's list has five languages; the test waits until the adapter holds all of them
        // before seeking rows.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 5, 5000));
        // row throws AssertionError for a title it can't find, so this loop proves each of the
        // four names is listed.
        for (String name : new String[] {"Hindi", "English", "Chhattisgarhi", "Haryanvi"}) row(list, name);
        // Each row tells what its own language shows.
        assertEquals("Posts in Chhattisgarhi", ((TextView) row(list, "Chhattisgarhi").findViewById(R.id.language)).getText().toString());
        assertEquals("Posts in Haryanvi", ((TextView) row(list, "Haryanvi").findViewById(R.id.language)).getText().toString());
        row(list, "Marathi").performClick();

        // Tapping a row stores its language code and its name and sets the selected flag.
        assertEquals("mr", pref("languageid"));
        assertEquals("Marathi", pref("language"));
        assertTrue(AppSharedPreference.getBooleanPreferences(home, "selected"));
        Intent restart = lastStarted(languages);
        assertEquals(MeldadexActivityPost.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task and the language screen finishes, so the home screen opens
        // anew in the chosen language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(languages.isFinishing());
        assertTrue(AppRunner.fragment((AppCompatActivity) AppRunner.follow(restart)) instanceof HomeScreenAllTabsViewFragment);
    }

    @Test
    public void drawerSettingsTabSettingsScreenAndLogout() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876515004", "Menu Shop");
        Fragment tabs = AppRunner.fragment(home);
        ViewPager pager = tabs.getView().findViewById(R.id.viewpager);
        // The pager's adapter is set after the view exists, so the test waits for it before
        // reading counts.
        assertTrue(AppRunner.waitFor(() -> pager.getAdapter() != null, 5000));
        tabs.getView().findViewById(R.id.meldadex_menu_icon).performClick();
        DrawerLayout drawer = AppRunner.view(home, R.id.drawer_layout);
        // The drawer opens through an animation, so frames are driven before its state is read.
        animate(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame);
        assertTrue(menu instanceof NewUiMenuFragment);
        menu.getView().findViewById(R.id.owner_app_layout).performClick();
        animate(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The owner-app item closes the drawer and moves to the last page; with five pages, for
        // example, the current item must be 4.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem())
                instanceof SettingsAndUpdateProfileFragment);

        pager.setCurrentItem(0);
        // setCurrentItem(0) comes first so that the first tab's fragment exists under its pager
        // tag.
        Fragment trending = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        trending.getView().findViewById(R.id.addlopnew).performClick();
        Intent settings = lastStarted(home);
        assertEquals(MeldadexSettingsFragment.class.getName(), settings.getComponent().getClassName());
        AppCompatActivity settingsScreen = (AppCompatActivity) AppRunner.start(settings);
        // The settings screen hosts the same menu fragment inside its framelayout.
        assertTrue(settingsScreen.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof NewUiMenuFragment);

        menuItem(tabs, "Logout");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> false, 300);
        Intent splash = lastStarted(home);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Logout clears the logged-in flag and empties USER_ID, and the splash then shows the
        // email sign-in fragment again.
        assertFalse(AppSharedPreference.getBooleanPreferences(home, "IS_USER_LOGGED_IN"));
        assertEquals("", pref("USER_ID"));
        assertTrue(AppRunner.fragment((AppCompatActivity) AppRunner.follow(splash)) instanceof EmailFragmentPost);
    }

    @Test
    public void olderTabbedHomeButtonsAndItsLogout() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876515006", "Old Home");
        // addlop swaps in the older settings fragment; 1.5 s are let pass so fragment() below sees
        // the swap.
        AppRunner.view(home, R.id.addlop).performClick();
        AppRunner.waitFor(() -> false, 1500);
        Fragment old = AppRunner.fragment(home);
        assertTrue(old instanceof MyAppSettingsFragmentPost);
        ViewPager pager = old.getView().findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        old.getView().findViewById(R.id.language).performClick();
        // In this older fragment the language button opens the wallet and the favourite button
        // opens the favourites screen.
        assertEquals(WalletActivity.class.getName(), lastStarted(home).getComponent().getClassName());
        old.getView().findViewById(R.id.favorite).performClick();
        assertEquals(FavouriteActivity.class.getName(), lastStarted(home).getComponent().getClassName());
        old.getView().findViewById(R.id.post).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyAppSettingsFragmentPost.NewPostDialog);
        // The new-post dialog is dismissed so getLatestDialog below refers to the logout dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Its logout asks first; "yes" signs out of Google too, which needs Play services (absent here), so "no" is tapped.
        shadowOf(home).clickMenuItem(R.id.logout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // Tapping no closes the dialog and leaves the user signed in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppSharedPreference.getBooleanPreferences(home, "IS_USER_LOGGED_IN"));
    }

    @Test
    public void helpKeepsAQueryButRefusesAnEmptyOneAndTheDrawersSettingsLogOut() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876515005", "Help Shop");
        menuItem(AppRunner.fragment(home), "Help");
        Activity help = AppRunner.follow(lastStarted(home));
        assertTrue(help instanceof ContactUs);
        // An empty query is refused with a toast and nothing is sent.
        AppRunner.view(help, R.id.submit_query_button).performClick();
        assertEquals("Enter your query", ShadowToast.getTextOfLatestToast());
        ((TextView) AppRunner.view(help, R.id.query)).setText("How do I add a product?");
        AppRunner.view(help, R.id.submit_query_button).performClick();
        assertTrue(AppRunner.waitFor(() -> "Message sent successfullly".equals(ShadowToast.getTextOfLatestToast()), 5000));

        AppRunner.fragment(home).getView().findViewById(R.id.meldadex_menu_icon).performClick();
        animate(home);
        // The drawer's settings item opens a settings screen whose own logout button asks for
        // confirmation.
        home.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame).getView().findViewById(R.id.settings_outer_layout).performClick();
        Activity settings = AppRunner.follow(lastStarted(home));
        AppRunner.view(settings, R.id.settings_logout).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> false, 300);
        Intent splash = lastStarted(settings);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(AppSharedPreference.getBooleanPreferences(home, "IS_USER_LOGGED_IN"));
    }

    @Test
    public void brokenLinksLeaveTheSplashScreenAndAMissingPostShowsNone() throws Exception {
        // A data link without the dotted amount starts nothing and leaves deeplinkid empty.
        assertNull(next(link("http://www.sample-site.example/data/4242")));
        assertEquals("", pref("deeplinkid"));
        Activity post = AppRunner.follow(link("http://www.sample-site.example/sharepost/,Gone Shop,77,99999,"));
        assertTrue(post instanceof ParticularPost);
        // A post id the backend lacks still opens ParticularPost, which shows its empty state.
        assertTrue(AppRunner.waitFor(() -> AppRunner.dump(post).contains("No posts yet"), 5000));
    }

    /** A link tapped in a browser: it opens SplashActivity with the link and the browser's extras. */
    private static Intent link(String url) {
        // The browsable category and the browser's application id extra make the intent look as a
        // browser sends it; setClassName targets SplashActivity directly instead of resolving the
        // URL.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /** The short link that the app's DeepLinkManager makes to share the post (of the app pkg, or none). */
    private static String shareLink(AppCompatActivity from, String postId, String pkg) throws Exception {
        String[] answer = new String[1];
        // The shared DeepLinkManager instance is pointed at this activity before each link is
        // made.
        DeepLinkManager.getInstance(from).setmContext(from);
        DeepLinkManager.getInstance(from).createLongLinkSharePost("asha", "Asha Bakery", pref("USER_ID"), postId, pkg, new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                answer[0] = response;
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
            }
        });
        // Only success fills answer; an error leaves it null, so the wait fails the assertion.
        assertTrue(AppRunner.waitFor(() -> answer[0] != null, 5000));
        return new JSONObject(answer[0]).getString("shortLink");
    }

    /** The long link that the app sent to be shortened, as the replacement (outside Robolectric's class loader) keeps it. */
    private static String longLink(String shortLink) throws Exception {
        // Store is loaded through the system class loader to reach the backend's own copy of the
        // class; find looks up the short_links row whose code is the short link's last path
        // segment, so a link ending in /abc gives abc.
        Object kept = ClassLoader.getSystemClassLoader().loadClass("backend.Store").getMethod("find", String.class, String.class, String.class)
                .invoke(null, "short_links", "code", shortLink.substring(shortLink.lastIndexOf('/') + 1));
        // The row's text is parsed as JSON and its link field is the long link.
        return new JSONObject(kept.toString()).getString("link");
    }

    /** Starts SplashActivity with the intent and returns the class of the screen it opens, or null. */
    private static String next(Intent intent) {
        // Starts left by earlier steps are popped first, so only the splash's own start is read
        // below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts
        }
        AppRunner.start(intent);
        // A second is let pass so the splash can finish its routing before the queue is read.
        AppRunner.waitFor(() -> false, 1000);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The last activity the screen started (Robolectric hands the most recent first); older starts are dropped. */
    private static Intent lastStarted(Activity a) {
        Intent last = shadowOf(a).getNextStartedActivity();
        // Each remaining start is popped and thrown away, so the next call begins with an empty
        // queue.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // older starts
        }
        return last;
    }

    /** Lets the screen's animations run to their end, drawing its frames as a device would. */
    private static void animate(Activity a) {
        // One 320 by 480 bitmap is reused as the canvas; 60 steps of 20 ms move the clock 1.2 s,
        // drawing the whole window after each step.
        Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            a.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    private static String pref(String key) {
        return AppSharedPreference.getPreferences(RuntimeEnvironment.getApplication(), key);
    }

    /** Opens the home screen's menu and taps the item with the title. */
    private static void menuItem(Fragment tabs, String title) {
        // The settings icon opens a popup menu; its ListView is found by searching the popup's
        // content view.
        tabs.getView().findViewById(R.id.settinglayout).performClick();
        ListView items = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their toString, and every item with that title gets clicked.
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
            }
        }
        AppRunner.waitFor(() -> false, 300);
    }

    private static View find(View v, Class<?> cls) {
        // Depth-first search: the view itself is checked before its children, and the first match
        // in child order is returned.
        if (cls.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row of the list whose title is the text. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView keeps views only for laid-out rows, so each position is scrolled to and
            // given 50 ms before its holder is read, and a null holder is skipped.
            list.scrollToPosition(i);
            AppRunner.waitFor(() -> false, 50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ((TextView) h.itemView.findViewById(R.id.title)).getText().toString().equals(title)) return h.itemView;
        }
        throw new AssertionError("no row " + title);
    }

    /** A request to the backend as another user's app would send it (form body, userid header). */
    private static JSONObject call(String method, String path, String userId, String form) throws Exception {
        // The userid header is always sent, even with an empty id; the form goes as the body only
        // for POST, and other methods send null.
        return new JSONObject(AppRunner.backend(method, path, "userid: " + userId, method.equals("POST") ? form : null));
    }
}
