/*
 * Robolectric tests for the screens an app owner runs the app with: its users and their queries,
 * post moderation, order status with a customer notification, notifications from followed apps,
 * and push messages opening a post or the app. signIn builds one shared set of accounts on the
 * backend the first time it runs, keeps their ids in static fields, and signs the owner in on
 * every call. That data comes from backend calls made as other users: following, a query, an
 * order, and posts. Every test calls signIn first, so the static fields are filled before they are
 * read, and @Before clears both preference stores so each test signs in afresh. Grid and list
 * helpers come from PayTest.
 */
package com.meldadex;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.firebase.messaging.RemoteMessage;
import com.meldadex.ISTApp.OrderDetailsActivity;
import com.meldadex.ISTApp.ParticularPost;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.NotificationActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.meldadexNewUi.fragment.DetailAppUserFragment;
import com.meldadex.pushNotification.MyFirebaseMessagingService;
import com.meldadex.utils.AppSharedPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.meldadex.PayTest.rows;
import static com.meldadex.PayTest.text;
import static com.meldadex.PayTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunAppTest {
    /**
     * Mobile of the app owner; every test signs this number in.
     */
    private static final String OWNER = "9876515001";
    /**
     * Profiles returned by signUp; null until the first signIn call fills them, then kept for all
     * tests of the class.
     */
    private static JSONObject owner, kiran;
    /**
     * Post ids: pendingPost awaits approval and kiranPost belongs to an app the owner follows.
     */
    private static String pendingPost, kiranPost;

    @Before
    public void signedOut() {
        // Both stores are cleared so the previous test's sign-in does not carry over.
        AppSharedPreference.clearPreferences(RuntimeEnvironment.getApplication());
        AppPreferencePost.getInstance().clearPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ownerSeesTheUsersOfHisAppAndTheQueriesTheySent() throws Exception {
        AppCompatActivity home = signIn();
        // The settings page's owner row opens the own app detail screen.
        PayTest.settings(home).findViewById(R.id.owner_app_layout).performClick();
        AppCompatActivity own = (AppCompatActivity) AppRunner.start(AppRunner.started(MeldadexNewUiUserOwnAppDetailActivity.class));
        ((TabLayout) AppRunner.view(own, R.id.tabs)).getTabAt(2).select();
        // A fixed 1 s pause lets the tab's fragment be created.
        AppRunner.waitFor(() -> false, 1000);
        View page = null;
        // If no such fragment exists, page stays null and the next line throws.
        for (Fragment f : own.getSupportFragmentManager().getFragments()) if (f instanceof DetailAppUserFragment) page = f.getView();
        View list = page.findViewById(R.id.rv_list);
        // Two accounts follow the owner's app, as signIn set up.
        assertTrue(AppRunner.waitFor(() -> rows(list).size() == 2, 5000));
        assertEquals("Kiran Stores", text(rows(list).get(0), R.id.title));
        assertEquals("Meena Tailors", text(rows(list).get(1), R.id.title));
        // The add-user form replaces the list, so the list layout is gone.
        page.findViewById(R.id.add_new_user_button).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.user_app_list_layout).getVisibility());
        // Back closes the form and shows the list again without finishing the activity.
        own.onBackPressed();
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_app_list_layout).getVisibility());
        assertFalse(own.isFinishing());

        tile(home, "View Users");
        Activity users = AppRunner.start(AppRunner.started(AppFeaturesActivityPost.class));
        // android.R.id.text1 and text2 hold each user's name and mobile.
        assertTrue(AppRunner.waitFor(() -> names(users, R.id.recyclerview, android.R.id.text2).size() == 2, 5000));
        assertEquals("[Kiran Stores, Meena Tailors]", names(users, R.id.recyclerview, android.R.id.text1).toString());
        assertEquals("[9876515002, 9876515003]", names(users, R.id.recyclerview, android.R.id.text2).toString());

        tile(home, "Queries");
        Activity queries = AppRunner.start(AppRunner.started(AppFeaturesActivityPost.class));
        assertTrue(AppRunner.waitFor(() -> names(queries, R.id.recyclerposts, R.id.name).size() == 1, 5000));
        assertEquals("Do you bake eggless cakes?", names(queries, R.id.recyclerposts, R.id.name).get(0));
    }

    @Test
    public void moderatorApprovesAPostIntoTheFeed() throws Exception {
        AppCompatActivity home = signIn();
        // A post awaiting approval is not yet in the public feed.
        assertFalse(AppRunner.backend("GET", "/api/getAllPost?page=1", null, null).contains("Diwali sweets box"));
        // The kiran account is not the app's admin, so the backend refuses its approval.
        JSONObject refused = new JSONObject(AppRunner.backend("POST", "/api/post-approve", "USERID: " + kiran.getInt("profile_id"),
                "post_id=" + pendingPost + "&is_approved=true"));
        assertFalse(refused.getBoolean("success"));

        tile(home, "View Post");
        Activity moderator = AppRunner.start(AppRunner.started(AppFeaturesActivityPost.class));
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(moderator, R.id.recyclerview)).size() > 0, 5000));
        View post = rows(AppRunner.view(moderator, R.id.recyclerview)).get(0);
        assertEquals("Diwali sweets box", text(post, R.id.postdesc));
        // The moderator switch starts in the disapproved state.
        assertEquals("Disapproved", text(post, R.id.moderatortext));
        ((SwitchCompat) post.findViewById(R.id.moderator)).performClick();
        // Approval is checked on the backend; a failed request counts as not yet approved and is
        // polled again.
        assertTrue(AppRunner.waitFor(() -> {
            try {
                return AppRunner.backend("GET", "/api/getAllPost?page=1", null, null).contains("Diwali sweets box");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void merchantConfirmsAnOrderAndTheCustomerIsNotified() throws Exception {
        AppCompatActivity home = signIn();
        tile(home, "E-Commerce");
        Activity orders = AppRunner.start(AppRunner.started(AppFeaturesActivityPost.class));
        // The single order placed in signIn is listed.
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(orders, R.id.recycler_order)).size() == 1, 5000));
        View order = rows(AppRunner.view(orders, R.id.recycler_order)).get(0);
        assertEquals("Kiran", text(order, R.id.order_name));
        // Two cakes at ₹250 each make ₹500.
        assertEquals("₹ 500", text(order, R.id.order_amount));
        Spinner status = order.findViewById(R.id.spinner);
        assertEquals(0, status.getSelectedItemPosition());
        long t = SystemClock.uptimeMillis();
        // The touch-down comes before setSelection so the spinner has been touched when its
        // selection moves to position 1.
        status.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        status.setSelection(1);
        assertTrue(AppRunner.waitFor(() -> "Order status changed successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The newest notification of the customer's account comes first.
        JSONObject note = new JSONObject(AppRunner.backend("GET", "/api/get-user-notification", "userid: " + kiran.getInt("profile_id"), null))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("Your order is Confirmed", note.getString("notification_description"));

        order.findViewById(R.id.order_details).performClick();
        Activity details = AppRunner.start(AppRunner.started(OrderDetailsActivity.class));
        assertEquals("Order Received", ((android.support.v7.widget.Toolbar) AppRunner.view(details, R.id.toolbar)).getTitle().toString());
        // The details show the same ₹500 with two decimals.
        assertEquals("Total : ₹500.00", text(details, R.id.total));
    }

    @Test
    public void notificationsListThePostsOfFollowedAppsAndOpenThem() throws Exception {
        AppCompatActivity home = signIn();
        AppRunner.view(home, R.id.settinglayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = list(popup.getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Null is passed as the row view, which the menu's item listener must accept.
            if (menu.getAdapter().getItem(i).toString().equals("Notifications")) menu.performItemClick(null, i, i);
        }
        Activity notifications = AppRunner.start(AppRunner.started(NotificationActivity.class));
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(notifications, R.id.recyclerposts)).size() > 0, 5000));
        View first = rows(AppRunner.view(notifications, R.id.recyclerposts)).get(0);
        // The owner follows the kiran app, so its post is listed.
        assertEquals("Kiran Stores", text(first, R.id.title));
        assertEquals("Fresh rice arrived", text(first, R.id.desc));
        first.performClick();
        // Tapping the notification opens ParticularPost for that post.
        Activity post = AppRunner.start(AppRunner.started(ParticularPost.class));
        assertTrue(AppRunner.waitFor(() -> rows(AppRunner.view(post, R.id.recyclerposts)).size() > 0, 5000));
        assertEquals("Fresh rice arrived", text(rows(AppRunner.view(post, R.id.recyclerposts)).get(0), R.id.postdesc));
    }

    @Test
    public void aPushOpensItsPostOrElseTheApp() throws Exception {
        signIn();
        // The service is built directly and messages are given to onMessageReceived, with no
        // Firebase delivery.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle withPost = new Bundle();
        withPost.putString("title", "Kiran Stores");
        withPost.putString("body", "A new post");
        // With a post_id, the notification adds the post's description and opens that post.
        withPost.putString("post_id", kiranPost);
        service.onMessageReceived(new RemoteMessage(withPost));
        Notification posted = notification(service);
        assertEquals("Kiran Stores", posted.extras.getString(Notification.EXTRA_TITLE));
        // The message body and the post's description are joined by a newline.
        assertEquals("A new post\nFresh rice arrived", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(ParticularPost.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        Bundle general = new Bundle();
        general.putString("title", "Meldadex Locals");
        general.putString("body", "Diwali offers are live");
        // With no post_id, the notification opens MeldadexActivityPost instead.
        service.onMessageReceived(new RemoteMessage(general));
        posted = notification(service);
        assertEquals("Diwali offers are live", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MeldadexActivityPost.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Waits for the notification the app posts, returns it and clears it. */
    private static Notification notification(MyFirebaseMessagingService service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Waits up to 5 s, since the notification may be posted after a backend call.
        assertTrue(AppRunner.waitFor(() -> shadowOf(manager).getAllNotifications().size() > 0, 5000));
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        // Cancelling all leaves the manager empty, so the next call returns only the new
        // notification at index 0.
        manager.cancelAll();
        return n;
    }

    /**
     * Depth-first search for the ListView of a popup's content; null if there is none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static List<String> names(Activity a, int list, int name) {
        List<String> names = new ArrayList<>();
        // Reads the text view with id name in every laid-out row of the list.
        for (View row : rows(AppRunner.view(a, list))) names.add(text(row, name));
        return names;
    }

    /**
     * The owner signs in on a phone after his app was set up with the requests its screens send: its product, the
     * app he made for a phone number (with a post of it awaiting his approval), and what other users did through the
     * same endpoints: followed his app, sent a query, ordered, and posted in an app he follows.
     */
    private static AppCompatActivity signIn() throws Exception {
        // Setup runs only once per class, and later tests reuse the accounts kept in the static
        // fields.
        if (owner == null) {
            owner = signUp(OWNER, "Asha Bakery");
            kiran = signUp("9876515002", "Kiran Stores");
            JSONObject meena = signUp("9876515003", "Meena Tailors");
            // Ids are turned into strings for the header and form values below.
            String ownerId = "" + owner.getInt("profile_id"), pkg = owner.getString("package_name"), kiranId = "" + kiran.getInt("profile_id");
            // A ₹250 product; the order below asks for two.
            String product = new JSONObject(AppRunner.backend("POST", "/business/add-product", "userid: " + ownerId,
                    "product_name=Cake&product_price=250&product_description=Chocolate&category_name=Cakes")).getString("product_id");
            // add-admin-lop returns the mobile of a second account tied to the owner's app.
            String lopMobile = new JSONObject(AppRunner.backend("GET", "/api/add-admin-lop", "userid: " + ownerId, null)).getString("mobile");
            // Signing that mobile up gives the account whose post needs the owner's approval.
            JSONObject lop = signUp(lopMobile, "Asha Sweets");
            AppRunner.backend("POST", "/api/addPost", "userid: " + lop.getInt("profile_id"), "post_type=text&post_description=Diwali+sweets+box");
            // The newest post comes first, so index 0 is the post just made.
            pendingPost = new JSONObject(AppRunner.backend("GET", "/api/getPost?page=1", "userid: " + lop.getInt("profile_id"), null))
                    .getJSONArray("data").getJSONObject(0).getString("post_id");
            // Two accounts follow the owner's app, which the users and queries tests count.
            AppRunner.backend("POST", "/api/subscribe", "USERID: " + kiranId, "lop_id=" + ownerId);
            AppRunner.backend("POST", "/api/subscribe", "USERID: " + meena.getInt("profile_id"), "lop_id=" + ownerId);
            // The owner follows the kiran app, so its post reaches his notifications.
            AppRunner.backend("POST", "/api/subscribe", "USERID: " + ownerId, "lop_id=" + kiranId);
            AppRunner.backend("POST", "/api/addPost", "userid: " + kiranId, "post_type=text&post_description=Fresh+rice+arrived");
            kiranPost = new JSONObject(AppRunner.backend("GET", "/api/getPost?page=1", "userid: " + kiranId, null)).getJSONArray("data").getJSONObject(0).getString("post_id");
            // The query endpoint authenticates with the account's token and is given the app's
            // package name; %3F encodes the question mark.
            AppRunner.backend("POST", "/event/api/v1/query/add", "Authorization: Token " + kiran.getString("token"),
                    "package_name=" + pkg + "&query=Do+you+bake+eggless+cakes%3F");
            AppRunner.backend("POST", "/business/add-delivery-address", "userid: " + kiranId, "full_name=Kiran&mobile_no=9876515002&address1=4+Park+Street"
                    + "&address2=&landmark=Near+the+school&city=Pune&state=Maharashtra&pin=411001");
            String address = new JSONObject(AppRunner.backend("GET", "/business/get-delivery-address", "userid: " + kiranId, null))
                    .getJSONArray("data").getJSONObject(0).getString("id");
            // The order body is JSON naming the saved delivery address and two units of the
            // product.
            AppRunner.backend("POST", "/business/place-own-order", "userid: " + kiranId + "\npackagename: " + pkg,
                    "{\"deliver_address_id\":\"" + address + "\",\"orders\":[{\"order_product_id\":\"" + product + "\",\"order_qty\":\"2\"}]}");
        }
        // The name passed is not the one signed up with; the account already exists.
        return AppRunner.signIn(OWNER, "unused");
    }

    private static JSONObject signUp(String mobile, String name) throws Exception {
        // Only spaces are encoded (as +) for the form body, so names must not hold other reserved
        // characters.
        return new JSONObject(AppRunner.backend("POST", "/api/loginSignUp", null, "mobile=" + mobile + "&lop_name=" + name.replace(" ", "+")
                + "&about_lop=About+" + name.replace(" ", "+"))).getJSONObject("data");
    }
}
