package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Routes.answer;
import static backend.Routes.fail;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * Making an app: the app record, its business details, events made by the wizard, app ids (slugs),
 * the apps an admin made for phone numbers, and APK requests.
 * Tables: "apps" (one per profile: profile_id, package_name, app_id, app_name, about, email, business_address,
 * category_id, category_data_entered, app_status, payment_status, app_live, icon, banner),
 * "businesses" (keyed by package_name: address, email, city, state, latitude, longitude, business_category_id,
 * serve_in_km, image), "events" (keyed by slug; package_name, profile, name, rsvp_details, ...),
 * "admin_lops" (admin_profile_id, profile_id, mobile), "apk_requests" (keyed by package_name).
 * Reads "profiles" (LoginRoutes). Uploaded images also go to
 * "app_images" (package_name, kind: banner, splash or icon, image), which OwnAppRoutes lists.
 */
class MakeAppRoutes {
    /** The kinds of app the make-app wizard offers (the names its category screen knows). */
    private static final String[] LOP_CATEGORIES = {"Personal", "Business", "Events", "News", "Political", "Informative", "Others"};
    private static final int PAGE_SIZE = 10;

    static void register() {
        BackendServer.route("GET", "/api/get-lop-category", r -> {
            JsonArray data = new JsonArray();
            for (String name : LOP_CATEGORIES) {
                JsonObject c = new JsonObject();
                c.addProperty("name", name);
                data.add(c);
            }
            return ok(data);
        });
        // Registers the user's app (CreateAppFragment; the user is the bot user id in "userid").
        BackendServer.route("POST", "/bot/profile-v1", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            String name = r.field("name").trim();
            for (JsonObject other : Store.table("apps")) {
                if (!name.isEmpty() && name.equalsIgnoreCase(str(other, "app_name")) && !other.get("profile_id").equals(p.get("profile_id"))) {
                    return fail("app name " + name + " is taken");
                }
            }
            JsonObject app = appOf(p);
            if (!name.isEmpty()) app.addProperty("app_name", name);
            for (String k : new String[]{"email", "business_address", "category_id"}) {
                if (r.fields.containsKey(k)) app.addProperty(k, r.field(k));
            }
            if (r.fields.containsKey("about_us")) app.addProperty("about", r.field("about_us"));
            JsonObject o = ok();
            o.add("app_name", app.get("app_name"));
            o.add("package_name", app.get("package_name"));
            return o;
        });
        BackendServer.route("POST", "/business/add-business", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null || !r.header("packagename").equals(str(p, "package_name"))) return fail("not your app");
            if (r.field("address").trim().isEmpty()) return fail("address is required");
            JsonObject b = Store.find("businesses", "package_name", r.header("packagename"));
            if (b == null) {
                b = new JsonObject();
                b.addProperty("package_name", r.header("packagename"));
                b.add("profile_id", p.get("profile_id"));
                Store.insert("businesses", b);
            }
            for (String k : new String[]{"address", "email", "city", "state", "latitude", "longitude", "business_category_id", "serve_in_km"}) {
                b.addProperty(k, r.field(k));
            }
            if (!r.files.isEmpty()) b.addProperty("image", Store.saveFile(r.files.values().iterator().next(), "jpg"));
            JsonObject app = appOf(p);
            app.addProperty("category_id", r.field("business_category_id"));
            app.addProperty("business_address", r.field("address"));
            app.addProperty("category_data_entered", true);
            if ("Business".equalsIgnoreCase(r.field("business_category_id"))) p.addProperty("is_business", true);
            JsonObject o = ok();
            o.addProperty("message", "Business details saved");
            return o;
        });
        BackendServer.route("POST", "/api/upload-lop-image-gallery", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("USERID"));
            if (p == null || r.files.isEmpty()) return Response.status(400, "no user or no image");
            JsonObject app = appOf(p);
            JsonObject data = new JsonObject();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String url = Store.saveFile(f.getValue(), "jpg");
                String kind = f.getKey().equals("banner") || f.getKey().equals("splash") ? f.getKey() : "icon";
                app.addProperty(kind, url);
                if (kind.equals("icon")) p.addProperty("profile_icon", url);
                data.addProperty(kind, url);
                // Every banner and splash image the owner uploads stays selectable (OwnAppRoutes' appBanner, appSplash).
                JsonObject image = new JsonObject();
                image.add("package_name", p.get("package_name"));
                image.addProperty("kind", kind);
                image.addProperty("image", url);
                Store.insert("app_images", image);
            }
            return ok(data);
        });
        BackendServer.route("POST", "/event/api/v1/event/check-slug", r -> {
            String slug = r.field("slug").trim();
            boolean free = !slug.isEmpty() && Store.find("events", "slug", slug) == null;
            return answer(free, free ? "available" : "event id " + slug + " is taken");
        });
        BackendServer.route("POST", "/event/api/v1/event/add", r -> {
            String auth = r.header("Authorization");
            JsonObject p = Store.find("profiles", "token", auth.startsWith("Token ") ? auth.substring(6) : auth);
            String slug = r.field("slug").isEmpty() ? r.field("url").trim() : r.field("slug").trim();
            if (p == null) return Response.status(401, "unknown token");
            if (r.field("name").trim().isEmpty() || slug.isEmpty() || Store.find("events", "slug", slug) != null) {
                return Response.status(400, "name and a free event id are required");
            }
            JsonObject e = new JsonObject();
            for (Map.Entry<String, String> f : r.fields.entrySet()) {
                if (!f.getKey().equals("rsvp_details_tmp")) e.addProperty(f.getKey(), f.getValue());
            }
            e.addProperty("slug", slug);
            e.add("rsvp_details", r.field("rsvp_details_tmp").isEmpty() ? new JsonArray() : new JsonParser().parse(r.field("rsvp_details_tmp")));
            if (!r.files.isEmpty()) e.addProperty("artwork1", Store.saveFile(r.files.values().iterator().next(), "jpg"));
            e.add("profile", p.get("profile_id"));
            e.add("package_name", p.get("package_name"));
            Store.insert("events", e);
            // The host's app is an event app from now on (as add-business marks a Business app).
            p.addProperty("is_event", true);
            return ok(e);
        });
        BackendServer.route("GET", "/api/checkSlug", r -> {
            String slug = r.field("slug");
            boolean free = slugFree(slug, null);
            return answer(free, free ? "available" : "app id " + slug + " is taken");
        });
        // The app id claim (UpdateMeldadexAppIdFragment) reaches loginSignUp under the api/ base of its client.
        BackendServer.route("POST", "/api/api/loginSignUp", r -> {
            JsonObject p = Store.find("profiles", "profile_mobile", r.field("mobile"));
            String slug = r.field("slug").trim();
            if (p == null || !slugFree(slug, p)) return fail("app id " + slug + " is not available");
            p.addProperty("profile_slug", slug);
            JsonObject o = ok(p);
            o.add("key", p.get("token"));
            return o;
        });
        // An admin makes an app for a new phone number: the number is allotted here, CreateAppActivity then signs it up.
        // The admin moderates the app: its posts wait for the admin's approval (PayRoutes).
        BackendServer.route("GET", "/api/add-admin-lop", r -> {
            JsonObject admin = Store.find("profiles", "profile_id", r.header("userid"));
            if (admin == null) return fail("unknown user");
            String mobile;
            do {
                mobile = String.format("7%09d", Store.newId());
            } while (Store.find("profiles", "profile_mobile", mobile) != null);
            JsonObject lop = LoginRoutes.profileFor(mobile);
            JsonObject link = new JsonObject();
            link.add("admin_profile_id", admin.get("profile_id"));
            link.add("profile_id", lop.get("profile_id"));
            link.addProperty("mobile", mobile);
            Store.insert("admin_lops", link);
            admin.addProperty("is_moderator", true);
            lop.addProperty("is_post_approval_admin", true);
            JsonObject o = ok();
            o.addProperty("mobile", mobile);
            return o;
        });
        BackendServer.route("GET", "/api/admin-lop-list", r -> page(appsOf(r.header("userid"), ""), r.field("page")));
        BackendServer.route("GET", "/api/app-search", r -> page(appsOf(r.header("userid"), r.field("search_text")), r.field("page")));
        BackendServer.route("POST", "/bot/assign_apk-v1", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            JsonObject app = p == null ? null : Store.find("apps", "profile_id", str(p, "profile_id"));
            if (app == null) return fail("Make your app first, then ask for its APK");
            JsonObject req = Store.find("apk_requests", "package_name", str(app, "package_name"));
            if (req == null) {
                req = new JsonObject();
                req.add("package_name", app.get("package_name"));
                req.add("profile_id", app.get("profile_id"));
                req.addProperty("requested", System.currentTimeMillis());
                Store.insert("apk_requests", req);
                app.addProperty("app_status", "apk requested");
            }
            JsonObject o = ok();
            o.addProperty("message", "The APK of " + str(app, "app_name") + " is being built; it will be ready within 3 days");
            return o;
        });
    }

    /** The app of a profile, made on first use with the profile's name and package. */
    static synchronized JsonObject appOf(JsonObject p) {
        JsonObject app = Store.find("apps", "profile_id", str(p, "profile_id"));
        if (app != null) return app;
        app = new JsonObject();
        app.add("profile_id", p.get("profile_id"));
        app.add("package_name", p.get("package_name"));
        app.addProperty("app_id", String.valueOf(Store.newId()));
        app.add("app_name", p.get("profile_lop_name"));
        app.add("about", p.get("profile_about_lop"));
        app.addProperty("app_status", "created");
        app.addProperty("payment_status", "notpaid");
        app.addProperty("app_live", false);
        return Store.insert("apps", app);
    }

    private static boolean slugFree(String slug, JsonObject claimer) {
        if (slug == null || slug.trim().isEmpty()) return false;
        JsonObject owner = Store.find("profiles", "profile_slug", slug.trim());
        return owner == null || owner == claimer;
    }

    /** The user's own app (once made) and the apps the user made for phone numbers, optionally filtered by name. */
    private static List<JsonObject> appsOf(String profileId, String search) {
        List<JsonObject> profiles = new ArrayList<>();
        JsonObject me = Store.find("profiles", "profile_id", profileId);
        if (me != null && Store.find("apps", "profile_id", profileId) != null) profiles.add(me);
        for (JsonObject link : Store.where("admin_lops", "admin_profile_id", profileId)) {
            JsonObject lop = Store.find("profiles", "profile_id", str(link, "profile_id"));
            if (lop != null && !str(lop, "profile_lop_name").isEmpty()) profiles.add(lop);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : profiles) {
            JsonObject app = Store.find("apps", "profile_id", str(p, "profile_id"));
            JsonObject b = Store.find("businesses", "package_name", str(p, "package_name"));
            JsonObject d = new JsonObject();
            d.add("lop_id", p.get("profile_id"));
            d.add("profile_id", p.get("profile_id"));
            d.add("package_name", p.get("package_name"));
            d.addProperty("lop_name", app != null && !str(app, "app_name").isEmpty() ? str(app, "app_name") : str(p, "profile_lop_name"));
            d.add("about_lop", p.get("profile_about_lop"));
            d.add("about", p.get("profile_about_lop"));
            d.add("icon", p.get("profile_icon"));
            d.addProperty("address", b != null ? str(b, "address") : app != null ? str(app, "business_address") : "");
            d.addProperty("latitude", b != null ? str(b, "latitude") : "");
            d.addProperty("longitude", b != null ? str(b, "longitude") : "");
            if (d.get("lop_name").getAsString().toLowerCase().contains(search.toLowerCase())) out.add(d);
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> all, String pageText) {
        int page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        JsonArray data = new JsonArray();
        for (JsonObject d : all.subList(from, to)) data.add(d);
        JsonObject o = ok(data);
        o.addProperty("total_count", all.size());
        o.addProperty("page_count", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.addProperty("has_next", to < all.size());
        o.addProperty("has_previous", page > 1);
        o.addProperty("next_page_number", page + 1);
        o.addProperty("previous_page_number", page - 1);
        return o;
    }
}
