package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.meldadex.ISTApp.EventDetailActivity;
import com.meldadex.ISTApp.EventTicketsISTActivity;
import com.meldadex.ISTApp.EventsFragment;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.applopfeedapp.EventsPublicActivity;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Mobile number used both for the host's sign-up in host() and for signing in as him, so both
     * refer to the same account.
     */
    private static final String HOST = "9876511101";
    /**
     * Set by the first call of host() and returned unchanged by later calls, so the account and
     * event are created only once.
     */
    private static JSONObject host;

    @Test
    public void visitorFindsTheEventsOfAnAppAndBuysATicket() throws Exception {
        // The visitor's number differs from HOST, so the mini-app is opened by someone other than
        // its owner; package_name from the host's sign-up picks which mini-app the link opens.
        MainActivity main = openApp(host().getJSONObject("data").getString("package_name"), "9876511102");
        tap(main, "Events");
        // The Events tile is expected to have started EventsFragment; AppRunner.started picks that
        // intent and AppRunner.start launches it to get the screen.
        Activity events = AppRunner.start(AppRunner.started(EventsFragment.class));
        // Only one event exists, so the wait is for exactly one laid-out row; asserting waitFor's
        // result turns a list that never fills into a failure.
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(events, R.id.recyclerposts)).size() == 1, 5000));
        View card = rows(AppRunner.view(events, R.id.recyclerposts)).get(0);
        assertEquals("Salsa Night", text(card, R.id.event_name));
        assertEquals("Dance Hall, Pune", text(card, R.id.event_address));
        // The time row shows the start_time and end_time posted in host(), joined with " to ".
        assertEquals("19:00 to 23:00", text(card, R.id.event_time));
        assertEquals("See Tickets", text(card, R.id.tickets));

        // The card's tickets button opens the ticket list of this event.
        card.findViewById(R.id.tickets).performClick();
        Activity tickets = AppRunner.start(AppRunner.started(EventTicketsISTActivity.class));
        List<View> rows = rows(AppRunner.view(tickets, R.id.recyclerposts));
        // Rows follow the order of the tickets array posted in host(); the row views with ids
        // cust_name and cust_mobile_no show the ticket's title and price.
        assertEquals("Dance floor", text(rows.get(0), R.id.cust_name));
        assertEquals("500", text(rows.get(0), R.id.cust_mobile_no));
        // Sets the answer the payment screen gives to paid; the finally block sets it back to
        // false even when the assertion fails, so later tests do not inherit a paid answer.
        RazorPayActivity.answerPaid(true);
        try {
            // The second row is the second ticket in host()'s array, and the toast names its
            // title.
            assertEquals("VIP table ticket booked", buy(tickets, rows.get(1)));
        } finally {
            RazorPayActivity.answerPaid(false);
        }
    }

    @Test
    public void hostOpensHisOwnAppAsAnEventApp() throws Exception {
        // Called only so the host, his app and the event exist before he signs in.
        host();
        // Marked logged out so the app goes through sign-in rather than resuming an earlier test's
        // session.
        AppSharedPreference.setBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN", false);
        AppCompatActivity home = AppRunner.signIn(HOST, "Salsa Club");
        // The result is not checked; the wait only gives the app up to 5 s to record that the
        // host's app exists.
        AppRunner.waitFor(() -> AppSharedPreference.getBooleanPreferences(home, "APPSTATUS_APP_IS_EXIST"), 5000);
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        AppRunner.waitFor(() -> tabs.getTabCount() > 0, 5000);
        // The last tab's page is the one that holds the "View App" label.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppRunner.waitFor(() -> find(home.getWindow().getDecorView(), "View App") != null, 5000);
        View tile = find(home.getWindow().getDecorView(), "View App");
        while (tile.getId() != R.id.relative) tile = (View) tile.getParent();
        tile.performClick();
        // A condition that is never true just lets the app run for 500 ms before the next step.
        AppRunner.waitFor(() -> false, 500);

        MainActivity main = googleSignIn();
        View page = main.findViewById(R.id.fragment);
        // The mini-app's page shows the single event posted in host().
        assertTrue(AppRunner.waitFor(() -> "Salsa Night".equals(text(page, R.id.name)), 5000));
        assertEquals("Event Id : salsa-night", text(page, R.id.slug));
        // Start date, separator view and end date are three TextViews joined here with spaces; the
        // separator shows the dash.
        assertEquals("2026-12-20 - 2026-12-21", text(page, R.id.eventstartdate) + " " + text(page, R.id.dateview) + " " + text(page, R.id.eventenddate));
        assertEquals("Dance till late", text(page, R.id.eventdetails));
        // The RSVP list holds the one contact from rsvp_details_tmp; its name, mobile and email
        // are joined with spaces.
        View rsvp = rows(page.findViewById(R.id.recyclerviewcontact)).get(0);
        assertEquals("Ravi 9876511109 ravi@salsa.example", text(rsvp, R.id.name) + " " + text(rsvp, R.id.mobile) + " " + text(rsvp, R.id.email));
        // ticket_link was posted empty, and the test expects booking to open the registation_link
        // URL instead.
        page.findViewById(R.id.book).performClick();
        assertEquals("https://tickets.example/salsa", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        page.findViewById(R.id.location).performClick();
        // The expected maps URL carries the latitude 18.52 and longitude 73.85 posted in host().
        assertEquals("http://maps.google.com/maps?q=loc:18.52,73.85", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPublicEventTakesQueriesButNotEmptyOnes() throws Exception {
        JSONObject host = host();
        // Clears every stored preference, so the sign-in starts fresh and no earlier mini-app
        // package is remembered.
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
        AppCompatActivity home = AppRunner.signIn("9876511103", "Visitor");
        // The public events list, as the event's banner in the Offers tab of the app screen opens it.
        AppRunner.view(home, R.id.addlop).performClick();
        DiscoverTest.row(DiscoverTest.ownAppPage(home, 2).getView().findViewById(R.id.recyclerposts), null).performClick();
        Activity events = AppRunner.start(AppRunner.started(EventsPublicActivity.class));
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(events, R.id.recyclerposts)).size() == 1, 5000));
        // The event has a registration link and no ticket link: booking opens the registration.
        rows(AppRunner.view(events, R.id.recyclerposts)).get(0).findViewById(R.id.book).performClick();
        // As in the host's own app, the empty ticket link leads to the registration URL.
        assertEquals("https://tickets.example/salsa", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Tapping the card's image opens the event's detail screen.
        rows(AppRunner.view(events, R.id.recyclerposts)).get(0).findViewById(R.id.image).performClick();
        Activity detail = AppRunner.start(AppRunner.started(EventDetailActivity.class));
        assertTrue(AppRunner.waitFor(() -> "Salsa Night".equals(text(detail.getWindow().getDecorView(), R.id.name)), 5000));

        // With the query field still empty, submitting is refused with a toast.
        AppRunner.view(detail, R.id.submitquery).performClick();
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        ((TextView) AppRunner.view(detail, R.id.query)).setText("Is there parking?");
        AppRunner.view(detail, R.id.submitquery).performClick();
        // The toast text is matched exactly, spelling included, as the app shows it.
        assertTrue(AppRunner.waitFor(() -> "Message sent successfullly".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The host's QnA list has it; its row opens EventDetailActivity with the query's id, which no event has.
        String pkg = host.getJSONObject("data").getString("package_name");
        // The host's token lists the queries for his package; the first element is expected to be
        // the query just sent.
        JSONObject query = new org.json.JSONArray(http("GET", "/event/api/v1/query/?package=" + pkg,
                "Authorization: Token " + host.getString("key"), null, null)).getJSONObject(0);
        assertEquals("Is there parking?", query.getString("query"));
        // The query's numeric id goes in as a string eventid extra; since no event has that id,
        // the screen shows its empty text and hides the event card.
        Activity none = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("eventid", "" + query.getInt("id")));
        assertTrue(AppRunner.waitFor(() -> AppRunner.view(none, R.id.emptytext).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, AppRunner.view(none, R.id.card_event).getVisibility());
    }

    /** Taps the ticket, hands the card payment's answer back, and returns the toast the app shows. */
    private static String buy(Activity tickets, View ticket) {
        ticket.performClick();
        // Waits up to 5 s for the tickets screen to start RazorPayActivity for a result, then runs
        // that activity so it sets its result.
        Intent request = AppRunner.startedForResult(tickets, RazorPayActivity.class, 5000);
        Activity razorpay = AppRunner.start(request);
        // Hands the payment activity's result code and intent back to the tickets screen, as the
        // system does when a started-for-result activity finishes.
        shadowOf(tickets).receiveResult(request, shadowOf(razorpay).getResultCode(), shadowOf(razorpay).getResultIntent());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The host, his app and his event, made once per test JVM with the requests his own screens send (sign-up,
     * CreateAppFragment, the event form with its artwork) plus the event's tickets; returns his sign-up answer.
     */
    private static JSONObject host() throws Exception {
        // Later calls return the cached answer without sending any request.
        if (host != null) return host;
        // Form-encoded sign-up; the JSON answer supplies data.package_name, data.bot_user_id and
        // key, which the calls below and the tests use.
        host = new JSONObject(http("POST", "/api/loginSignUp", null, "application/x-www-form-urlencoded",
                ("mobile=" + HOST + "&lop_name=Salsa+Club&about_lop=Latin+dance+nights").getBytes(StandardCharsets.UTF_8)));
        // The profile call names the user through a userid header carrying bot_user_id.
        http("POST", "/bot/profile-v1", "userid: " + host.getJSONObject("data").getString("bot_user_id"),
                "application/x-www-form-urlencoded", "name=Salsa+Club".getBytes(StandardCharsets.UTF_8));
        // Field names are the ones the event form sends, registation_link spelling included;
        // rsvp_details_tmp and tickets are JSON arrays sent as plain form values.
        String[][] fields = {{"name", "Salsa Night"}, {"about", "Dance till late"}, {"address", "Dance Hall, Pune"},
                {"latitude", "18.52"}, {"longitude", "73.85"}, {"ticket_link", ""}, {"registation_link", "https://tickets.example/salsa"},
                {"start_date", "2026-12-20"}, {"end_date", "2026-12-21"}, {"start_time", "19:00"}, {"end_time", "23:00"},
                {"rsvp_details_tmp", "[{\"name\":\"Ravi\",\"email\":\"ravi@salsa.example\",\"mobile\":\"9876511109\"}]"},
                {"tickets", "[{\"title\":\"Dance floor\",\"price\":\"500\"},{\"title\":\"VIP table\",\"price\":\"2000\"}]"},
                {"status", "true"}, {"slug", "salsa-night"}};
        // The multipart body is built by hand with boundary "b": each part is "--b", its headers,
        // a blank line, the value and CRLF, and "--b--" closes the body.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] f : fields) {
            body.write(("--b\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // A file part named artwork1 declared as a.png with image/png, carrying the short byte
        // sequence written next.
        body.write("--b\r\nContent-Disposition: form-data; name=\"artwork1\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        body.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        body.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        // The Authorization header carries the key from the sign-up answer in the form "Token
        // <key>".
        http("POST", "/event/api/v1/event/add", "Authorization: Token " + host.getString("key"), "multipart/form-data; boundary=b", body.toByteArray());
        return host;
    }

    /** Signs the visitor in and opens the app's link, signing in with Google as the device would. */
    private static MainActivity openApp(String pkg, String mobile) throws Exception {
        // Marked logged out so signIn performs a fresh sign-in for this mobile.
        AppSharedPreference.setBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN", false);
        AppCompatActivity home = AppRunner.signIn(mobile, "Visitor " + mobile);
        // The link's last path segment holds the package and the URL-encoded app name separated by
        // a comma; SplashActivity receives it with a browser's application id, as a tap in a
        // browser would deliver it.
        AppRunner.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://dynlinks.example/openApp/" + pkg + ",Salsa%20Club"))
                .setClassName(home, SplashActivity.class.getName()).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome"));
        // Gives the splash screen a second to route the link.
        AppRunner.waitFor(() -> false, 1000);
        return googleSignIn();
    }

    /** Answers the Google sign-in the mini-app asks for (when it asks) and returns the mini-app. */
    private static MainActivity googleSignIn() throws Exception {
        Activity google = AppRunner.start(AppRunner.started(GoogleSignInActivity.class));
        // Robolectric returns null when the screen started nothing for a result, meaning no Google
        // sign-in was asked for; then nothing is answered.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(google).getNextStartedActivityForResult();
        if (request != null) {
            // The account is built from JSON through GoogleSignInAccount.zaa, with an expiry one
            // hour ahead: for a clock of 1,000,000 s it is 1,003,600.
            shadowOf(google).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                    GoogleSignInAccount.zaa("{\"email\":\"guest@mail.example\",\"displayName\":\"Guest\",\"expirationTime\":\""
                            + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"guest\",\"grantedScopes\":[\"email\"]}")));
        }
        // The mini-app's MainActivity, started after sign-in, is launched and given a second to
        // load.
        MainActivity main = (MainActivity) AppRunner.start(AppRunner.started(MainActivity.class));
        AppRunner.waitFor(() -> false, 1000);
        return main;
    }


    /**
     * The view with the id must exist under parent and be a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a visible TextView whose text equals label; a hidden view hides its
     * whole subtree, and the first match in child order wins.
     */
    private static TextView find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), label);
            if (t != null) return t;
        }
        return null;
    }

    /** Lays the list out as a screen of 720 pixels would and returns its rows. */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        // Anything that is not a RecyclerView, null included, yields an empty list, so size checks
        // in waits simply stay false.
        if (!(list instanceof RecyclerView)) return rows;
        // Width exactly 720 px and height at most 4000 px, so only rows that fit in 4000 px are
        // laid out and returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Only the attached children are read, which after this layout are the rows that fit.
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) rows.add(((RecyclerView) list).getChildAt(i));
        return rows;
    }

    private static void tap(Activity a, String tile) {
        List<String> names = new ArrayList<>();
        // Re-reads the row names on each poll for up to 10 s; names keeps the last read, so
        // indexOf below gives the tile's position.
        AppRunner.waitFor(() -> {
            names.clear();
            for (View row : rows(AppRunner.view(a, R.id.recyclerviewhome))) names.add(text(row, R.id.name));
            return names.contains(tile);
        }, 10000);
        // The list is laid out again in the same order, so the position found above points at the
        // same row.
        rows(AppRunner.view(a, R.id.recyclerviewhome)).get(names.indexOf(tile)).performClick();
        // Lets the click's effects run for 300 ms.
        AppRunner.waitFor(() -> false, 300);
    }

    /** An HTTP call to the replacement backend, as the app makes it; headers one per line. */
    private static String http(String method, String path, String headers, String type, byte[] body) throws IOException {
        // The port comes from the backend.port system property.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("backend.port") + path).openConnection();
        c.setRequestMethod(method);
        if (headers != null) {
            // Each header line is split at ": " into name and value, so a value must not itself
            // contain ": ".
            for (String h : headers.split("\n")) c.setRequestProperty(h.split(": ")[0], h.split(": ")[1]);
        }
        // A body, when given, is sent with the given Content-Type.
        if (body != null) {
            c.setRequestProperty("Content-Type", type);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        // HttpURLConnection throws an IOException here for error statuses, so a failed request
        // fails the calling test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
