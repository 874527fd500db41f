/*
 * Robolectric tests drive the contest flow end to end: another account first posts a hashtagged
 * picture straight to the backend, then the signed-in user opens the contest from the Home banner,
 * is sent to set an app name and tag, and finally posts her own picture entry. The order matters:
 * postPicture runs before home so the contest list already holds an entry when its screen loads,
 * and openContest needs the activity that home returns. home checks the stored sign-in flag, so it
 * works whether or not an earlier test left the user signed in.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldadex.applopfeedapp.ContestUpdatesActivityPost;
import com.meldadex.meldadexNewUi.fragment.ContestDetailFragment;
import com.meldadex.meldadexNewUi.fragment.UpdateProfileInfoAndTagFragment;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContestTest {
    /**
     * Mobile number for both sign-up calls in home, so the second call updates the same account
     * the first one created.
     */
    static final String MEENA = "9876507102";

    @Test
    public void aUserWithARandomNameNamesTheAppThenEntersTheContestWithAPicture() throws Exception {
        // Seeds the contest with an entry from a second account, so the list and the button text
        // below have a hashtag to show.
        postPicture(FeedTest.newApp("9876507101", "Kiran Bakery"), "Diya lights at the shop #DiwaliDecor");
        AppCompatActivity home = home();

        Activity contest = openContest(home);
        RecyclerView entries = AppRunner.view(contest, R.id.rv_list);
        assertNotNull(FeedTest.card(entries, "Diya lights at the shop #DiwaliDecor"));
        TextView postWith = AppRunner.view(contest, R.id.start_posting_now_button);
        assertEquals("Post With #DiwaliDecor", postWith.getText().toString());

        // the app still has the name it was given at random: its name comes first
        postWith.performClick();
        AppCompatActivity profile = (AppCompatActivity) AppRunner.follow(FeedTest.nextStarted());
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof UpdateProfileInfoAndTagFragment);
        RecyclerView tags = AppRunner.view(profile, R.id.rv_tags);
        // The tag rows load asynchronously; reading child 0 before this wait would fail on an
        // empty list.
        assertTrue(AppRunner.waitFor(() -> tags.getChildCount() > 0, 5000));
        TextView name = AppRunner.view(profile, R.id.add_app_name_or_username);
        // An empty name must be refused with the entername toast, and the screen must stay open.
        name.setText("");
        AppRunner.view(profile, R.id.publish_button).performClick();
        assertEquals(profile.getString(R.string.entername), ShadowToast.getTextOfLatestToast());
        name.setText("Meena Sweets");
        assertEquals("DiwaliDecor", ((TextView) tags.getChildAt(0).findViewById(R.id.tag_name)).getText().toString());
        // Selects the first tag row; the user_tag saved on the backend must then match its label.
        tags.getChildAt(0).findViewById(R.id.root_layout).performClick();
        AppRunner.view(profile, R.id.publish_button).performClick();
        // The profile screen finishing is the only sign that the save went through; the wait
        // allows up to 10 s.
        assertTrue(AppRunner.waitFor(profile::isFinishing, 10000));
        // Reads the saved profile back from the backend, using the USER_ID preference as the user
        // header.
        JSONObject saved = get("/api/set-profile-val", AppSharedPreference.getPreferences(home, "USER_ID")).getJSONObject("data");
        assertEquals("Meena Sweets", saved.getString("profile_lop_name"));
        assertEquals("DiwaliDecor", saved.getString("user_tag"));

        // Now that the profile has a name, the same button opens the new-post dialog instead of
        // the profile screen.
        postWith.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContestDetailFragment.NewPostDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.uploadimage).performClick();
        // The image picker was started for a result; the test answers it itself with a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(contest).getNextStartedActivityForResult();
        // The PNG is written to a real file in the cache directory so the app can read it through
        // the returned URI.
        File picture = new File(contest.getCacheDir(), "katli.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png());
        }
        shadowOf(contest).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity composer = AppRunner.follow(FeedTest.nextStarted());
        assertTrue(composer instanceof ContestUpdatesActivityPost);
        ((TextView) AppRunner.view(composer, R.id.post_description)).setText("Kaju katli boxes ready");
        AppRunner.view(composer, R.id.publish).performClick();
        assertTrue(AppRunner.waitFor(composer::isFinishing, 10000));

        // The card text expected is the typed description followed by " #DiwaliDecor", so the
        // hashtag is added to what the user wrote.
        View entry = FeedTest.card(AppRunner.view(openContest(home), R.id.rv_list), "Kaju katli boxes ready #DiwaliDecor");
        assertEquals("Meena Sweets", ((TextView) entry.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.bigimage).getVisibility());
    }

    @Test
    public void theHashtagAloneIsNoEntry() throws Exception {
        // Starts the composer directly, with only the hashtag extra and no description typed;
        // publishing must show a toast and keep the screen open.
        Activity composer = AppRunner.start(new Intent(home(), ContestUpdatesActivityPost.class).putExtra("text_hash_tag", "#DiwaliDecor"));
        AppRunner.view(composer, R.id.publish).performClick();
        assertEquals("Write something to post", ShadowToast.getTextOfLatestToast());
        assertFalse(composer.isFinishing());
    }

    /** Meena's home tabs; her app was made with a name given at random (signed up with no name) before she signs in. */
    static AppCompatActivity home() throws Exception {
        AppRunner.grantPermissions();
        if (AppSharedPreference.getBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN")) {
            return (AppCompatActivity) AppRunner.follow(AppRunner.launcher());
        }
        JSONObject meena = new JSONObject(FeedTest.form("/api/loginSignUp", "mobile=" + MEENA + "&county_code=91")).getJSONObject("data");
        // If the account has no app name yet, a second call sends an empty lop_name, which is the
        // sign-up-with-no-name path; the reply is ignored.
        if (meena.getString("profile_lop_name").isEmpty()) FeedTest.form("/api/loginSignUp", "mobile=" + MEENA + "&lop_name=&about_lop=");
        return AppRunner.signIn(MEENA, "");
    }

    /** Taps the contest banner of the Home tab and returns the contest screen it opens. */
    static Activity openContest(AppCompatActivity home) {
        Fragment trending = FeedTest.page(home, 0);
        ViewPager banners = trending.getView().findViewById(R.id.flipper_layout);
        // Banners load asynchronously; the test waits up to 10 s before requiring the contest
        // banner layout to be visible.
        assertTrue(AppRunner.waitFor(() -> banners.getChildCount() > 0, 10000));
        assertEquals(View.VISIBLE, trending.getView().findViewById(R.id.contest_banner_layout).getVisibility());
        banners.getChildAt(0).performClick();
        return AppRunner.follow(FeedTest.nextStarted());
    }

    /** A picture post as the app's postupdateimage sends it; returns the answer. */
    static JSONObject postPicture(String userId, String description) throws Exception {
        // Adding System.nanoTime makes the boundary differ on each call.
        String boundary = "contesttest" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Each pair is written as one text form-data part: the field name, then the value.
        String[][] parts = {{"post_description", description}, {"post_type", "image"}, {"language", "1"}};
        for (String[] p : parts) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n" + p[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"image.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(png());
        // The leading CRLF ends the raw PNG bytes before the closing delimiter.
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new JSONObject(FeedTest.send("/api/addPost", "multipart/form-data; boundary=" + boundary, userId, body.toByteArray()));
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Creates a blank 8×8 ARGB bitmap; PNG is lossless, so the quality value of 100 has no
        // effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static JSONObject get(String path, String userId) throws Exception {
        // A GET with no body; the user is passed as a "USERID: <id>" header line.
        return new JSONObject(AppRunner.backend("GET", path, "USERID: " + userId, null));
    }
}
