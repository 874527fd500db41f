/*
 * End-to-end Robolectric tests of a shop's customer flow, run against the backend through
 * AppRunner: sign in, open the owner's mini-app, fill a cart, pick an address, place the order,
 * then reopen MainActivity to read the orders. The owner, the shop and its first three products
 * are created once, by shop(), and shared through the static ownerId. Each test signs in with its
 * own customer mobile, so row 0 of orders() is that test's order. RecyclerViews are measured and
 * laid out by hand in rows() so their child rows exist, and activity results are handed back
 * explicitly with receiveResult.
 */
package com.meldadex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.OrderDetailsActivity;
import com.meldadex.ISTApp.main.AddressActivity;
import com.meldadex.ISTApp.main.CategoriesActivity;
import com.meldadex.ISTApp.main.CategoriesProductActivity;
import com.meldadex.ISTApp.main.CheckoutActivity;
import com.meldadex.applopfeedapp.orderflow.OrderFlowActivity;
import com.meldadex.applopfeedapp.orderflow.ReviewOrderActivity;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String OWNER = "9876510101";
    /**
     * Null until the first shop() call signs the owner up; after that, shop() skips the sign-up
     * and product creation.
     */
    private static String ownerId;

    @Test
    public void customerOrdersFromTheMenuPaysOnDeliveryAndFindsTheOrder() throws Exception {
        MainActivity main = openShop("9876510102");
        // Laddu is tapped twice, so the total is 2 × 120 + 80 = 320.
        Activity review = cart(main, "Sweets", "Laddu", "Laddu", "Jalebi");
        assertEquals("₹320", text(review, R.id.amount));
        chooseAddress(review, R.id.add_address);
        // The expected address is the values fillAddress writes, joined with spaces.
        assertEquals("12 Lake View Flat 4 Near the temple Chennai Tamil Nadu 600001", text(review, R.id.address_checkout));
        AppRunner.view(review, R.id.pay_on_delivery).performClick();
        AppRunner.view(review, R.id.place_order).performClick();
        // Polled for up to 5000 ms rather than read once, and matched exactly as the app words the
        // toast.
        assertTrue(AppRunner.waitFor(() -> "Order placed succesfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // With pay on delivery selected, no payment screen may start; null after 500 ms means none
        // was requested.
        assertNull(AppRunner.startedForResult(review, RazorPayActivity.class, 500));

        View order = orders().get(0);
        assertEquals("₹ 320", ((TextView) order.findViewById(R.id.order_amount)).getText().toString());
        // The status is shown as the raw value order_pending.
        assertEquals("order_pending", ((TextView) order.findViewById(R.id.order_status)).getText().toString());
        order.findViewById(R.id.order_details).performClick();
        Activity details = AppRunner.start(AppRunner.started(OrderDetailsActivity.class));
        assertEquals("Total : ₹320.00", text(details, R.id.total));
        // Each product is listed once, even though Laddu has a quantity of 2.
        assertEquals("[Laddu, Jalebi]", names(details, R.id.recyclerview, R.id.name).toString());
    }

    @Test
    public void anOrderPaidByCardIsPlaced() throws Exception {
        MainActivity main = openShop("9876510103");
        Activity review = cart(main, "Snacks", "Samosa");
        chooseAddress(review, R.id.add_address);
        // A static switch on RazorPayActivity; it is reset in finally so later tests don't inherit
        // a paid answer.
        RazorPayActivity.answerPaid(true);
        try {
            assertEquals(101, pay(review));
        } finally {
            RazorPayActivity.answerPaid(false);
        }
        assertEquals("You have placed your order successfully", ShadowToast.getTextOfLatestToast());
        // Once the paid result is handed back, the review screen finishes.
        assertTrue(review.isFinishing());
        assertEquals("₹ 30", ((TextView) orders().get(0).findViewById(R.id.order_amount)).getText().toString());
    }

    @Test
    public void categoryCheckoutPlacesAnOfflineOrder() throws Exception {
        MainActivity main = openShop("9876510104");
        tap(main, "Categories");
        Activity categories = AppRunner.start(AppRunner.started(CategoriesActivity.class));
        // Only Sweets and Snacks exist, because Barfi from another test also goes into Sweets;
        // this makes row 1 Snacks, as checked on the next lines.
        AppRunner.waitFor(() -> rows(AppRunner.view(categories, R.id.recyclerposts)).size() == 2, 5000);
        rows(AppRunner.view(categories, R.id.recyclerposts)).get(1).performClick();
        Intent open = AppRunner.started(CategoriesProductActivity.class);
        assertEquals("Snacks", open.getStringExtra("category_title"));
        Activity products = AppRunner.start(open);
        AppRunner.waitFor(() -> rows(AppRunner.view(products, R.id.product_recyclerview)).size() == 1, 5000);
        View samosa = rows(AppRunner.view(products, R.id.product_recyclerview)).get(0);
        samosa.findViewById(R.id.increment).performClick();
        // Two taps give "2 items" and a total of 2 × 30 = 60, which is checked at the end.
        samosa.findViewById(R.id.increment).performClick();
        assertEquals("2 items", text(products, R.id.checkout_items));
        AppRunner.view(products, R.id.checkout_items).performClick();
        Activity checkout = AppRunner.start(AppRunner.started(CheckoutActivity.class));
        // The first tap comes before any address is chosen and must be refused with a toast.
        AppRunner.view(checkout, R.id.pay).performClick();
        assertEquals("Add your address for delivery", ShadowToast.getTextOfLatestToast());
        chooseAddress(checkout, R.id.add_address);
        AppRunner.view(checkout, R.id.pay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(checkout::isFinishing, 5000));
        assertEquals("You have placed your order successfully", ShadowToast.getTextOfLatestToast());
        Intent shown = AppRunner.started(MainActivity.class);
        // Checkout reopens MainActivity with this extra set to "order".
        assertEquals("order", shown.getStringExtra("FROM_NOTIFICATION_ORDER"));
        MainActivity again = (MainActivity) AppRunner.start(shown);
        AppRunner.waitFor(() -> rows(AppRunner.view(again, R.id.recycler_order)).size() == 1, 5000);
        assertEquals("₹ 60", ((TextView) rows(AppRunner.view(again, R.id.recycler_order)).get(0).findViewById(R.id.order_amount)).getText().toString());
    }

    @Test
    public void anOrderNeedsAnAddressAndProductsTheShopStillSells() throws Exception {
        // Barfi is added before the shop is opened, so it appears in the menu; its id is kept so
        // it can be deleted later.
        String barfi = addProduct("Barfi", "150", "Sweets");
        MainActivity main = openShop("9876510105");
        Activity review = cart(main, "Sweets", "Barfi");
        // This customer is new and has no address yet, so placing the order is refused.
        AppRunner.view(review, R.id.place_order).performClick();
        assertEquals("Select Address", ShadowToast.getTextOfLatestToast());

        AppRunner.view(review, R.id.add_address).performClick();
        Intent request = AppRunner.startedForResult(review, AddressActivity.class, 5000);
        Activity address = AppRunner.start(request);
        AppRunner.waitFor(() -> AppRunner.view(address, R.id.save).getVisibility() == View.VISIBLE, 5000);
        // An empty form fails the general check.
        AppRunner.view(address, R.id.save).performClick();
        assertEquals("Enter all correct details of your address", ShadowToast.getTextOfLatestToast());
        // A 5-digit mobile passes the general check but fails the mobile check.
        fillAddress(address, "98765");
        AppRunner.view(address, R.id.save).performClick();
        assertEquals("Enter correct mobile number", ShadowToast.getTextOfLatestToast());
        fillAddress(address, "9876510105");
        pickFirstAddress(review, request, address);

        // Barfi is deleted on the backend after it is already in the cart, so placing the order
        // must fail.
        AppRunner.backend("POST", "/api/deleteProduct", "packagename: " + shop(), "product_id=" + barfi);
        AppRunner.view(review, R.id.pay_on_delivery).performClick();
        AppRunner.view(review, R.id.place_order).performClick();
        assertTrue(AppRunner.waitFor(() -> "Order cannot be placed".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Asks the backend directly, using the USER_ID that sign-in stored, and expects an empty
        // order list for this customer.
        assertTrue(AppRunner.backend("GET", "/business/get-order-list-customer", "userid: "
                + AppSharedPreference.getPreferences(review, "USER_ID") + "\npackagename: " + shop(), null).contains("\"data\":[]"));
    }

    /** Signs the customer in and opens the owner's mini-app from its link, signing in with Google as the device would. */
    private static MainActivity openShop(String mobile) throws Exception {
        String pkg = shop();
        // Cleared so that signIn starts signed out, whatever the previous test left behind.
        AppSharedPreference.setBooleanPreferences(RuntimeEnvironment.getApplication(), "IS_USER_LOGGED_IN", false);
        AppCompatActivity home = AppRunner.signIn(mobile, "Customer " + mobile);
        MainActivity main = AppRunner.openMiniApp(home, pkg, "c" + mobile + "@mail.example");
        // The home tiles arrive asynchronously; waits up to 10 s for the Products tile.
        assertTrue(AppRunner.waitFor(() -> tiles(main).contains("Products"), 10000));
        return main;
    }

    /** Opens the Products tile, picks the category and taps "+" once per product named, then opens the cart. */
    private static Activity cart(MainActivity main, String category, String... products) {
        tap(main, "Products");
        Activity flow = AppRunner.start(AppRunner.started(OrderFlowActivity.class));
        AppRunner.waitFor(() -> names(flow, R.id.recyclerpostscategory, R.id.category_name).contains(category), 5000);
        // Row positions match name positions because both are read from the same laid-out list.
        rows(AppRunner.view(flow, R.id.recyclerpostscategory)).get(names(flow, R.id.recyclerpostscategory, R.id.category_name).indexOf(category)).performClick();
        for (String product : products) {
            // A name given twice gets two taps, which raises that product's quantity.
            rows(AppRunner.view(flow, R.id.recyclerposts)).get(names(flow, R.id.recyclerposts, R.id.name).indexOf(product))
                    .findViewById(R.id.increment).performClick();
        }
        // The menu item with this id opens the cart review.
        shadowOf(flow).clickMenuItem(R.id.action_notifications);
        return AppRunner.start(AppRunner.started(ReviewOrderActivity.class));
    }

    /** Opens AddressActivity from the screen, adds the customer's address when there is none yet, and picks it. */
    private static void chooseAddress(Activity from, int button) {
        AppRunner.view(from, button).performClick();
        Intent request = AppRunner.startedForResult(from, AddressActivity.class, 5000);
        Activity address = AppRunner.start(request);
        // Once loading ends, a visible save button means the form is shown, so the form is filled
        // before picking.
        AppRunner.waitFor(() -> AppRunner.view(address, R.id.progress_bar).getVisibility() == View.GONE, 5000);
        if (AppRunner.view(address, R.id.save).getVisibility() == View.VISIBLE) {
            fillAddress(address, "9876510199");
        }
        pickFirstAddress(from, request, address);
    }

    private static void fillAddress(Activity address, String mobile) {
        // Ids are stored as strings so that one String[][] can hold pairs of id and value; they
        // are parsed back below.
        String[][] fields = {{"" + R.id.namedata, "Asha"}, {"" + R.id.mobileno, mobile}, {"" + R.id.street, "12 Lake View"},
                {"" + R.id.building_number, "Flat 4"}, {"" + R.id.landmark, "Near the temple"}, {"" + R.id.citydata, "Chennai"},
                {"" + R.id.statedata, "Tamil Nadu"}, {"" + R.id.pincode, "600001"}};
        for (String[] f : fields) ((TextView) AppRunner.view(address, Integer.parseInt(f[0]))).setText(f[1]);
    }

    /** Saves the filled form (when shown), then taps the first listed address and hands the answer back. */
    private static void pickFirstAddress(Activity from, Intent request, Activity address) {
        if (AppRunner.view(address, R.id.save).getVisibility() == View.VISIBLE) {
            AppRunner.view(address, R.id.save).performClick();
        }
        RecyclerView list = AppRunner.view(address, R.id.recyclerview);
        assertTrue(AppRunner.waitFor(() -> rows(list).size() > 0, 5000));
        View row = rows(list).get(0);
        // The row is tapped with a down event and an up event 50 ms apart, at 5 px inside its
        // top-left corner, sent to the list itself.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));
        // The tap must finish AddressActivity with its result set.
        assertTrue(address.isFinishing());
        // Passes AddressActivity's result code and data to the screen that asked for them.
        shadowOf(from).receiveResult(request, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    /** Places the order to be paid online and hands the card payment's answer back; returns its result code. */
    private static int pay(Activity review) {
        AppRunner.view(review, R.id.place_order).performClick();
        Intent request = AppRunner.startedForResult(review, RazorPayActivity.class, 5000);
        Activity razorpay = AppRunner.start(request);
        // In paid mode, RazorPayActivity finishes while it is starting.
        assertTrue(razorpay.isFinishing());
        shadowOf(review).receiveResult(request, shadowOf(razorpay).getResultCode(), shadowOf(razorpay).getResultIntent());
        return shadowOf(razorpay).getResultCode();
    }

    /** The customer's orders, as the mini-app opened again lists them under "My Orders". */
    private static List<View> orders() {
        MainActivity main = (MainActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // If no row shows within 5 s, the list returned is empty and the callers' get(0) fails.
        AppRunner.waitFor(() -> rows(AppRunner.view(main, R.id.recycler_order)).size() > 0, 5000);
        return rows(AppRunner.view(main, R.id.recycler_order));
    }

    /**
     * The owner's shop, made once per test JVM with the requests the owner's own screens send (sign-up with the
     * app's name, then the product form); returns its package name.
     */
    private static String shop() throws IOException {
        String login = AppRunner.backend("POST", "/bot/mobileLogin-v1", null, "mobile=" + OWNER);
        // Keeps only the package_name value; if the key is missing, replaceAll matches nothing and
        // the whole response comes back unchanged.
        String pkg = login.replaceAll(".*\"package_name\":\"([^\"]+)\".*", "$1");
        // Logs in on every call, so the package name always comes from the backend; only the setup
        // below runs once.
        if (ownerId != null) return pkg;
        String profile = AppRunner.backend("POST", "/api/loginSignUp", null, "mobile=" + OWNER + "&lop_name=Ravi+Sweets&about_lop=Sweets+of+Chennai");
        // Set before the products are added, so addProduct's own shop() call returns at the
        // ownerId check instead of recursing.
        ownerId = profile.replaceAll(".*\"profile_id\":([0-9]+).*", "$1");
        addProduct("Laddu", "120", "Sweets");
        addProduct("Jalebi", "80", "Sweets");
        addProduct("Samosa", "30", "Snacks");
        return pkg;
    }

    /** Adds a product as the owner's product form (AddItemFragment) does; returns its id. */
    private static String addProduct(String name, String price, String category) throws IOException {
        // Makes sure ownerId is set before it goes into the userid header.
        shop();
        String answer = AppRunner.backend("POST", "/business/add-product", "userid: " + ownerId, "product_name=" + name
                + "&product_price=" + price + "&product_description=Fresh+" + name + "&category_name=" + category);
        // Keeps only the numeric product_id; if the key is missing, the whole response is
        // returned.
        return answer.replaceAll(".*\"product_id\":([0-9]+).*", "$1");
    }


    private static String text(Activity a, int id) {
        return ((TextView) AppRunner.view(a, id)).getText().toString();
    }

    /** Lays the list out as a screen of 720 pixels would and returns its rows. */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        // A missing view or any other view type gives an empty list.
        if (!(list instanceof RecyclerView)) return rows;
        // Width exactly 720 px and height at most 4000 px; only rows laid out within that height
        // are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) rows.add(((RecyclerView) list).getChildAt(i));
        return rows;
    }

    private static List<String> names(Activity a, int list, int name) {
        List<String> names = new ArrayList<>();
        for (View row : rows(AppRunner.view(a, list))) names.add(((TextView) row.findViewById(name)).getText().toString());
        return names;
    }

    private static List<String> tiles(MainActivity main) {
        return names(main, R.id.recyclerviewhome, R.id.name);
    }

    private static void tap(MainActivity main, String tile) {
        rows(main.findViewById(R.id.recyclerviewhome)).get(tiles(main).indexOf(tile)).performClick();
        // The condition is never true, so this only lets the app run for 300 ms after the tap.
        AppRunner.waitFor(() -> false, 300);
    }
}
