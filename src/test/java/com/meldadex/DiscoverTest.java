/*
 * Robolectric tests for discovering businesses and redeeming coupons. Other users' apps, offers
 * and coupons are created directly on the local backend with multipart POSTs (otherApp, send). The
 * test then drives the visitor's screens: the home tabs, a business page, the own-app discover tab
 * with its place picker, the all-apps list, and the wallet's coupon redemption. Screens load
 * asynchronously, so page, row and discover poll with AppRunner.waitFor, and texts lays a list out
 * before reading it. A shadow Geocoder puts every coordinate in the same city.
 * wrongEmptyOrRepeatedCouponIsRefused reads the wallet balance before it starts, so it does not
 * depend on which test ran first.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.ShowAllAppsActivity;
import com.meldadex.applopfeedapp.dynamicviewpager.DukaanFragmentChild;
import com.meldadex.applopfeedapp.fragment.MyAppSettingsFragmentPost;
import com.meldadex.applopfeedapp.payment.WalletActivity;
import com.meldadex.meldadexNewUi.MeldadexNewUiAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the shadow below, so every Geocoder the app creates during these tests uses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DiscoverTest.CityGeocoder.class)
public class DiscoverTest {

    /** The device's geocoder: it places every point in Pune. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and max and always returns one address, with locality "Pune" and
         * admin area "Maharashtra".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.getDefault());
            a.setLocality("Pune");
            a.setAdminArea("Maharashtra");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void visitorFollowsABusinessFindsItNearbyAndRedeemsItsCoupon() throws Exception {
        // BREAD10 does not end in 5, so otherApp gives this coupon an amount of 50; the business
        // is placed at 18.52, 73.84.
        JSONObject bakery = otherApp("9876530001", "Bharat Bakery", "BREAD10", 18.52, 73.84);
        // A plain-text post with no image, sent with the bakery's profile_id as the userid header.
        send("/api/addPost", "post_type=text&post_description=Fresh bread", null, "userid", bakery.getString("profile_id"));

        AppCompatActivity home = home();
        RecyclerView offers = page(home, 2).getView().findViewById(R.id.rv_offers);
        assertTrue(AppRunner.waitFor(() -> texts(offers).contains("Bharat Bakery"), 5000));
        RecyclerView feed = page(home, 0).getView().findViewById(R.id.recyclerposts);
        // The feed fills only after NewsService runs, so this must happen before searching the
        // feed for the post.
        runNewsService();
        row(feed, "Fresh bread").findViewById(R.id.rel).performClick();
        // The tap only records the started intent; the test launches the activity from that intent
        // itself.
        Activity bakeryPage = AppRunner.start(AppRunner.started(MeldadexNewUiAppDetailActivity.class));
        TextView follow = AppRunner.view(bakeryPage, R.id.follow_button);
        follow.performClick();
        assertTrue(AppRunner.waitFor(() -> follow.getText().toString().equals("Following"), 5000));
        ((TabLayout) AppRunner.view(bakeryPage, R.id.tabs)).getTabAt(1).select();
        ((TextView) AppRunner.view(bakeryPage, R.id.query)).setText("Do you deliver?");
        AppRunner.view(bakeryPage, R.id.submit_query_button).performClick();
        assertTrue(AppRunner.waitFor(() -> "Message sent successfullly".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Picks 18.53, 73.85, close to the bakery's location; each of the five lists below must
        // then show the bakery.
        DukaanFragmentChild discover = discover(home, 18.53, 73.85);
        for (int id : new int[]{R.id.recyclerposts, R.id.recyclerpostsbusiness, R.id.recyclerpostsfeatured,
                R.id.recyclerpostslatest, R.id.recyclerpostsfavorites}) {
            RecyclerView list = discover.getView().findViewById(id);
            assertTrue(AppRunner.waitFor(() -> texts(list).contains("Bharat Bakery"), 5000));
        }
        discover.getView().findViewById(R.id.viewmore).performClick();
        Intent more = AppRunner.started(ShowAllAppsActivity.class);
        assertEquals("nearby", more.getStringExtra("type"));
        // The latitude picked in discover comes back as the string "18.53" in the extras.
        assertEquals("18.53", more.getStringExtra("lat"));
        Activity all = AppRunner.start(more);
        assertTrue(AppRunner.waitFor(() -> texts(AppRunner.view(all, R.id.recyclerview)).contains("Bharat Bakery"), 5000));

        RecyclerView banners = ownAppPage(home, 2).getView().findViewById(R.id.recyclerposts);
        // Passing null to row finds the first row that has an offer banner image, not a row
        // matched by text.
        row(banners, null).performClick();
        Activity redeem = AppRunner.start(AppRunner.started(RedeemCouponCodeActivity.class));
        assertEquals("BREAD10", ((TextView) AppRunner.view(redeem, R.id.coupon_code)).getText().toString());
        AppRunner.view(redeem, R.id.redeem).performClick();
        assertTrue(AppRunner.waitFor(redeem::isFinishing, 5000));
        // Expects exactly "50", the amount otherApp gives to a code that does not end in 5.
        assertEquals("50", AppPreference.getInstance().getWalletBalance(redeem));
    }

    @Test
    public void wrongEmptyOrRepeatedCouponIsRefused() throws Exception {
        // TEA5 ends in 5, so otherApp gives it an amount of 5.
        otherApp("9876530003", "Chai Point", "TEA5", 18.6, 73.9);
        AppCompatActivity home = home();
        String before = AppPreference.getInstance().getWalletBalance(home);
        // An empty stored balance counts as 0; for example, "" gives 0, so the balance expected
        // later is "5".
        int balance = before.isEmpty() ? 0 : Integer.parseInt(before);
        Activity redeem = redeemFromWallet(home);
        TextView code = AppRunner.view(redeem, R.id.coupon_code);
        // With the code field empty, the toast appears at once, so this check does not wait.
        AppRunner.view(redeem, R.id.redeem).performClick();
        assertEquals("Enter a coupon code", ShadowToast.getTextOfLatestToast());

        // No seeded offer uses TEA50, so the code is refused and the screen stays open.
        code.setText("TEA50");
        AppRunner.view(redeem, R.id.redeem).performClick();
        assertTrue(AppRunner.waitFor(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(redeem.isFinishing());

        code.setText("TEA5");
        AppRunner.view(redeem, R.id.redeem).performClick();
        assertTrue(AppRunner.waitFor(redeem::isFinishing, 5000));
        // The second try goes through a fresh wallet screen; a code already used must be refused,
        // and the balance must have risen by 5 only once.
        Activity again = redeemFromWallet(home);
        ((TextView) AppRunner.view(again, R.id.coupon_code)).setText("TEA5");
        AppRunner.view(again, R.id.redeem).performClick();
        assertTrue(AppRunner.waitFor(() -> "Coupon already redeemed".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(String.valueOf(balance + 5), AppPreference.getInstance().getWalletBalance(again));
    }

    /** The visitor's home tabs; the first test to run signs her in, later ones find her signed in. */
    static AppCompatActivity home() throws IOException {
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            return (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        }
        // Only reached when no sign-in flag is stored; signs up the visitor with a name.
        return AppRunner.signIn("9876530002", "Asha Tailors");
    }

    /** Runs the news service the home feed starts, as the device would; the feed loads when it reports. */
    static void runNewsService() {
        // A one-element array lets the lambda store the intent it found.
        Intent[] service = new Intent[1];
        // Each poll takes the next started service, so any service started before NewsService is
        // skipped; the wait allows up to 10 s.
        AppRunner.waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(NewsService.class.getName()), 10000);
        // Runs the service with the intent the app used to start it, with flags 0 and start id 1.
        Robolectric.buildService(NewsService.class, service[0]).create().startCommand(0, 1);
    }

    /** The menu's wallet, then its "apply coupon" button. */
    static Activity redeemFromWallet(AppCompatActivity home) {
        AppRunner.view(home, R.id.meldadex_menu_icon).performClick();
        AppRunner.view(home, R.id.wallet_outer_layout).performClick();
        // AppRunner.started returns the intent the tap started; AppRunner.start launches it.
        Activity wallet = AppRunner.start(AppRunner.started(WalletActivity.class));
        AppRunner.view(wallet, R.id.applycouponcode).performClick();
        return AppRunner.start(AppRunner.started(RedeemCouponCodeActivity.class));
    }

    /**
     * Opens the discover tab of the user's own-app screen and picks a place there, as the user
     * does; returns its page of rows.
     */
    static DukaanFragmentChild discover(AppCompatActivity home, double lat, double lng) {
        AppRunner.view(home, R.id.addlop).performClick();
        // Called here to wait until page 1 of the own-app tabs exists before tab 1 is selected.
        ownAppPage(home, 1);
        ((TabLayout) AppRunner.view(home, R.id.sliding_tabs)).getTabAt(1).select();
        AppRunner.view(home, R.id.location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, pick.intent.getAction());
        // Answers the place picker with only the latitude and longitude extras.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(PlacePicker.EXTRA_LATITUDE, lat).putExtra(PlacePicker.EXTRA_LONGITUDE, lng));
        Fragment[] child = new Fragment[1];
        AppRunner.waitFor(() -> {
            // Scans the current fragment's child fragments on each poll; if several match, the
            // last one wins. If none appears within 5 s, the result is null.
            for (Fragment f : AppRunner.fragment(home).getChildFragmentManager().getFragments()) {
                if (f instanceof DukaanFragmentChild) child[0] = f;
            }
            return child[0] != null;
        }, 5000);
        return (DukaanFragmentChild) child[0];
    }

    /** A page of the home tabs. */
    static Fragment page(AppCompatActivity home, int position) {
        return page(home, HomeScreenAllTabsViewFragment.class, position);
    }

    /** A page of the own-app screen's tabs. */
    static Fragment ownAppPage(AppCompatActivity home, int position) {
        return page(home, MyAppSettingsFragmentPost.class, position);
    }

    private static Fragment page(AppCompatActivity home, Class<? extends Fragment> screen, int position) {
        Fragment[] page = new Fragment[1];
        // First waits until the current fragment is the requested screen. It then looks up the
        // pager page by the tag FragmentPagerAdapter gives it, "android:switcher:<viewpager
        // id>:<position>". The result is null if the wait times out.
        AppRunner.waitFor(() -> screen.isInstance(AppRunner.fragment(home))
                && (page[0] = AppRunner.fragment(home).getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + position)) != null, 10000);
        return page[0];
    }

    /** The texts the list shows once laid out. */
    static List<String> texts(RecyclerView list) {
        // Measures at an exact width of 720 and an unbounded height, so the list can lay out rows
        // without a height limit before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A depth-first walk that adds every TextView's text, including subclasses such as
        // buttons, in layout order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The list's first row that shows the text, or (text null) the first offer banner; waits for it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        AppRunner.waitFor(() -> {
            // Each poll lays the list out again, so rows bound since the last poll are included.
            texts(list);
            // Stops at the first matching child. With a null text, rows without a bigimageadv view
            // leave the result null, so the search continues. The result is null on timeout.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                List<String> shown = new ArrayList<>();
                collect(list.getChildAt(i), shown);
                if (text == null) found[0] = list.getChildAt(i).findViewById(R.id.bigimageadv);
                else if (shown.contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }


    /**
     * Another user's app, made as the app makes it (sign up, name, business details with its place),
     * with an offer and its picture, carrying a coupon worth 50 (5 for a code ending in 5).
     */
    static JSONObject otherApp(String mobile, String name, String coupon, double lat, double lng) throws Exception {
        // The first sign-up call returns profile_id, package_name and bot_user_id, which later
        // calls use as headers.
        JSONObject p = new JSONObject(send("/api/loginSignUp", "mobile=" + mobile + "&county_code=91", null)).getJSONObject("data");
        send("/api/loginSignUp", "mobile=" + mobile + "&lop_name=" + name + "&about_lop=Near you", null);
        send("/business/add-business", "address=FC Road&city=Pune&latitude=" + lat + "&longitude=" + lng, null,
                "userid", p.getString("profile_id"), "packagename", p.getString("package_name"));
        // The amount comes from the code: TEA5 gives 5, BREAD10 gives 50. Values are not
        // URL-encoded, and send splits fields on '&', so no value may contain '&'.
        send("/api/addOffers", "title=Cash back&category=Food&link=http://shop.example&coupon_code=" + coupon
                + "&amount=" + (coupon.endsWith("5") ? 5 : 50), new byte[]{(byte) 0x89, 'P', 'N', 'G'}, "userid", p.getString("bot_user_id"));
        return p;
    }

    /** A multipart POST to the backend as the app sends it: the fields, an optional image, then header name/value pairs. */
    static String send(String path, String fields, byte[] image, String... headers) throws IOException {
        // The port comes from the backend.port system property.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("backend.port") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=discover");
        // Header names and values must come in pairs; an odd count makes headers[i + 1] run past
        // the end of the array.
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        StringBuilder body = new StringBuilder();
        for (String field : fields.split("&")) {
            // The limit of 2 keeps any further '=' inside the value. A field with no '=' has no
            // kv[1], so the next line throws.
            String[] kv = field.split("=", 2);
            body.append("--discover\r\nContent-Disposition: form-data; name=\"").append(kv[0]).append("\"\r\n\r\n").append(kv[1]).append("\r\n");
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            // The image part has no Content-Type line, unlike the part postPicture sends.
            if (image != null) {
                out.write("--discover\r\nContent-Disposition: form-data; name=\"image\"; filename=\"offer.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                out.write(image);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write("--discover--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here on an error status, so a refused request
        // fails the test rather than returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
