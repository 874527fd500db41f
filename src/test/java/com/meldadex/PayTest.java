/*
 * Robolectric tests that drive the app's payment screens end to end against the backend reached
 * through AppRunner: adding wallet cash by card, spending it to take the own app live, being
 * refused with an empty wallet, paying by card for ad removal, and saving a payout account. Each
 * test signs a fresh mobile number in, then walks the screens through helpers that tap a view and
 * open the activity that tap started (settings, tile, goLive, submit, pay). It then checks toasts,
 * dialog texts and the backend's JSON. Two pieces of state are shared: the preference stores,
 * cleared before every test, and the static paid/unpaid answer of RazorPayActivity, reset after
 * every test. The rows, text, tile and settings helpers are also used by RunAppTest.
 */
package com.meldadex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.BusinessAccountActivity;
import com.meldadex.applopfeedapp.PayVasActivity;
import com.meldadex.applopfeedapp.RemoveAdsFromAppActivity;
import com.meldadex.applopfeedapp.payment.WalletActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.SettingsAndUpdateProfileFragment;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the activities, dialogs, toasts and shadows that these tests inspect
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Each test's user signs in on a device where the previous one signed out. */
    @Before
    public void signedOut() {
        // Both preference stores are cleared because either could still hold the previous test's
        // sign-in, and that test's user would then open in place of this one.
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
        AppPreferencePost.getInstance().clearPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void unpaid() {
        // Turns the card answer back to unpaid, so a test that never sets it sees a refused
        // payment, as the empty-wallet test expects.
        RazorPayActivity.answerPaid(false);
    }

    @Test
    public void cashAddedByCardPaysForGoingLiveFromTheWallet() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876514001", "Lata Flowers");
        Activity wallet = wallet(home);
        // A newly signed-in number starts with an empty wallet.
        assertEquals("₹ 0", text(wallet, R.id.wallet));
        // With no amount typed, Add Cash only shows a toast and starts no card payment.
        AppRunner.view(wallet, R.id.addcash).performClick();
        assertEquals("Enter amount to add cash", ShadowToast.getTextOfLatestToast());
        ((TextView) AppRunner.view(wallet, R.id.cashEditText)).setText("590");
        // The next RazorPayActivity finishes with the paid result code, which pay returns as 101;
        // when left unpaid, the empty-wallet test gets 100.
        RazorPayActivity.answerPaid(true);
        AppRunner.view(wallet, R.id.addcash).performClick();
        // pay runs the card activity that the wallet started for a result, and hands its result
        // back so the wallet can credit the cash.
        assertEquals(101, pay(wallet));
        assertEquals("Cash added to your wallet", ShadowToast.getTextOfLatestToast());
        // The wallet is opened again so the balance and the transaction list are read fresh after
        // the credit.
        wallet = wallet(home);
        assertEquals("₹ 590", text(wallet, R.id.wallet));
        // The credit is expected as the first row, so the newest transaction is listed first.
        View credit = rows(AppRunner.view(wallet, R.id.rv_app_category)).get(0);
        assertEquals("Cash added", text(credit, R.id.title));
        assertEquals("+ ₹590", text(credit, R.id.addwalletprice));

        // goLive has already checked that the base price is ₹500.
        Activity pay = goLive(home);
        AppRunner.view(pay, R.id.checkbox).performClick();
        View dialog = submit(pay);
        // ₹500 plus a ₹45.00 CGST (9% of 500) and an equal second ₹45 gives the ₹590 payable.
        assertEquals("₹590", text(dialog, R.id.payable));
        assertEquals("₹45.00", text(dialog, R.id.cgst));
        // The wallet now holds exactly the ₹590 payable, so the button offers wallet payment; with
        // an empty wallet it reads "Proceed To Pay".
        assertEquals("Pay Using Meldadex Locals Cash", text(dialog, R.id.yes));
        dialog.findViewById(R.id.yes).performClick();
        // Paying from the wallet starts no card activity, so the pay screen simply finishes.
        assertTrue(AppRunner.waitFor(pay::isFinishing, 5000));
        assertEquals(" Updated successfully.", ShadowToast.getTextOfLatestToast());
        // The live flag is read from the backend's status for the number, not from the screen.
        assertTrue(status("9876514001").getBoolean("app_live"));
        // The whole ₹590 was spent, leaving a zero balance.
        assertEquals("₹ 0", text(wallet(home), R.id.wallet));
    }

    @Test
    public void anEmptyWalletIsRefusedAndAnUnpaidCardLeavesTheAppOffline() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876514002", "Mohan Tiles");
        // The user id for the bot endpoints is stored under the "meldadex" preference key and sent
        // as the userid header.
        String botId = AppSharedPreference.getPreferences(home, "meldadex");
        // Applies a service straight through the backend to show that the server itself refuses it
        // while the balance is zero.
        JSONObject refused = new JSONObject(AppRunner.backend("POST", "/bot/applyVas", "userid: " + botId, "vas=59"));
        assertFalse(refused.getBoolean("success"));
        assertEquals("You dont have enough balance", refused.getString("error"));

        Activity pay = goLive(home);
        AppRunner.view(pay, R.id.checkbox).performClick();
        View dialog = submit(pay);
        // With nothing in the wallet, the dialog offers card payment for the whole ₹590.
        assertEquals("Proceed To Pay", text(dialog, R.id.yes));
        assertEquals("₹590", text(dialog, R.id.totalcashamount));
        dialog.findViewById(R.id.yes).performClick();
        // answerPaid was never set to true in this test, so the card activity answers 100 and the
        // app reports failure.
        assertEquals(100, pay(pay));
        assertEquals("Payment cannot be done", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the pay screen open so it can be tried again.
        assertFalse(pay.isFinishing());
        assertFalse(status("9876514002").getBoolean("app_live"));
    }

    @Test
    public void removingTheAdsIsPaidByCardWithGst() throws Exception {
        AppCompatActivity home = AppRunner.signIn("9876514003", "Nisha Books");
        // The tile can sit in the home grid or behind More; tile handles both.
        tile(home, "Remove Ads");
        Activity removeAds = AppRunner.start(AppRunner.started(RemoveAdsFromAppActivity.class));
        // The Pay button becomes visible only once the price has loaded, so the amount is read
        // after it appears.
        assertTrue(AppRunner.waitFor(() -> AppRunner.view(removeAds, R.id.pay).getVisibility() == View.VISIBLE, 5000));
        // 18% GST on ₹300 is ₹54, so the total is ₹354.
        assertEquals("₹300 + 18% GST = ₹354", text(removeAds, R.id.amount));
        RazorPayActivity.answerPaid(true);
        AppRunner.view(removeAds, R.id.pay).performClick();
        // The card result goes back to RemoveAdsFromAppActivity, which then finishes by itself.
        assertEquals(101, pay(removeAds));
        assertTrue(AppRunner.waitFor(removeAds::isFinishing, 5000));
        assertEquals("Ads removed from your app", ShadowToast.getTextOfLatestToast());
        String services = AppRunner.backend("GET", "/bot/getVas", "userid: " + AppSharedPreference.getPreferences(home, "meldadex"), null);
        // (?s) lets . cross line breaks, and [^}]* keeps the name and the paid status inside the
        // same JSON object, so a paid entry for another service cannot match.
        assertTrue(services.matches("(?s).*\"receiving_name\":\"Remove Ads From App\"[^}]*\"status\":\"paid\".*"));
    }

    @Test
    public void aBusinessSavesItsPayoutAccountOnceEveryFieldIsValid() throws Exception {
        // The owner is signed up directly on the backend so that a business can be attached before
        // the app signs in.
        JSONObject owner = new JSONObject(AppRunner.backend("POST", "/api/loginSignUp", null, "mobile=9876514004&lop_name=Ravi+Motors&about_lop=Car+repairs"))
                .getJSONObject("data");
        // Two headers are sent in one string, separated by a newline.
        AppRunner.backend("POST", "/business/add-business", "userid: " + owner.getInt("profile_id") + "\npackagename: " + owner.getString("package_name"),
                "address=12+Mill+Road&business_category_id=Business");
        AppCompatActivity home = AppRunner.signIn("9876514004", "unused");
        tile(home, "Verify Account");
        Activity account = AppRunner.start(AppRunner.started(BusinessAccountActivity.class));
        // Submitting with every field empty marks the account name as Required and does not send
        // the form.
        AppRunner.view(account, R.id.submit).performClick();
        assertEquals("Required", ((TextView) AppRunner.view(account, R.id.account_name)).getError().toString());
        // Ids are kept as strings so that ids and texts fit in one String[][]; the loop below
        // parses them back.
        String[][] fields = {{"" + R.id.account_name, "Ravi Kumar"}, {"" + R.id.account_number, "123456789012"}, {"" + R.id.ifsc, "HDFC0001234X"},
                {"" + R.id.beneficiary_name, "Ravi Kumar"}, {"" + R.id.business_name, "Ravi Motors"}, {"" + R.id.org_type, "Proprietorship"}};
        for (String[] f : fields) ((TextView) AppRunner.view(account, Integer.parseInt(f[0]))).setText(f[1]);
        AppRunner.view(account, R.id.submit).performClick();
        // This IFSC has 12 characters and the save is refused; the 11-character code set next is
        // accepted.
        assertTrue(AppRunner.waitFor(() -> "Unable to save the account details".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((TextView) AppRunner.view(account, R.id.ifsc)).setText("HDFC0001234");
        AppRunner.view(account, R.id.submit).performClick();
        assertTrue(AppRunner.waitFor(account::isFinishing, 5000));
        assertEquals("Account details saved", ShadowToast.getTextOfLatestToast());
        // Saving sets is_account on the profile the backend returns for this user id.
        assertTrue(new JSONObject(AppRunner.backend("GET", "/api/set-profile-val", "USERID: " + owner.getInt("profile_id"), null))
                .getJSONObject("data").getBoolean("is_account"));
    }

    /** Opens the wallet from the drawer's Wallet row and waits for its balance. */
    static Activity wallet(AppCompatActivity home) {
        // Tapping the drawer row only records the WalletActivity intent; started fetches it and
        // start runs it.
        AppRunner.view(home, R.id.wallet_outer_layout).performClick();
        Activity wallet = AppRunner.start(AppRunner.started(WalletActivity.class));
        // Waits until the cash panel is shown and the balance text is filled. The result is
        // ignored, so a balance that never loads fails at the caller's assertions.
        AppRunner.waitFor(() -> AppRunner.view(wallet, R.id.rel_cash).getVisibility() == View.VISIBLE
                && text(wallet, R.id.wallet).length() > 0, 5000);
        // The condition is never true, so waitFor always runs its whole 500 ms; this is a fixed
        // pause that lets the rest of the screen load.
        AppRunner.waitFor(() -> false, 500);
        return wallet;
    }

    /** The own app's Settings page (which reads the wallet's balance), then its "go live" row. */
    static Activity goLive(AppCompatActivity home) {
        // The owner_app_layout row on the settings page opens the user's own app detail screen.
        settings(home).findViewById(R.id.owner_app_layout).performClick();
        AppCompatActivity own = (AppCompatActivity) AppRunner.start(AppRunner.started(MeldadexNewUiUserOwnAppDetailActivity.class));
        ((TabLayout) AppRunner.view(own, R.id.tabs)).getTabAt(4).select();
        // A fixed 1500 ms pause lets the selected tab load before its row is tapped.
        AppRunner.waitFor(() -> false, 1500);
        AppRunner.view(own, R.id.settings_playstore_live).performClick();
        Activity pay = AppRunner.start(AppRunner.started(PayVasActivity.class));
        // PayVasActivity shows its relative layout only once the service details have arrived.
        assertTrue(AppRunner.waitFor(() -> AppRunner.view(pay, R.id.relative).getVisibility() == View.VISIBLE, 5000));
        assertEquals("View App", text(pay, R.id.app_type_name));
        // ₹500 is the price before tax; the dialog adds the tax to reach ₹590.
        assertEquals("₹500", text(pay, R.id.totalamountvas));
        return pay;
    }

    /** Taps Pay and returns the amount dialog's view. */
    private static View submit(Activity pay) {
        AppRunner.view(pay, R.id.submitamount).performClick();
        // The dialog that the Pay tap opened is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view holds the whole dialog layout, so callers can find its ids through it.
        return dialog.getWindow().getDecorView();
    }

    /** Hands the card payment the activity started to the billing stand-in, and its answer back; returns the answer. */
    static int pay(Activity from) {
        // Waits up to 5 s for from to start RazorPayActivity for a result, and returns that
        // intent.
        Intent request = AppRunner.startedForResult(from, RazorPayActivity.class, 5000);
        // The recorded intent is only captured, so the card activity is started here by hand.
        Activity razorpay = AppRunner.start(request);
        assertTrue(AppRunner.waitFor(razorpay::isFinishing, 5000));
        // Robolectric does not carry a result between activities started apart, so the result code
        // and data are handed to from directly.
        shadowOf(from).receiveResult(request, shadowOf(razorpay).getResultCode(), shadowOf(razorpay).getResultIntent());
        // A fixed 1 s pause lets from act on the result (toast, backend call) before the caller
        // checks it.
        AppRunner.waitFor(() -> false, 1000);
        return shadowOf(razorpay).getResultCode();
    }

    /** The last home tab: the own profile and the app's feature grid. */
    static View settings(AppCompatActivity home) {
        TabLayout tabs = AppRunner.view(home, R.id.sliding_tabs);
        // The tabs are added after loading, so their count is awaited before the last one is
        // picked.
        AppRunner.waitFor(() -> tabs.getTabCount() > 0, 5000);
        // The last tab holds the own profile and the feature grid.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // One-element array, so the lambda below can store the fragment it finds.
        Fragment[] found = new Fragment[1];
        AppRunner.waitFor(() -> {
            // The settings fragment is a child of the home fragment, so the child fragment manager
            // is searched.
            for (Fragment f : AppRunner.fragment(home).getChildFragmentManager().getFragments()) {
                if (f instanceof SettingsAndUpdateProfileFragment && f.getView() != null) found[0] = f;
            }
            // Returns true only when the grid has laid-out rows, so callers can tap tiles at once.
            return found[0] != null && rows(found[0].getView().findViewById(R.id.rv_app_settings)).size() > 0;
        }, 5000);
        // If the wait timed out, found[0] is still null and this line throws NullPointerException.
        return found[0].getView();
    }

    /** Taps the feature tile with the label, in the home grid or else in the full list behind "More". */
    static void tile(AppCompatActivity home, String label) {
        View grid = settings(home).findViewById(R.id.rv_app_settings);
        // tap returns false when no row of the home grid has this label.
        if (!tap(grid, label)) {
            // Tiles missing from the grid must be reachable through the More tile.
            assertTrue(tap(grid, "More"));
            Activity more = AppRunner.start(AppRunner.started(AppFeaturesActivityPost.class));
            // A fixed 500 ms pause lets the full feature list fill before it is searched.
            AppRunner.waitFor(() -> false, 500);
            // The label is used as the assertion message, so a missing tile is named in the
            // failure.
            assertTrue(label + " tile", tap(AppRunner.view(more, R.id.rv_app_settings), label));
        }
    }

    private static boolean tap(View grid, String label) {
        // Only the rows rows() lays out are searched, and the first exact title match is tapped.
        for (View row : rows(grid)) {
            if (text(row, R.id.app_setting_item_title).equals(label)) {
                // The click goes to the row's relative child, not to the row view.
                row.findViewById(R.id.relative).performClick();
                return true;
            }
        }
        return false;
    }

    /** The app status the backend keeps for the user (as getStatuses-v2 answers it). */
    private static JSONObject status(String mobile) throws IOException, org.json.JSONException {
        // Logging in by mobile returns the bot user_id, which getStatuses-v2 needs as its userid
        // header.
        String botId = new JSONObject(AppRunner.backend("POST", "/bot/mobileLogin-v1", null, "mobile=" + mobile)).getJSONObject("data").getString("user_id");
        return new JSONObject(AppRunner.backend("GET", "/bot/getStatuses-v2", "userid: " + botId, null));
    }


    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity lacks it.
        return ((TextView) AppRunner.view(a, id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the list out as a screen of 720 pixels would and returns its rows. */
    static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        // A view that is not a RecyclerView, null included, gives an empty list, so size checks
        // read it as no rows.
        if (!(list instanceof RecyclerView)) return rows;
        // Measures a width of exactly 720 px and a height of at most 4000 px; the list only makes
        // child views for rows that fit, so rows lower down are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout is done here so the adapter binds rows even when the view has not been drawn.
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) rows.add(((RecyclerView) list).getChildAt(i));
        return rows;
    }
}
