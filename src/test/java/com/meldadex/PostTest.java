/*
 * Robolectric tests of posting: from the home tabs' new-post chooser as text or a camera picture,
 * from text another app shares in, and the refusal of an empty post or one shared while signed
 * out. There is no per-test reset, so the tests share one sign-in: home reuses a stored session
 * and signs in only when none exists, and the signed-out test logs out first when needed. Results
 * are checked in the app's screens and in the backend's own listings, read through post and file.
 */
package com.meldadex;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldadex.applopfeedapp.MyPostActivity;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.DetailAppHomeTimeLineFragment;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Test
    public void aTextPostFromTheChooserShowsInTheFeedAndInYourPosts() throws Exception {
        chooser(home()).findViewById(R.id.textlayout).performClick();
        Activity composer = AppRunner.follow(FeedTest.nextStarted());
        assertTrue(composer instanceof UpdatesActivityPost);
        ((TextView) AppRunner.view(composer, R.id.post_description)).setText("Handmade diyas in stock");
        AppRunner.view(composer, R.id.publish).performClick();
        // Publishing must close the composer within 10 seconds.
        assertTrue(AppRunner.waitFor(composer::isFinishing, 10000));

        AppCompatActivity home = home();
        FeedTest.runNewsService();
        // The new text must show both on the first home page and in the own-posts list.
        assertNotNull(FeedTest.card(FeedTest.list(FeedTest.page(home, 0)), "Handmade diyas in stock"));
        assertNotNull(FeedTest.card(AppRunner.view(AppRunner.start(new Intent(home, MyPostActivity.class)), R.id.recyclerview), "Handmade diyas in stock"));

        // A video post added directly on the backend under the same user id becomes the newest
        // post.
        FeedTest.addPost(AppSharedPreference.getPreferences(home, "USER_ID"), "video", "Diyas being painted", "https://youtu.be/diya42");
        ViewPager pager = AppRunner.fragment(home).getView().findViewById(R.id.viewpager);
        // The own-app entry is on the last page of the home pager.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        FeedTest.page(home, pager.getCurrentItem()).getView().findViewById(R.id.owner_app_layout).performClick();
        AppCompatActivity ownApp = (AppCompatActivity) AppRunner.follow(FeedTest.nextStarted());
        assertTrue(ownApp instanceof MeldadexNewUiUserOwnAppDetailActivity);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page at position 0.
        Fragment timeline = ownApp.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        assertTrue(timeline instanceof DetailAppHomeTimeLineFragment);
        RecyclerView posts = timeline.getView().findViewById(R.id.rv_list);
        // The newest card, a video, shared from the timeline goes on to WhatsApp as a picture, through the app's FileProvider
        // (whose cached roots are those of the first test in this JVM, each test having its own storage folder).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is opened with setAccessible and read with a
        // null target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        FeedTest.card(posts, "Diyas being painted").findViewById(R.id.whatsapp).performClick();
        Uri picture = FeedTest.whatsAppShare().getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the picture was handed on through the FileProvider, not as a file
        // path.
        assertEquals("content", picture.getScheme());
        // The video card is newest at position 0; scrolling to position 1 lays out the older text
        // post so its card can be found.
        posts.scrollToPosition(1);
        assertNotNull(FeedTest.card(posts, "Handmade diyas in stock"));
    }

    @Test
    public void aCameraPictureHandedBackToTheChooserIsPostedAsAnImage() throws Exception {
        AppCompatActivity home = home();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so a package manager query for
        // that intent resolves to it.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        chooser(home).findViewById(R.id.camera).performClick();
        Intent shot;
        // Other for-result intents may have been started first; they are skipped until the capture
        // intent is reached.
        do {
            shot = shadowOf(home).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.getAction()));
        // The camera app writes the picture where the FileProvider URI points: <external files>/Pictures (file_paths.xml).
        byte[] photo = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last path segment of the output URI is used, joined to the app's external
        // Pictures folder.
        Files.write(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
        // A null result intent is enough, since the picture already sits at the output location.
        shadowOf(home).receiveResult(shot, Activity.RESULT_OK, null);

        Activity composer = AppRunner.follow(FeedTest.nextStarted());
        assertTrue(composer instanceof UpdatesActivityPost);
        // The composer opens with the picture already shown.
        assertTrue(AppRunner.view(composer, R.id.post_image).isShown());
        ((TextView) AppRunner.view(composer, R.id.post_description)).setText("Our new backdrop");
        AppRunner.view(composer, R.id.publish).performClick();
        assertTrue(AppRunner.waitFor(composer::isFinishing, 10000));
        // The backend must list the post as an image and serve exactly the bytes written above.
        JSONObject post = post("/api/getAllPost?page=1", "Our new backdrop");
        assertEquals("image", post.getString("post_type"));
        assertArrayEquals(photo, file(post.getString("image")));
        assertNotNull(FeedTest.card(AppRunner.view(AppRunner.start(new Intent(home, MyPostActivity.class)), R.id.recyclerview), "Our new backdrop"));
    }

    @Test
    public void aSharedYoutubeLinkIsPostedAsAVideo() throws Exception {
        home();
        Activity composer = AppRunner.follow(share("Raag Yaman lesson https://youtu.be/yaman42"));
        // The link is split out of the shared text into the video link field, and the rest,
        // without its trailing space, becomes the description.
        assertEquals("https://youtu.be/yaman42", ((TextView) AppRunner.view(composer, R.id.video_link)).getText().toString());
        assertEquals("Raag Yaman lesson", ((TextView) AppRunner.view(composer, R.id.post_description)).getText().toString());
        AppRunner.view(composer, R.id.publish).performClick();
        assertTrue(AppRunner.waitFor(composer::isFinishing, 10000));
        JSONObject post = post("/api/getAllVideoPost?page=1", "Raag Yaman lesson");
        assertEquals("https://youtu.be/yaman42", post.getString("video_link"));
        // lop_name is the name given at sign-in in home.
        assertEquals("Neha Crafts", post.getString("lop_name"));
    }

    @Test
    public void anEmptyPostIsRefusedAndOneSharedBeforeSigningInIsNotPosted() throws Exception {
        // Only when a user is still signed in from an earlier test of this JVM.
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            // signed in by an earlier test of this class: log out through the home menu
            AppRunner.fragment(home()).getView().findViewById(R.id.settinglayout).performClick();
            // The settings layout opens a popup window; its menu list is found inside the window's
            // content view.
            ListView menu = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                // The item is matched by its text, and each match is clicked with a view the
                // adapter builds for that position.
                if (menu.getAdapter().getItem(i).toString().equals("Logout")) menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
            AppRunner.waitFor(() -> false, 300);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRunner.waitFor(() -> false, 300);
        }
        Activity composer = AppRunner.follow(share("Fresh mangoes"));
        TextView text = AppRunner.view(composer, R.id.post_description);
        // Spaces alone count as empty: publishing is refused at once with a toast.
        text.setText("  ");
        AppRunner.view(composer, R.id.publish).performClick();
        assertEquals("Write something to post", ShadowToast.getTextOfLatestToast());

        text.setText("Fresh mangoes");
        AppRunner.view(composer, R.id.publish).performClick();
        // Signed out, publishing fails with a toast within 10 seconds; the composer stays open
        // with publish still shown, so the post can be retried.
        assertTrue(AppRunner.waitFor(() -> "Unable to post, try again".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(composer.isFinishing());
        assertTrue(AppRunner.view(composer, R.id.publish).isShown());
        // post returns null because no post with this description was stored.
        assertNull(post("/api/getAllPost?page=1", "Fresh mangoes"));
    }

    /** The list inside the popup menu's window. */
    static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        // Depth-first in child order; the instanceof test in the loop ends it at once for views
        // that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The home tabs of the signed-in user (Neha); the first test to need her signs her in. */
    static AppCompatActivity home() throws Exception {
        // A stored sign-in flag means the launcher leads straight to the home tabs.
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            return (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        }
        return AppRunner.signIn("9876520601", "Neha Crafts");
    }

    /** Opens the new-post chooser of the home tabs (its floating button). */
    static android.app.Dialog chooser(AppCompatActivity home) {
        HomeScreenAllTabsViewFragment tabs = (HomeScreenAllTabsViewFragment) AppRunner.fragment(home);
        // Waits up to 10 seconds for the floating add-post button to show before clicking it.
        AppRunner.waitFor(() -> tabs.getView().findViewById(R.id.fab_for_add_post).isShown(), 10000);
        tabs.getView().findViewById(R.id.fab_for_add_post).performClick();
        // The click must open a NewPostDialog, which is returned.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeScreenAllTabsViewFragment.NewPostDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Shares the text into the app from another app, as Android's share sheet does. */
    static Intent share(String text) {
        // Plain-text ACTION_SEND aimed explicitly at SplashActivity, so the share lands on the
        // app's entry screen without a chooser.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /** The post with the description in the first page the backend serves at path, or null. */
    static JSONObject post(String path, String description) throws Exception {
        // Only the page the path names is scanned; the description must match exactly, and the
        // first match wins.
        JSONArray data = new JSONObject(AppRunner.backend("GET", path)).getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            if (data.getJSONObject(i).getString("post_description").equals(description)) return data.getJSONObject(i);
        }
        return null;
    }

    /** The bytes the backend serves at the file URL it gave. */
    static byte[] file(String url) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + Integer.getInteger("backend.port") + new URL(url).getPath()).openStream()) {
            return in.readAllBytes();
        }
    }
}
