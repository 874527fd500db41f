/*
 * Keeps the VAS purchases, the wallet, card payments, payout accounts, post approval and order
 * statuses in the local store, crediting a card payment from the amount and payment id the client
 * sends.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Routes.answer;
import static backend.Routes.failEmpty;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * Running and paying for your app: the value-added services (VAS) and their purchase, the wallet,
 * card payments, the payout account, the app's users, post moderation, merchant orders and the
 * user's notifications.
 * Tables kept here: "vas_purchases" (profile_id, package_name, vas_id, receiving_name, text, amount,
 * date: each paid service bought for an app), "payments" (payment_id, profile_id, amount, date: card
 * payments captured into the wallet), "payout_accounts" (profile_id: account_name, account_number,
 * org_type, ifsc, beneficiary_name, business_name, document, is_active).
 * Shared: "wallets" (profile_id: balance in rupees, with DiscoverRoutes' coupon cash, and coins, the
 * rupees FeedRoutes' shares earn; the wallet holds balance + coins and spends balance first),
 * "apps" (app_live, payment_status, ads_removed, apk_package_name), "posts" (is_approved,
 * approved_date), "orders" (order_status, status_date), "admin_lops" (an admin moderates the posts
 * of the apps it made for phone numbers), "subscriptions" (an app's users are its followers),
 * "redemptions" and "offers" (coupon credits of the wallet history), and "profiles".
 * Every service costs its price plus 18% GST (CGST and SGST at 9% each), rounded to the rupee.
 */
class PayRoutes {
    static final int PAGE_SIZE = 10;
    /** The price of making the app live (get-app-amount); the APK costs the same. */
    static final int APP_AMOUNT = 500;
    static final int REMOVE_ADS_AMOUNT = 300;
    /**
     * The paid services of the VAS catalogue (OwnAppRoutes serves the catalogue and applies the free ones): id, title,
     * receiving_name, receive (what the buyer sends), price, description. 59 is the id the app gives its own "View App".
     */
    private static final Object[][] CATALOGUE = {
            {58, "Go Live", "getapk", "text", APP_AMOUNT, "Get your app's APK with your own package name"},
            {59, "View App", "app", "app", APP_AMOUNT, "Make your app live so that users can see your added features"},
            {60, "Remove Ads", "Remove Ads From App", "", REMOVE_ADS_AMOUNT, "Show no ads in your app"},
    };
    /** The statuses a merchant sets, by the names its status list shows and by the keys orders keep. */
    private static final String[][] ORDER_STATUSES = {{"Pending", "order_pending"}, {"Confirmed", "confirm_order"},
            {"Packed", "packed"}, {"Ready for pick up", "ready_for_pickup"}, {"Delivered", "delivered"}};

