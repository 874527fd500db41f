package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Routes.answer;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * Discover local businesses (every profile with an app name is a business, "a lop"), the new home lists,
 * offers and coupons. Tables kept here:
 * - "offers": offers a business publishes (RestClient.addOffers): id, package_name, title, description,
 *   image, link, category, coupon_code, amount (the wallet cash a redeemed code gives); MiniAppRoutes lists them.
 * - "redemptions": profile_id, coupon_code (each profile redeems a code once).
 * - "wallets" (PayRoutes' wallet records): balance, the coupons' cash; FeedRoutes keeps its shared-post coins in
 *   the same records, and the wallet holds both.
 * Read: "profiles", MakeAppRoutes' "businesses" (address, latitude, longitude; else the profile's
 * profile_latitude/profile_longitude), FeedRoutes' "subscriptions" (who follows which app) and "posts",
 * MakeAppRoutes' "events" (slug, package_name, artwork1).
 * Google Places nearbysearch and its photos are answered from the same businesses.
 */
class DiscoverRoutes {
    private static final int PAGE = 10;

    static void register() {
        // The businesses with a location, nearest first from the point.
        BackendServer.route("GET", "/business/business-list", r -> {
            List<JsonObject> list = located(point(r.field("latitude"), r.field("longitude")), r.header("userid"));
            JsonArray data = new JsonArray();
            for (JsonObject p : page(list, r.field("page"), PAGE)) data.add(businessData(p));
            return nearbyModel(data, list.size(), r.field("page"));
        });
        // Featured: the followed apps, most followed first.
        BackendServer.route("GET", "/api/lop-list-featured", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : businesses(r.header("userid"))) if (followers(id(p)) > 0) list.add(p);
            list.sort(Comparator.comparingInt((JsonObject p) -> -followers(id(p))));
            JsonArray data = new JsonArray();
            for (JsonObject p : page(list, r.field("page"), PAGE)) data.add(businessData(p));
            return nearbyModel(data, list.size(), r.field("page"));
        });
        // Latest: the newest apps first.
        BackendServer.route("GET", "/api/lop-list-latest", r -> {
            List<JsonObject> list = businesses(r.header("userid"));
            list.sort(Comparator.comparingInt((JsonObject p) -> -p.get("profile_id").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject p : page(list, r.field("page"), PAGE)) data.add(businessData(p));
            return nearbyModel(data, list.size(), r.field("page"));
        });
        // The apps with their latest post, by type: favourite (followed), near_by (nearest first), trending
        // (followed by anyone, most followed first), else home (latest activity first).
        BackendServer.route("GET", "/api/get-new-home-data", r -> {
            String me = r.header("userid");
            String type = r.field("type");
            List<JsonObject> list;
            if (type.equals("favourite")) {
                list = favourites(me);
            } else if (type.equals("near_by")) {
                list = located(point(r.field("latitude"), r.field("longitude")), me);
            } else {
                list = businesses(me);
                if (type.equals("trending")) {
                    list.removeIf(p -> followers(id(p)) == 0);
                    list.sort(Comparator.comparingInt((JsonObject p) -> -followers(id(p))));
                } else {
                    list.sort(Comparator.comparingInt((JsonObject p) -> -lastActivity(p)));
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : page(list, r.field("page"), PAGE)) {
                JsonObject h = new JsonObject();
                h.addProperty("lop_id", id(p));
                h.add("lop_name", p.get("profile_lop_name"));
                h.add("about_lop", p.get("profile_about_lop"));
                h.add("icon", p.get("profile_icon"));
                h.add("package_name", p.get("package_name"));
                JsonObject post = lastPost(p);
                h.addProperty("post_description", post == null ? "" : str(post, "post_description"));
                h.addProperty("post_type", post == null ? "" : str(post, "post_type"));
                data.add(h);
            }
            JsonObject o = ok();
            o.addProperty("has_next", pageNumber(r.field("page")) * PAGE < list.size());
            o.add("data", data);
            return o;
        });
        // Google Places: the businesses with a location, nearest first, 20 a page; the photo is the app's icon.
        BackendServer.route("GET", "/maps/api/place/nearbysearch/json", r -> {
            // Google's Nearby Search needs a key and a radius (or rankby=distance), keeps only
            // places inside that radius and honours type and keyword; this stub reads only
            // location, ignores every other parameter, and lists every business with a location,
            // nearest first. A missing or unparsable location gets INVALID_REQUEST from Google,
            // but here it gives the same list unsorted.
            String[] loc = r.field("location").split(",");
            List<JsonObject> list = located(point(loc[0], loc.length > 1 ? loc[1] : ""), "");
            // Google's next_page_token is an opaque string that only works after a short delay,
            // and the results stop at 60 over three pages. Here the token is just the next page
            // number as text. It works at once, and pages go on until the businesses run out.
            int page = pageNumber(r.field("pagetoken"));
            JsonArray results = new JsonArray();
            for (JsonObject p : page(list, String.valueOf(page), 20)) {
                JsonObject res = new JsonObject();
                res.add("name", p.get("profile_lop_name"));
                res.addProperty("vicinity", address(p));
                // Google's place_id is its own textual place identifier; here it is the business's
                // package_name, so it matches nothing in Google's other Places endpoints.
                res.add("place_id", p.get("package_name"));
                double[] c = coords(p);
                JsonObject location = new JsonObject();
                location.addProperty("lat", c[0]);
                location.addProperty("lng", c[1]);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                res.add("geometry", geometry);
                String icon = str(p, "profile_icon");
                if (!icon.isEmpty()) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("photo_reference", icon.substring(icon.lastIndexOf('/') + 1));
                    JsonArray photos = new JsonArray();
                    photos.add(photo);
                    res.add("photos", photos);
                }
                results.add(res);
            }
            JsonObject o = new JsonObject();
            // Google also answers with statuses such as INVALID_REQUEST, REQUEST_DENIED or
            // OVER_QUERY_LIMIT; this stub only ever gives OK or ZERO_RESULTS.
            o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            o.add("results", results);
            if (page * 20 < list.size()) o.addProperty("next_page_token", String.valueOf(page + 1));
            return o;
        });
        BackendServer.route("GET", "/maps/api/place/photo", r -> {
            byte[] data = Store.file(r.field("photoreference"));
            // Google's Place Photo needs a key and a maxwidth or maxheight, and scales the image
            // to fit. This stub ignores those parameters, returns the stored file's bytes
            // unscaled, and always labels them image/png, whatever their real format.
            return data == null ? Response.status(404, "no photo") : new Response(200, "image/png", data);
        });
        // Whether the user's own app has a location.
        BackendServer.route("GET", "/api/check-location", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            JsonObject o = new JsonObject();
            o.addProperty("success", p != null && coords(p) != null);
            return o;
        });

        // A business publishes an offer (the "userid" header is its bot user id, as RestClient.addOffers sends it).
        BackendServer.route("POST", "/api/addOffers", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            if (p == null || r.field("title").trim().isEmpty()) return answer(false, "Enter the offer title");
            if (!r.field("amount").trim().matches("\\d*")) return answer(false, "Enter the coupon's amount in rupees");
            JsonObject offer = new JsonObject();
            offer.add("package_name", p.get("package_name"));
            for (String k : new String[]{"title", "description", "link", "category", "coupon_code", "amount"}) {
                offer.addProperty(k, r.field(k).trim());
            }
            offer.addProperty("image", r.files.isEmpty() ? "" : Store.saveFile(r.files.values().iterator().next(), "png"));
            offer.addProperty("create_date", String.valueOf(System.currentTimeMillis()));
            Store.insert("offers", offer);
            return answer(true, "Offer added");
        });
        // The offers as banners: one with a coupon redeems it, another opens its link.
        BackendServer.route("GET", "/api/get-offers", r -> {
            JsonArray data = new JsonArray();
            int order = 0;
            for (JsonObject offer : Store.table("offers")) {
                JsonObject adv = new JsonObject();
                boolean coupon = !str(offer, "coupon_code").isEmpty();
                adv.addProperty("post_option", coupon ? "redeem_coupon" : "url");
                adv.addProperty("post_action", coupon ? str(offer, "coupon_code") : str(offer, "link"));
                adv.add("create_date", offer.get("create_date"));
                adv.addProperty("post_image", str(offer, "image").isEmpty() ? icon(offer) : str(offer, "image"));
                adv.addProperty("post_order", ++order);
                data.add(adv);
            }
            // The public events that event apps made are advertised too; their banner opens the events list.
            for (JsonObject event : Store.table("events")) {
                JsonObject adv = new JsonObject();
                adv.addProperty("post_option", "event");
                adv.add("post_action", event.get("slug"));
                adv.addProperty("post_image", str(event, "artwork1").isEmpty() ? icon(event) : str(event, "artwork1"));
                adv.addProperty("post_order", ++order);
                data.add(adv);
            }
            return ok(data);
        });
        // vCommission's coupon feed, answered with the offers that carry a coupon code.
        BackendServer.route("GET", "/api/coupons.php", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject offer : Store.table("offers")) {
                if (str(offer, "coupon_code").isEmpty()) continue;
                JsonObject store = Store.find("profiles", "package_name", str(offer, "package_name"));
                JsonObject c = new JsonObject();
                c.add("store_name", store == null ? offer.get("package_name") : store.get("profile_lop_name"));
                c.addProperty("store_image", str(offer, "image").isEmpty() ? icon(offer) : str(offer, "image"));
                c.add("store_link", offer.get("link"));
                c.add("category", offer.get("category"));
                c.add("coupon_title", offer.get("title"));
                c.add("coupon_code", offer.get("coupon_code"));
                list.add(c);
            }
            return list;
        });
        // A coupon is an offer's code; each user redeems it once, never the business's own.
        BackendServer.route("POST", "/api/checkCoupon", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            String refusal = refusal(p, r.field("coupon_code").trim());
            return refusal == null ? answer(true, "Coupon is valid") : answer(false, refusal);
        });
        BackendServer.route("POST", "/api/applyCouponCode", r -> redeem(Store.find("profiles", "profile_id", r.header("userid")),
                r.field("coupon_code").trim()));
    }

    /** Credits the coupon's amount to the profile's wallet, once. */
    private static synchronized JsonObject redeem(JsonObject p, String code) {
        String refusal = refusal(p, code);
        if (refusal != null) return answer(false, refusal);
        JsonObject offer = Store.find("offers", "coupon_code", code);
        JsonObject redemption = new JsonObject();
        redemption.add("profile_id", p.get("profile_id"));
        redemption.addProperty("coupon_code", code);
        Store.insert("redemptions", redemption);
        JsonObject wallet = PayRoutes.wallet(id(p));
        long amount = str(offer, "amount").isEmpty() ? 0 : Long.parseLong(str(offer, "amount"));
        wallet.addProperty("balance", wallet.get("balance").getAsLong() + amount);
        JsonObject o = answer(true, "Coupon redeemed: " + amount + " added to your wallet");
        o.addProperty("wallet_balance", PayRoutes.cash(wallet));
        return o;
    }

    /** Why the profile can't redeem the code, or null when it can. */
    private static String refusal(JsonObject profile, String code) {
        if (profile == null) return "Sign in to redeem a coupon";
        JsonObject offer = code.isEmpty() ? null : Store.find("offers", "coupon_code", code);
        if (offer == null) return "Invalid coupon code";
        if (str(offer, "package_name").equals(str(profile, "package_name"))) return "You cannot redeem your own coupon";
        for (JsonObject red : Store.where("redemptions", "profile_id", id(profile))) {
            if (str(red, "coupon_code").equals(code)) return "Coupon already redeemed";
        }
        return null;
    }

    /** Every app other than the caller's: profiles that have an app name. */
    private static List<JsonObject> businesses(String me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Store.table("profiles")) {
            if (!str(p, "profile_lop_name").isEmpty() && !id(p).equals(me)) list.add(p);
        }
        return list;
    }

    /** The apps with a location, nearest first from the point (when one is given). */
    private static List<JsonObject> located(double[] at, String me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : businesses(me)) if (coords(p) != null) list.add(p);
        if (at != null) list.sort(Comparator.comparingDouble((JsonObject p) -> distance(at, p)));
        return list;
    }

    /** The apps the profile follows (FeedRoutes' "subscriptions"), latest first. */
    private static List<JsonObject> favourites(String me) {
        List<JsonObject> list = new ArrayList<>();
        List<String> followed = FeedRoutes.followed(me);
        for (int i = followed.size() - 1; i >= 0; i--) {
            JsonObject p = Store.find("profiles", "profile_id", followed.get(i));
            if (p != null && !list.contains(p)) list.add(p);
        }
        return list;
    }

    private static int followers(String lopId) {
        return Store.where("subscriptions", "lop_id", lopId).size();
    }

    /** The app's latest post (FeedRoutes' "posts"), or null. */
    private static JsonObject lastPost(JsonObject p) {
        List<JsonObject> posts = FeedRoutes.newestFirst("lop_id", id(p));
        return posts.isEmpty() ? null : posts.get(0);
    }

    /** Where the business is: its business details (MakeAppRoutes' "businesses"), else its profile; null when unknown. */
    private static double[] coords(JsonObject p) {
        JsonObject b = Store.find("businesses", "package_name", str(p, "package_name"));
        double[] c = b == null ? null : point(str(b, "latitude"), str(b, "longitude"));
        return c != null ? c : point(str(p, "profile_latitude"), str(p, "profile_longitude"));
    }

    private static String address(JsonObject p) {
        JsonObject b = Store.find("businesses", "package_name", str(p, "package_name"));
        if (b != null && !str(b, "address").isEmpty()) return str(b, "address");
        return str(p, "profile_address").isEmpty() ? str(p, "profile_city") : str(p, "profile_address");
    }

    /** When the app last did something: its sign-up or its latest post (Store ids grow with time). */
    private static int lastActivity(JsonObject p) {
        JsonObject post = lastPost(p);
        return post == null ? p.get("profile_id").getAsInt() : Math.max(p.get("profile_id").getAsInt(), post.get("id").getAsInt());
    }

    private static JsonObject businessData(JsonObject p) {
        JsonObject b = new JsonObject();
        b.addProperty("lop_id", id(p));
        b.add("lop_name", p.get("profile_lop_name"));
        b.add("about_lop", p.get("profile_about_lop"));
        b.add("about", p.get("profile_about_lop"));
        b.addProperty("address", address(p));
        b.add("icon", p.get("profile_icon"));
        b.add("package_name", p.get("package_name"));
        b.addProperty("placeid", "");
        b.add("profile_id", p.get("profile_id"));
        double[] c = coords(p);
        b.addProperty("latitude", c == null ? "" : String.valueOf(c[0]));
        b.addProperty("longitude", c == null ? "" : String.valueOf(c[1]));
        return b;
    }

    private static JsonObject nearbyModel(JsonArray data, int total, String pageField) {
        int page = pageNumber(pageField);
        int pages = (total + PAGE - 1) / PAGE;
        JsonObject o = ok(data);
        o.addProperty("has_next", page < pages);
        o.addProperty("has_previous", page > 1);
        o.addProperty("next_page_number", page < pages ? String.valueOf(page + 1) : "");
        o.addProperty("previous_page_number", page > 1 ? String.valueOf(page - 1) : "");
        o.addProperty("total_count", total);
        o.addProperty("page_count", pages);
        return o;
    }

    private static <T> List<T> page(List<T> list, String pageField, int size) {
        int from = (pageNumber(pageField) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int pageNumber(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static double[] point(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double[] at, JsonObject p) {
        double[] c = coords(p);
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(c[0]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(c[1] - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String icon(JsonObject offer) {
        JsonObject store = Store.find("profiles", "package_name", str(offer, "package_name"));
        return store == null ? "" : str(store, "profile_icon");
    }

    private static String id(JsonObject p) {
        return p.get("profile_id").getAsString();
    }
}
