/*
 * Robolectric tests of feed tabs: each test makes another user's app on the backend, adds posts to
 * it and then a feed through the add-feed call, and looks for a home tab titled like the feed. The
 * tab's list is then checked for the order and fields of its items, the next page loaded on
 * scrolling down, or the empty view when the feed's address is not served. home reuses a stored
 * sign-in, so the tests may share one signed-in user.
 */
package com.meldadex;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldadex.meldadexNewUi.fragment.TabRSSFeedFragment;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RssTest {

    @Test
    public void eachFeedIsAHomeTabListingThePostsOfTheAppItReads() throws Exception {
        JSONObject kiran = app("9876508101", "Kiran Bakery");
        FeedTest.addPost(kiran.getString("profile_id"), "text", "Fresh bread at 7 am\nAll week", "");
        ContestTest.postPicture(kiran.getString("profile_id"), "New cake counter");
        addFeed(kiran.getString("profile_id"), "Kiran News", "http://kiranbakery.example/feed/" + kiran.getString("package_name"));

        RecyclerView items = (RecyclerView) tab(home(), "Kiran News").getView().findViewById(R.id.rv_list);
        // Newest first: the picture post added last sits in row 0 and the text post in row 1.
        assertTrue(AppRunner.waitFor(() -> items.getChildCount() >= 2, 10000));
        View picture = items.getChildAt(0);
        assertEquals("New cake counter", ((TextView) picture.findViewById(R.id.titleText)).getText().toString());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.image).getVisibility());
        View text = items.getChildAt(1);
        // The title is the text's first line; the description holds the whole text with the line
        // break shown as a space.
        assertEquals("Fresh bread at 7 am", ((TextView) text.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Fresh bread at 7 am All week", ((TextView) text.findViewById(R.id.descriptionText)).getText().toString().trim());
        assertEquals(View.GONE, text.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void theNextPageOfAFeedBringsItsOlderPosts() throws Exception {
        JSONObject meena = app("9876508104", "Meena Crafts");
        // 21 posts, one more than the first page holds.
        for (int i = 1; i <= 21; i++) FeedTest.addPost(meena.getString("profile_id"), "text", "Craft note " + i, "");
        addFeed(meena.getString("profile_id"), "Meena News", "http://meenacrafts.example/feed/" + meena.getString("package_name"));
        RecyclerView items = (RecyclerView) tab(home(), "Meena News").getView().findViewById(R.id.rv_list);
        // 20 posts and the footer row, then the one older post and the footer.
        assertTrue(AppRunner.waitFor(() -> items.getAdapter().getItemCount() == 21, 10000));
        // A very large scroll reaches the end of the list so the next page is loaded.
        items.scrollBy(0, 100000);
        AppRunner.waitFor(() -> items.getAdapter().getItemCount() > 21, 10000);
        // An extra second lets any further load show up before the exact count is checked.
        AppRunner.waitFor(() -> false, 1000);
        // 21 posts plus the footer row.
        assertEquals(22, items.getAdapter().getItemCount());
    }

    @Test
    public void aFeedTheServerDoesNotServeShowsNoItems() throws Exception {
        addFeed(app("9876508103", "Ravi Dance Class").getString("profile_id"), "Ravi Blog", "http://ravidance.example/blog/rss");
        Fragment tab = tab(home(), "Ravi Blog");
        // A feed that is not served shows the empty text and lays out no rows.
        assertTrue(AppRunner.waitFor(() -> tab.getView().findViewById(R.id.empty_text).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getChildCount());
    }

    /** The home tab with the title, once the tabs are built. */
    static Fragment tab(AppCompatActivity home, String title) {
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        // One-element array written from the lambda; the last tab with a matching title wins.
        int[] index = {-1};
        AppRunner.waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) index[0] = i;
            }
            return index[0] >= 0;
        }, 10000);
        Fragment tab = FeedTest.page(home, index[0]);
        // A feed tab must be a TabRSSFeedFragment, not a timeline page.
        assertTrue(tab instanceof TabRSSFeedFragment);
        return tab;
    }

    static AppCompatActivity home() throws Exception {
        // Reuses a stored sign-in; otherwise signs in this class's own user.
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            return (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        }
        return AppRunner.signIn("9876508102", "Asha Tailors");
    }

    /** Another user's app, made as the app makes it; returns its profile. */
    static JSONObject app(String mobile, String name) throws Exception {
        FeedTest.newApp(mobile, name);
        // The loginSignUp answer carries the app's profile under data, giving the profile_id and
        // package_name used by the tests.
        return new JSONObject(FeedTest.form("/api/loginSignUp", "mobile=" + mobile + "&county_code=91")).getJSONObject("data");
    }

    /** Adds a feed to the app as RssFeedUrlFragment's add-feed does (JSON title and feed_url, header userid). */
    static void addFeed(String userId, String title, String url) throws Exception {
        JSONObject body = new JSONObject().put("title", title).put("feed_url", url);
        String answer = FeedTest.send("/v4/add-feed", "application/json", userId, body.toString().getBytes(StandardCharsets.UTF_8));
        // The raw answer is the assertion message, so a refused feed shows the server's reply.
        assertTrue(answer, new JSONObject(answer).getBoolean("success"));
    }
}