    static void register() {
        BackendServer.route("GET", "/business-payment/get-app-amount", r -> answer(true, String.valueOf(APP_AMOUNT)));
        BackendServer.route("GET", "/business-payment/get-remove-ads-amount", r -> answer(true, String.valueOf(REMOVE_ADS_AMOUNT)));

        // A card payment the checkout took (RazorPayActivity reports those it answered paid), captured into the payer's
        // wallet once per payment id; there is no gateway here to check the payment id with.
        BackendServer.route("POST", "/bot/capturePayment", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            long amount = Math.round(number(r.field("amount")));
            String id = r.field("razorpay_payment_id").trim();
            synchronized (PayRoutes.class) {
                if (p == null || amount <= 0 || id.isEmpty()) return answer(false, "unknown user, amount or payment");
                if (Store.find("payments", "payment_id", id) != null) return answer(false, "payment " + id + " is already captured");
                JsonObject payment = new JsonObject();
                payment.addProperty("payment_id", id);
                payment.add("profile_id", p.get("profile_id"));
                payment.addProperty("amount", amount);
                payment.addProperty("date", now());
                Store.insert("payments", payment);
                JsonObject wallet = wallet(str(p, "profile_id"));
                wallet.addProperty("balance", wallet.get("balance").getAsLong() + amount);
                return answer(true, String.valueOf(cash(wallet)));
            }
        });
        // The app wallet and the platform wallet are one here: both syncs answer the balance.
        BackendServer.route("POST", "/business-payment/update-app-wallet-from-io", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            return p == null ? answer(false, "unknown user") : answer(true, String.valueOf(cash(wallet(str(p, "profile_id")))));
        });
        BackendServer.route("POST", "/business-payment/update-io-wallet-from-app", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("APPLOPID"));
            return p == null ? answer(false, "unknown user") : answer(true, String.valueOf(cash(wallet(str(p, "profile_id")))));
        });
        BackendServer.route("GET", "/api/get-wallet", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null) return failEmpty("unknown user");
            JsonObject coins = new JsonObject();
            coins.addProperty("coins", cash(wallet(str(p, "profile_id"))));
            JsonArray data = new JsonArray();
            data.add(coins);
            return ok(data);
        });
        // What came into the wallet, newest first: card payments and redeemed coupons.
        BackendServer.route("GET", "/api/get-users-wallet", r -> {
            String me = r.header("userid");
            List<JsonObject> credits = new ArrayList<>();
            for (JsonObject pay : Store.where("payments", "profile_id", me)) credits.add(credit(str(pay, "amount"), "Cash added"));
            for (JsonObject red : Store.where("redemptions", "profile_id", me)) {
                JsonObject offer = Store.find("offers", "coupon_code", str(red, "coupon_code"));
                String amount = offer == null || str(offer, "amount").isEmpty() ? "0" : str(offer, "amount");
                credits.add(credit(amount, "Coupon " + str(red, "coupon_code") + " redeemed"));
            }
            credits.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject c : credits) {
                c.remove("id");
                data.add(c);
            }
            return ok(data);
        });
        // The payout bank account of the user's business.
        BackendServer.route("POST", "/business-payment/add-razerpay-profile", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null) return answer(false, "unknown user");
            String[][] keys = {{"ac_n", "account_name"}, {"b_ac", "account_number"}, {"org_type", "org_type"}, {"b_if", "ifsc"},
                    {"bene_n", "beneficiary_name"}, {"f_b_n", "business_name"}};
            for (String[] k : keys) if (r.field(k[0]).trim().isEmpty()) return answer(false, k[1] + " is required");
            if (!r.field("b_ac").trim().matches("[0-9]{9,18}")) return answer(false, "invalid account number");
            if (!r.field("b_if").trim().toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return answer(false, "invalid IFSC code");
            JsonObject account = Store.find("payout_accounts", "profile_id", str(p, "profile_id"));
            if (account == null) {
                account = new JsonObject();
                account.add("profile_id", p.get("profile_id"));
                Store.insert("payout_accounts", account);
            }
            for (String[] k : keys) account.addProperty(k[1], r.field(k[0]).trim());
            account.addProperty("ifsc", r.field("b_if").trim().toUpperCase());
            account.addProperty("is_active", r.field("is_active").equals("1"));
            if (!r.files.isEmpty()) account.addProperty("document", Store.saveFile(r.files.values().iterator().next(), "jpg"));
            p.addProperty("is_account", true);
            JsonObject o = answer(true, "Account details saved");
            o.add("data", p);
            return o;
        });

        // The users of an app: the profiles that follow it.
        BackendServer.route("GET", "/api/get-app-user", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject u : followers(r.header("USERID"))) {
                JsonObject o = new JsonObject();
                o.addProperty("lop_id", str(u, "profile_id"));
                o.addProperty("lop_name", str(u, "profile_lop_name"));
                o.addProperty("about_lop", str(u, "profile_about_lop"));
                o.addProperty("icon", str(u, "profile_icon"));
                o.addProperty("package_name", str(u, "package_name"));
                data.add(o);
            }
            return ok(data);
        });
        BackendServer.route("GET", "/api/myMobileUsers", r -> {
            JsonObject owner = Store.find("profiles", "bot_user_id", r.header("userid"));
            JsonArray data = new JsonArray();
            for (JsonObject u : owner == null ? new ArrayList<JsonObject>() : followers(str(owner, "profile_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(u, "profile_lop_name"));
                o.addProperty("mobile", str(u, "profile_mobile"));
                data.add(o);
            }
            return ok(data);
        });

        // The posts of the apps the moderator made for phone numbers, newest first.
        BackendServer.route("GET", "/api/get-all-post-mordrator", r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject link : Store.where("admin_lops", "admin_profile_id", r.header("userid"))) {
                posts.addAll(Store.where("posts", "lop_id", str(link, "profile_id")));
            }
            posts.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
            int page = Math.max(1, (int) number(r.field("page")));
            int from = Math.min(posts.size(), (page - 1) * PAGE_SIZE);
            JsonArray data = new JsonArray();
            for (JsonObject post : posts.subList(from, Math.min(posts.size(), from + PAGE_SIZE))) {
                data.add(FeedRoutes.forViewer(post, r.header("userid")));
            }
            JsonObject o = ok(data);
            o.addProperty("has_next", from + PAGE_SIZE < posts.size());
            return o;
        });
        BackendServer.route("POST", "/api/post-approve", r -> {
            JsonObject post = Store.find("posts", "post_id", r.field("post_id"));
            if (post == null) return answer(false, "no post " + r.field("post_id"));
            if (!moderates(r.header("USERID"), str(post, "lop_id"))) return answer(false, "not a moderator of this app");
            if (!r.field("is_approved").equals("true") && !r.field("is_approved").equals("false")) return answer(false, "is_approved must be true or false");
            boolean approved = r.field("is_approved").equals("true");
            post.addProperty("is_approved", approved);
            if (approved) post.addProperty("approved_date", now());
            return answer(true, approved ? "Post approved" : "Post disapproved");
        });

        // The orders placed with the owner's shop (ShopRoutes' "orders", by the owner's package), newest first.
        BackendServer.route("GET", "/business/get-order-list-business", r -> {
            JsonObject owner = Store.find("profiles", "profile_id", r.header("userid"));
            if (owner == null) return failEmpty("unknown user");
            List<JsonObject> orders = Store.where("orders", "package_name", str(owner, "package_name"));
            JsonArray data = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) data.add(orders.get(i));
            return ok(data);
        });
        BackendServer.route("POST", "/business/change-order-status", r -> {
            JsonObject owner = Store.find("profiles", "profile_id", r.header("userid"));
            JsonObject order = Store.find("orders", "id", r.field("order_id"));
            if (owner == null || order == null || !str(order, "package_name").equals(str(owner, "package_name"))) {
                return answer(false, "not an order of your shop");
            }
            String status = null;
            for (String[] s : ORDER_STATUSES) {
                if (s[0].equalsIgnoreCase(r.field("order_status")) || s[1].equals(r.field("order_status"))) status = s[1];
            }
            if (status == null) return answer(false, "unknown status " + r.field("order_status"));
            order.addProperty("order_status", status);
            order.addProperty("status_date", now());
            return answer(true, "Order status changed");
        });

        // The user's notifications, newest first: the posts of the apps the user follows, the
        // user's posts a moderator approved, and the status changes of the user's orders.
        BackendServer.route("GET", "/api/get-user-notification", r -> {
            String me = r.header("userid");
            if (Store.find("profiles", "profile_id", me) == null) return failEmpty("unknown user");
            List<JsonObject> out = new ArrayList<>();
            for (String lop : FeedRoutes.followed(me)) {
                for (JsonObject post : Store.where("posts", "lop_id", lop)) {
                    if (!approved(post)) continue;
                    JsonObject author = Store.find("profiles", "profile_id", lop);
                    String image = !str(post, "image").isEmpty() ? str(post, "image") : str(post, "video_thumbnail");
                    out.add(notification(str(post, "created_date"), str(author, "profile_lop_name"), str(post, "post_description"), image, str(post, "post_id")));
                }
            }
            for (JsonObject post : Store.where("posts", "lop_id", me)) {
                if (post.has("approved_date") && approved(post)) {
                    out.add(notification(str(post, "approved_date"), "Your post is approved", str(post, "post_description"), "", str(post, "post_id")));
                }
            }
            for (JsonObject order : Store.where("orders", "profile_id", me)) {
                if (!order.has("status_date")) continue;
                JsonObject shop = Store.find("profiles", "package_name", str(order, "package_name"));
                String status = str(order, "order_status");
                for (String[] s : ORDER_STATUSES) if (s[1].equals(status)) status = s[0];
                out.add(notification(str(order, "status_date"), "Order " + str(order, "id") + " from " + str(shop, "profile_lop_name"),
                        "Your order is " + status, "", ""));
            }
            out.sort((a, b) -> str(b, "create_date").compareTo(str(a, "create_date")));
            JsonArray data = new JsonArray();
            for (JsonObject n : out) data.add(n);
            return ok(data);
        });
    }

    /** The paid services, as getVas lists them for the profile (status paid once bought). */
    static void addPaidServices(JsonObject p, JsonArray data) {
        for (Object[] v : CATALOGUE) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) v[0]);
            o.addProperty("title", (String) v[1]);
            o.addProperty("receiving_name", (String) v[2]);
            o.addProperty("receive", (String) v[3]);
            o.addProperty("price", String.valueOf(v[4]));
            o.addProperty("description", (String) v[5]);
            o.addProperty("icon", "");
            o.addProperty("status", bought(p, (Integer) v[0]) ? "paid" : "notpaid");
            o.addProperty("message", "");
            o.addProperty("is_active", true);
            data.add(o);
        }
    }

    /**
     * applyVas of a paid service (OwnAppRoutes' applyVas hands over the ids it does not know): its price with GST is
     * taken from the wallet, once; a wallet that holds less is refused.
     */
    static synchronized JsonObject applyPaid(JsonObject p, String vasId, String text) {
        Object[] vas = vas(vasId);
        JsonObject o = new JsonObject();
        if (vas == null) {
            o.addProperty("success", false);
            o.addProperty("error", "no service " + vasId);
            o.addProperty("message", "no service " + vasId);
            return o;
        }
        JsonObject wallet = wallet(str(p, "profile_id"));
        long total = withTax((Integer) vas[4]);
        boolean bought = bought(p, (Integer) vas[0]);
        o.addProperty("receiving_name", (String) vas[2]);
        if (!bought && total > cash(wallet)) {
            o.addProperty("success", false);
            o.addProperty("error", "You dont have enough balance");
            o.addProperty("message", "You dont have enough balance");
            o.addProperty("wallet_balance", String.valueOf(cash(wallet)));
            return o;
        }
        if (!bought) {
            spend(wallet, total);
            apply(p, vas, text.trim(), total);
        }
        o.addProperty("success", true);
        o.addProperty("message", bought ? vas[1] + " was already bought" : vas[1] + " bought");
        o.addProperty("wallet_balance", String.valueOf(cash(wallet)));
        return o;
    }

    /** Whether a post shows to others: posts wait for their app's moderator only when the app was made by an admin. */
    static boolean approved(JsonObject post) {
        return !post.has("is_approved") || post.get("is_approved").getAsBoolean();
    }

    private static boolean moderates(String moderatorId, String lopId) {
        for (JsonObject link : Store.where("admin_lops", "admin_profile_id", moderatorId)) {
            if (str(link, "profile_id").equals(lopId)) return true;
        }
        return false;
    }

    private static List<JsonObject> followers(String profileId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.where("subscriptions", "lop_id", profileId)) {
            JsonObject u = Store.find("profiles", "profile_id", str(s, "profile_id"));
            if (u != null) out.add(u);
        }
        return out;
    }

    private static Object[] vas(String id) {
        for (Object[] v : CATALOGUE) if (String.valueOf(v[0]).equals(id.trim())) return v;
        return null;
    }

    private static boolean bought(JsonObject p, int vasId) {
        for (JsonObject a : Store.where("vas_purchases", "profile_id", str(p, "profile_id"))) {
            if (a.get("vas_id").getAsInt() == vasId) return true;
        }
        return false;
    }

    private static void apply(JsonObject p, Object[] vas, String text, long amount) {
        JsonObject a = new JsonObject();
        a.add("profile_id", p.get("profile_id"));
        a.add("package_name", p.get("package_name"));
        a.addProperty("vas_id", (Integer) vas[0]);
        a.addProperty("receiving_name", (String) vas[2]);
        a.addProperty("text", text);
        a.addProperty("amount", amount);
        a.addProperty("date", now());
        Store.insert("vas_purchases", a);
        JsonObject app = MakeAppRoutes.appOf(p);
        if (vas[2].equals("app")) {
            app.addProperty("app_live", true);
            app.addProperty("payment_status", "paid");
        } else if (vas[2].equals("getapk")) {
            app.addProperty("payment_status", "paid");
            app.addProperty("apk_package_name", text);
        } else if (vas[2].equals("Remove Ads From App")) {
            app.addProperty("ads_removed", true);
        }
    }

    static long withTax(int price) {
        return Math.round(price * 1.18);
    }

    /** The profile's wallet record (shared with DiscoverRoutes and FeedRoutes), made empty on first use. */
    static synchronized JsonObject wallet(String profileId) {
        JsonObject w = Store.find("wallets", "profile_id", profileId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("profile_id", profileId);
            Store.insert("wallets", w);
        }
        if (!w.has("balance")) w.addProperty("balance", 0);
        if (!w.has("coins")) w.addProperty("coins", 0);
        return w;
    }

    static long cash(JsonObject wallet) {
        return wallet.get("balance").getAsLong() + wallet.get("coins").getAsLong();
    }

    private static void spend(JsonObject wallet, long amount) {
        long balance = wallet.get("balance").getAsLong() - amount;
        if (balance < 0) {
            wallet.addProperty("coins", wallet.get("coins").getAsLong() + balance);
            balance = 0;
        }
        wallet.addProperty("balance", balance);
    }

    private static JsonObject credit(String amount, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.newId());
        o.addProperty("amount", amount);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject notification(String date, String title, String description, String image, String postId) {
        JsonObject n = new JsonObject();
        n.addProperty("create_date", date);
        n.addProperty("notification_title", title);
        n.addProperty("notification_description", description);
        n.addProperty("notification_images", image);
        n.addProperty("is_in_post", String.valueOf(!postId.isEmpty()));
        n.addProperty("notification_post", postId);
        return n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
