/*
 * Robolectric tests of sign-in by mobile number: a new number signs up through the OTP step and
 * later signs in again, a too-short number is refused on the login screen, and a wrong OTP is
 * rejected until a resent code is entered. Each test drives real views through AppRunner and
 * checks the outcome through the visible fragment, AppSharedPreference values, the latest toast or
 * the OTP dialog's result code.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.meldadex.applopfeedapp.fragment.EmailFragmentPost;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.utils.AppSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newUserSignsUpWithOtpAndProfileThenSignsInAgain() throws Exception {
        // A successful sign-in lands on the tabbed home fragment and stores both the logged-in
        // flag and the display name in preferences.
        AppCompatActivity home = AppRunner.signIn("9876500001", "Ravi Sweets");
        assertTrue(AppRunner.fragment(home) instanceof HomeScreenAllTabsViewFragment);
        assertTrue(AppSharedPreference.getBooleanPreferences(home, "IS_USER_LOGGED_IN"));
        assertEquals("Ravi Sweets", AppSharedPreference.getPreferences(home, "lopname"));

        // Clearing the flag and the name stands in for signing out, so the second sign-in has to
        // restore the name instead of finding it already stored.
        AppSharedPreference.setBooleanPreferences(home, "IS_USER_LOGGED_IN", false);
        AppSharedPreference.setPreferences(home, "lopname", "");
        // The name passed here is deliberately different, and the assertion below expects the
        // first name back, which shows a returning number keeps its earlier profile.
        AppCompatActivity again = AppRunner.signIn("9876500001", "unused");
        assertTrue(AppRunner.fragment(again) instanceof HomeScreenAllTabsViewFragment);
        assertEquals("Ravi Sweets", AppSharedPreference.getPreferences(again, "lopname"));
    }

    @Test
    public void shortMobileNumberIsRefusedWithoutCallingTheServer() {
        Activity main = AppRunner.follow(AppRunner.launcher());
        // A signed-out start shows the mobile-number login fragment.
        assertTrue(AppRunner.fragment((AppCompatActivity) main) instanceof EmailFragmentPost);
        ((TextView) AppRunner.view(main, R.id.mobiletext)).setText("98765");
        // A five-digit number is too short, so the login tap must stop at validation.
        AppRunner.view(main, R.id.login).performClick();
        // Null means no OTP dialog was started for a result within the 1000 ms wait, so nothing
        // was sent; the toast then names the reason.
        assertNull(AppRunner.startedForResult(main, com.meldadex.otp.DialogActivity.class, 1000));
        assertEquals(main.getString(R.string.enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOtpIsRefusedAndTheResentCodeSignsIn() throws Exception {
        AppRunner.grantPermissions();
        Activity main = AppRunner.follow(AppRunner.launcher());
        ((TextView) AppRunner.view(main, R.id.mobiletext)).setText("9876500002");
        AppRunner.view(main, R.id.login).performClick();
        // A ten-digit number passes validation, so the login tap is expected to open the OTP
        // dialog within 10 seconds.
        Intent dialogIntent = AppRunner.startedForResult(main, com.meldadex.otp.DialogActivity.class, 10000);
        Activity dialog = AppRunner.start(dialogIntent);
        // The issued code is read first so that a wrong one can be typed: "0000", or "1111" if the
        // real code happens to be "0000".
        String first = AppRunner.otp("9876500002");
        ((TextView) AppRunner.view(dialog, R.id.otp_text)).setText(first.equals("0000") ? "1111" : "0000");
        AppRunner.view(dialog, R.id.ok_btn_id).performClick();
        // The condition never holds, so this only lets 1.5 seconds pass for the check to finish; a
        // dialog that is still open means the code was refused.
        AppRunner.waitFor(() -> false, 1500);
        assertFalse(dialog.isFinishing());

        // Resend must confirm with its toast, and the new code read afterwards is the one that has
        // to be accepted.
        AppRunner.view(dialog, R.id.resendotp).performClick();
        AppRunner.waitFor(() -> false, 1500);
        assertEquals("OTP sent to your number", ShadowToast.getTextOfLatestToast());
        String second = AppRunner.otp("9876500002");
        ((TextView) AppRunner.view(dialog, R.id.otp_text)).setText(second);
        AppRunner.view(dialog, R.id.ok_btn_id).performClick();
        // Accepting the code finishes the dialog, and the login screen receives result code 2.
        AppRunner.waitFor(dialog::isFinishing, 5000);
        assertEquals(2, shadowOf(dialog).getResultCode());
    }
}
