/*
 * Robolectric tests of the home feed against a local backend: most tests first create another
 * user's account and posts over HTTP, then open the home tabs, run the NewsService by hand and tap
 * cards, checking both the views and the counters the backend reports. Accounts and posts are made
 * through send, for which form and addPost build the bodies, and counters are read back by count
 * from the first page of getAllPost. The helpers page, list and card wait for each level of the UI
 * in turn, so a card lookup needs the tab's fragment to exist first. Started activities and
 * services are taken from Robolectric's queues, so a test reads them right after the tap that
 * caused them.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldadex.applopfeedapp.FavouriteActivity;
import com.meldadex.applopfeedapp.VideoViewActivity;
import com.meldadex.applopfeedapp.YoutubeActivityPost;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void signedInUserSeesOthersPostsDownloadsSharesLikesAndFollows() throws Exception {
        String kiran = newApp("9876505101", "Kiran Bakery");
        // Posts are made before the home screen opens, so its first feed load already holds both
        // of them.
        String bread = addPost(kiran, "text", "Fresh bread at 7 am", "");
        String video = addPost(kiran, "video", "How we bake", "https://www.youtube.com/watch?v=abc123XYZ");

        AppCompatActivity home = home();
        RecyclerView feed = list(page(home, 0));
        // The service is run only once the first tab exists, since that tab is what starts it;
        // card then polls for up to 10000 ms until the text shows.
        runNewsService();
        View breadCard = card(feed, "Fresh bread at 7 am");
        // The card's title shows the posting account's name, while the post text is in post or
        // postdesc.
        assertEquals("Kiran Bakery", ((TextView) breadCard.findViewById(R.id.title)).getText().toString());

        breadCard.findViewById(R.id.download).performClick();
        // A second of main-looper time lets the click's posted work run; the backend counter is
        // then polled for up to 5000 ms before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRunner.waitFor(() -> "1".equals(count(bread, "download_count")), 5000);
        assertEquals("1", count(bread, "download_count"));
        // card is called inside the lambda so each poll reads whichever view shows the post now,
        // not the one found before the click.
        AppRunner.waitFor(() -> "1".equals(((TextView) card(feed, "Fresh bread at 7 am").findViewById(R.id.downloadtext)).getText().toString()), 3000);

        card(feed, "Fresh bread at 7 am").findViewById(R.id.whatsapp).performClick();
        // nextStarted is read only if the share counter reached 1; otherwise share stays null and
        // the assertNotNull below fails.
        Intent share = AppRunner.waitFor(() -> "1".equals(count(bread, "share_count")), 5000) ? nextStarted() : null;
        assertNotNull(share);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text has to begin with the post's own text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Fresh bread at 7 am"));

        // subscribedFeed starts and finishes its own FavouriteActivity on each call, so it can be
        // asked before and after following.
        assertFalse(subscribedFeed(home).contains("Fresh bread at 7 am"));
        card(feed, "Fresh bread at 7 am").findViewById(R.id.favlinear).performClick();
        // After the follow tap the card swaps buttons: following becomes visible and follow goes
        // away.
        AppRunner.waitFor(() -> card(feed, "Fresh bread at 7 am").findViewById(R.id.following_button).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, card(feed, "Fresh bread at 7 am").findViewById(R.id.follow_button).getVisibility());
        assertTrue(subscribedFeed(home).contains("Fresh bread at 7 am"));

        // Position 1 is the second tab; the like made there is checked only through like_count on
        // the server.
        RecyclerView videos = list(page(home, 1));
        card(videos, "How we bake").findViewById(R.id.fav).performClick();
        AppRunner.waitFor(() -> "1".equals(count(video, "like_count")), 5000);
        assertEquals("1", count(video, "like_count"));

        // The video post is also on the first tab; tapping its big image starts a player, and
        // follow turns that started intent into the running activity.
        card(feed, "How we bake").findViewById(R.id.bigimage).performClick();
        Activity player = AppRunner.follow(nextStarted());
        assertTrue(player instanceof YoutubeActivityPost);
        // The video link reaches the player unchanged under the youtube_link extra.
        assertEquals("https://www.youtube.com/watch?v=abc123XYZ", player.getIntent().getStringExtra("youtube_link"));
    }

    @Test
    public void ownPostsOfferNoFollow() throws Exception {
        // USER_ID is read through home(), which signs in if needed, so the posts below belong to
        // the signed-in user.
        String me = AppSharedPreference.getPreferences(home(), "USER_ID");
        addPost(me, "text", "Stitching done in a day", "");
        addPost(me, "video", "Our workshop", "https://youtu.be/tailor42");
        // A fresh launch is needed because the activity from home() above loaded its feed before
        // these posts existed.
        AppCompatActivity home = (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        RecyclerView feed = list(page(home, 0));
        runNewsService();
        // For the user's own posts the whole follow area is hidden, on the first tab and on the
        // second.
        assertEquals(View.GONE, card(feed, "Stitching done in a day").findViewById(R.id.favlinear).getVisibility());
        assertEquals(View.GONE, card(list(page(home, 1)), "Our workshop").findViewById(R.id.favlinear).getVisibility());
    }

    @Test
    public void anUploadedVideoPlaysInThePlayerWhereALikeCountsOnce() throws Exception {
        String ravi = newApp("9876505104", "Ravi Dance Class");
        // With no link given, the big-image tap below has to open VideoViewActivity rather than
        // the YouTube player.
        String video = addPost(ravi, "video_upload", "Salsa basics", "");
        AppCompatActivity home = home();
        RecyclerView feed = list(page(home, 0));
        runNewsService();

        // No frame was uploaded, so the post has no video image; sharing it still reaches WhatsApp.
        card(feed, "Salsa basics").findViewById(R.id.whatsapp).performClick();
        assertEquals("com.whatsapp", whatsAppShare().getPackage());

        card(feed, "Salsa basics").findViewById(R.id.bigimage).performClick();
        Activity player = AppRunner.follow(nextStarted());
        assertTrue(player instanceof VideoViewActivity);
        // The player shows the posting account's name.
        assertEquals("Ravi Dance Class", ((TextView) AppRunner.view(player, R.id.name)).getText().toString());
        AppRunner.view(player, R.id.favlinear).performClick();
        AppRunner.waitFor(() -> "1".equals(count(video, "like_count")), 5000);
        assertEquals("1", count(video, "like_count"));
        // After one like the heart is disabled; the second tap on its container gets a full second
        // to reach the backend, yet the count must stay at 1.
        assertFalse(AppRunner.view(player, R.id.fav).isEnabled());
        AppRunner.view(player, R.id.favlinear).performClick();
        AppRunner.waitFor(() -> false, 1000);
        assertEquals("1", count(video, "like_count"));
        AppRunner.view(player, R.id.sharelinear).performClick();
        // Sharing from inside the player goes to WhatsApp as well.
        assertEquals("com.whatsapp", whatsAppShare().getPackage());
    }

    @Test
    public void aShareGoesOnOnceTheStoragePermissionItAskedForIsGranted() throws Exception {
        addPost(newApp("9876505105", "Meera Pottery"), "video", "Clay wheel demo", "https://youtu.be/clay42");
        AppCompatActivity home = home();
        RecyclerView feed = list(page(home, 0));
        runNewsService();
        // The permission is denied after the feed loads and just before the tap, so the share has
        // to ask for it instead of going straight on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card(feed, "Clay wheel demo").findViewById(R.id.whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the request; its code must match the one handed back to
        // onRequestPermissionsResult below.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        // The grant is delivered by calling the callback directly, as the system would after the
        // permission dialog.
        home.onRequestPermissionsResult(123, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("com.whatsapp", whatsAppShare().getPackage());
    }

    /** The share the app starts once the card, captured after its one-second delay, has its link. */
    static Intent whatsAppShare() {
        // Permissions are granted before idling, so a share waiting on them is not held back; two
        // seconds of main-looper time cover the one-second delay.
        AppRunner.grantPermissions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda keep what it dequeues; each poll pops one started
        // activity, and the first non-null one is returned.
        AppRunner.waitFor(() -> (share[0] = nextStarted()) != null, 5000);
        return share[0];
    }

    /** The home tabs of the signed-in user (Asha); the first test to run signs her in, later ones find her signed in. */
    static AppCompatActivity home() throws IOException {
        // The logged-in flag chooses between a plain launch and a full sign-in, so calling home()
        // again in the same run does not sign in twice.
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            return (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        }
        return AppRunner.signIn("9876505102", "Asha Tailors");
    }

    /** The texts of the posts in FavouriteActivity's subscribed feed, once it has loaded. */
    static String subscribedFeed(Activity from) {
        Activity favourites = AppRunner.start(new Intent(from, FavouriteActivity.class));
        RecyclerView list = AppRunner.view(favourites, R.id.recyclerposts);
        // The wait ends on either rows or the empty view, so an empty subscription list gives an
        // empty string instead of hanging.
        AppRunner.waitFor(() -> list.getChildCount() > 0 || AppRunner.view(favourites, R.id.empty_data).getVisibility() == View.VISIBLE, 5000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row adds its post text and a newline, and callers use contains on the whole
            // string.
            texts.append(((TextView) list.getChildAt(i).findViewById(R.id.post)).getText()).append('\n');
        }
        // Finishing here means each call starts its own FavouriteActivity with a fresh load.
        favourites.finish();
        return texts.toString();
    }

    /** The home tab at the position, once the home tabs are built. */
    static Fragment page(AppCompatActivity home, int position) {
        // Whatever fragment AppRunner.fragment reports is cast to the tabs fragment, so any other
        // fragment there throws ClassCastException.
        HomeScreenAllTabsViewFragment tabs = (HomeScreenAllTabsViewFragment) AppRunner.fragment(home);
        Fragment[] page = new Fragment[1];
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; the lookup
        // repeats for up to 10000 ms because the pages are added after the tabs fragment is built.
        AppRunner.waitFor(() -> (page[0] = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)) != null, 10000);
        return page[0];
    }

    /** Runs the NewsService that the Home tab started, as the system would. */
    static void runNewsService() {
        Intent[] started = new Intent[1];
        AppRunner.waitFor(() -> {
            Intent i;
            // Every queued service start is drained; the last NewsService intent among them is
            // kept and the others are dropped.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (i.getComponent().getClassName().equals(NewsService.class.getName())) started[0] = i;
            }
            return started[0] != null;
        }, 10000);
        // The service is built from the very intent the app sent, so its extras reach
        // onStartCommand, and create runs before startCommand as on a device.
        Robolectric.buildService(NewsService.class, started[0]).create().startCommand(0, 1);
    }

    static RecyclerView list(Fragment page) {
        // getView() is null until the fragment's view exists, so this is called with a page from
        // page(), after that wait.
        return (RecyclerView) page.getView().findViewById(R.id.recyclerposts);
    }

    /** The card of the list that shows the text, waiting for it to load. */
    static View card(RecyclerView list, String text) {
        View[] found = new View[1];
        AppRunner.waitFor(() -> {
            // Only the list's current children are searched, so a card scrolled out of view is not
            // found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                for (int id : new int[]{R.id.post, R.id.postdesc}) {
                    TextView t = c.findViewById(id);
                    // Both post and postdesc are checked; when several cards match, the last in
                    // child order wins.
                    if (t != null && t.getText().toString().equals(text)) found[0] = c;
                }
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    static Intent nextStarted() {
        // Pops one activity start from Robolectric's queue, or returns null when the queue is
        // empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A post's counter as the server returns it in the feed next time. */
    static String count(String postId, String key) {
        try {
            // Only page 1 is read, so a post beyond it gives null; a missing key throws
            // JSONException, rethrown as IllegalStateException.
            JSONArray data = new JSONObject(AppRunner.backend("GET", "/api/getAllPost?page=1")).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                if (data.getJSONObject(i).getString("post_id").equals(postId)) return data.getJSONObject(i).getString(key);
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another user's app, made as the app makes it: sign up with the number, then save the name. Returns its profile_id. */
    static String newApp(String mobile, String name) throws Exception {
        // The first call, with only the number and country code, creates the account and returns
        // its profile_id.
        String id = new JSONObject(form("/api/loginSignUp", "mobile=" + mobile + "&county_code=91")).getJSONObject("data").getString("profile_id");
        // The second call with the same number sets the name and about text, both URL-encoded for
        // the form body, so a space becomes +.
        form("/api/loginSignUp", "mobile=" + mobile + "&lop_name=" + URLEncoder.encode(name, "UTF-8") + "&about_lop=" + URLEncoder.encode("About " + name, "UTF-8"));
        return id;
    }

    /** Posts as the user, as the app's addPost calls do (multipart, "userid" header); returns the new post's id. */
    static String addPost(String userId, String type, String description, String videoLink) throws Exception {
        // A nanoTime-based boundary keeps each request's delimiter distinct from the others.
        String boundary = "feedtest" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // All five text fields are sent in every post; an empty video link still goes out as an
        // empty part.
        String[][] parts = {{"post_description", description}, {"post_type", type}, {"video_link", videoLink},
                {"background_color", "#ffffff"}, {"language", "1"}};
        for (String[] p : parts) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n" + p[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (type.equals("video_upload")) {
            // Only video_upload posts get a file part, whose body is a short fixed byte sequence.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"video\"; filename=\"video.mp4\"\r\nContent-Type: video/mp4\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter is the boundary with a trailing -- after it.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject(send("/api/addPost", "multipart/form-data; boundary=" + boundary, userId, body.toByteArray()));
        // The whole answer is the assertion message, so a rejected post shows the server's reply.
        assertTrue(answer.toString(), answer.getBoolean("success"));
        JSONArray data = new JSONObject(AppRunner.backend("GET", "/api/getAllPost?page=1")).getJSONArray("data");
        // The new post is taken to be the first entry of page 1, so this relies on the feed
        // listing the newest post first.
        return data.getJSONObject(0).getString("post_id");
    }

    static String form(String path, String fields) throws IOException {
        return send(path, "application/x-www-form-urlencoded", null, fields.getBytes(StandardCharsets.UTF_8));
    }

    static String send(String path, String type, String userId, byte[] body) throws IOException {
        // Requests go to the local backend on the port held in the backend.port system property.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("backend.port") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // The userid header is set only when a user is given; form() passes none.
        if (userId != null) c.setRequestProperty("userid", userId);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // HttpURLConnection throws IOException here for an error status, so a failed request fails
        // the test instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
