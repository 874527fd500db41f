/*
 * Stands in for the Instagram and Facebook sign-in paths with records in the local store, so it
 * answers at once with generated codes and tokens where the real services first show a sign-in
 * page and check the calling app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import static backend.Routes.answer;
import static backend.Routes.fail;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * The owner setting up their own app: its about text, the value-added services (VAS) it turns on (Facebook page,
 * YouTube channel, ...), its banner and splash images, product categories, brands, business timing, delivery,
 * payment profiles and gallery; the Instagram and Facebook sign-ins that link an account to it, and the Instagram
 * profile and Facebook Graph paths they lead to. What is saved here is what /v4/aboutus, /api/appSplash and the
 * mini-app's feeds (MiniAppRoutes) show.
 * Tables kept here: "vas_applied" (profile_id, vas, text), "business_details" (package_name: opening_time,
 * closing_time, week_days, delivery_radius_free, delivery_radius_pay, delivery_charge, payment_profiles,
 * swipe_machine), "brands" (package_name, brand_name), "gallery" (id, package_name, image), "insta_codes" (code),
 * "fb_tokens" (token, profile_id). Writes "app_settings" (package_name: facebook_page, instagram_access_token,
 * instagram_user_id, splash), "youtube_channels" (package_name, channel_id, title, url), "product_categories"
 * (ShopRoutes) and the about text of "profiles"/"apps"; reads "app_images" (MakeAppRoutes' uploads).
 */
class OwnAppRoutes {
    /** The services an app can turn on: id, title, receiving_name (the key the app's feature grid acts on), description. */
    private static final String[][] SERVICES = {
            {"1", "Youtube", "Youtube Channel ID", "Show the videos of your YouTube channel in your app"},
            {"2", "Facebook", "Facebook Page Name", "Show the posts of your Facebook page in your app"},
            {"3", "Instagram", "insta", "Show your Instagram posts in your app"},
            {"4", "RSS Feed", "RSS Feed", "Show the news of an RSS feed in your app"},
            {"5", "Queries", "QnA", "Answer the queries your users send"},
            {"6", "Select Your Brand", "Select Your Brand", "The brands you sell"},
            {"7", "Payment Profile", "Payment Profile", "The ways your customers can pay"},
            {"8", "Business Timing", "Business Timing", "When your business is open"},
            {"9", "Delivery Information", "Delivery Information", "How far you deliver and what it costs"},
            {"10", "Business Gallery", "Business Gallery", "Pictures of your business"}};
    private static final Random RANDOM = new Random();
    /** The picture Instagram gives an account that has none of its own. */
    private static final String NO_PICTURE = "https://api.instagram.com/static/images/anonymousUser.jpg";

    static void register() {
        // The about text of the owner's app (header packagename = the owner's package).
        BackendServer.route("POST", "/api/addDetailsAdmin", r -> {
            JsonObject p = Store.find("profiles", "package_name", r.header("packagename"));
            if (p == null) return fail("no app " + r.header("packagename"));
            if (r.field("about_us").trim().isEmpty()) return fail("about_us is needed");
            p.addProperty("profile_about_lop", r.field("about_us").trim());
            JsonObject app = Store.find("apps", "profile_id", str(p, "profile_id"));
            if (app != null) app.addProperty("about", r.field("about_us").trim());
            return ok();
        });

        BackendServer.route("GET", "/bot/getVas", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            JsonArray data = new JsonArray();
            for (String[] s : SERVICES) {
                JsonObject applied = applied(p, s[0]);
                JsonObject d = new JsonObject();
                d.addProperty("id", Integer.parseInt(s[0]));
                d.addProperty("title", s[1]);
                d.addProperty("receiving_name", s[2]);
                d.addProperty("receive", s[2]);
                d.addProperty("description", s[3]);
                d.addProperty("price", "0");
                d.addProperty("icon", "");
                d.addProperty("status", applied == null ? "notpaid" : "paid");
                d.addProperty("message", applied == null ? "" : str(applied, "text"));
                d.addProperty("is_active", true);
                data.add(d);
            }
            PayRoutes.addPaidServices(p, data);
            return ok(data);
        });
        // Turns a service on for the user's app (header userid = the bot user id); the Facebook page and the YouTube
        // channel ("<channel id> <title>") it names are what the mini-app then shows.
        BackendServer.route("POST", "/bot/applyVas", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            String[] service = null;
            for (String[] s : SERVICES) if (s[0].equals(r.field("vas").trim())) service = s;
            if (service == null) return PayRoutes.applyPaid(p, r.field("vas"), r.field("text"));
            String text = r.field("text").trim();
            String pkg = str(p, "package_name");
            if (service[2].equals("Facebook Page Name")) {
                if (text.isEmpty()) return fail("a page is needed");
                settingsOf(pkg).addProperty("facebook_page", text);
            } else if (service[2].equals("Youtube Channel ID")) {
                String[] channel = text.split(" ", 2);
                if (channel[0].isEmpty() || channel.length < 2 || channel[1].trim().isEmpty()) return fail("a channel is needed");
                Store.table("youtube_channels").removeIf(c -> str(c, "package_name").equals(pkg));
                JsonObject c = new JsonObject();
                c.addProperty("package_name", pkg);
                c.addProperty("channel_id", channel[0]);
                c.addProperty("title", channel[1].trim());
                c.addProperty("url", "https://www.youtube.com/channel/" + channel[0]);
                Store.insert("youtube_channels", c);
            }
            JsonObject a = applied(p, service[0]);
            if (a == null) {
                a = new JsonObject();
                a.add("profile_id", p.get("profile_id"));
                a.addProperty("vas", service[0]);
                Store.insert("vas_applied", a);
            }
            a.addProperty("text", text);
            JsonObject wallet = Store.find("wallets", "profile_id", str(p, "profile_id"));
            JsonObject o = ok();
            o.addProperty("message", service[1] + " added");
            o.addProperty("receiving_name", service[2]);
            o.addProperty("wallet_balance", wallet == null ? "0" : str(wallet, "coins"));
            return o;
        });

        // The owner's banner and splash images (header userid = profile id): those uploaded, and the one chosen.
        BackendServer.route("GET", "/api/appBanner", r -> images(Store.find("profiles", "profile_id", r.header("userid")), "banner"));
        BackendServer.route("POST", "/api/appBanner", r -> choose(r, "banner", "banner_id"));
        BackendServer.route("POST", "/api/appSplash", r -> choose(r, "splash", "splash_id"));

        // A product category of the owner's shop (AddProductOrCategories, BusinessItemCategoryFragment); "id" renames one.
        BackendServer.route("POST", "/api/addCategory", r -> {
            JsonObject owner = Store.find("profiles", "profile_id", r.header("userid"));
            String pkg = r.header("packagename");
            if (owner == null || !str(owner, "package_name").equals(pkg)) return fail("not the owner of " + pkg);
            String name = r.field("category_name").trim();
            if (name.isEmpty()) return fail("category_name is needed");
            for (JsonObject c : Store.where("product_categories", "package_name", pkg)) {
                if (str(c, "category_name").equalsIgnoreCase(name) && !str(c, "id").equals(r.field("id"))) return fail(name + " is already a category");
            }
            JsonObject c = r.field("id").isEmpty() ? null : Store.find("product_categories", "id", r.field("id"));
            if (c != null && !str(c, "package_name").equals(pkg)) return fail("no category " + r.field("id"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("package_name", pkg);
                Store.insert("product_categories", c);
            }
            c.addProperty("category_name", name);
            JsonObject o = ok();
            o.add("category_id", c.get("id"));
            return o;
        });

        // Brands: those any app sells (get-brand), and one added to the user's app (add-brand, JSON body brand_name).
        BackendServer.route("GET", "/api/get-brand", r -> {
            List<String> names = new ArrayList<>();
            JsonArray data = new JsonArray();
            for (JsonObject b : new ArrayList<>(Store.table("brands"))) {
                if (names.contains(str(b, "brand_name").toLowerCase())) continue;
                names.add(str(b, "brand_name").toLowerCase());
                JsonObject d = new JsonObject();
                d.add("id", b.get("id"));
                d.add("brand_name", b.get("brand_name"));
                data.add(d);
            }
            return ok(data);
        });
        BackendServer.route("POST", "/api/add-brand", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            String name = r.field("brand_name").trim();
            if (name.isEmpty()) return fail("brand_name is needed");
            for (JsonObject b : Store.where("brands", "package_name", str(p, "package_name"))) {
                if (str(b, "brand_name").equalsIgnoreCase(name)) return fail(name + " is already one of your brands");
            }
            JsonObject b = new JsonObject();
            b.add("package_name", p.get("package_name"));
            b.addProperty("brand_name", name);
            Store.insert("brands", b);
            return answer(true, name + " added");
        });

        // Business timing, delivery and payment profiles of the user's app (header userid = profile id, JSON body).
        BackendServer.route("POST", "/business/add-business-timing", r -> details(r, "opening_time", "closing_time", "week_days"));
        BackendServer.route("POST", "/business/add-business-delivery", r -> details(r, "delivery_radius_free", "delivery_radius_pay", "delivery_charge"));
        BackendServer.route("POST", "/business/add-business-payment-profile", r -> details(r, "payment_profiles", "swipe_machine"));

        BackendServer.route("POST", "/business/add-business-gallery", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            if (r.files.isEmpty()) return fail("an image is needed");
            for (byte[] f : r.files.values()) {
                JsonObject g = new JsonObject();
                g.add("package_name", p.get("package_name"));
                g.addProperty("image", Store.saveFile(f, "jpg"));
                Store.insert("gallery", g);
            }
            return ok();
        });
        BackendServer.route("GET", "/business/get-business-gallery", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject g : Store.where("gallery", "package_name", r.header("packagename"))) data.add(g);
            return ok(data);
        });

        // Instagram: the sign-in page hands a one-time code to the redirect address; insta-auth (userid = bot user id)
        // trades it for a token of the caller's Instagram account, which is its app: the account's media are the app's
        // image posts (MiniAppRoutes), its followers the app's subscribers.
        BackendServer.route("GET", "/oauth/authorize", r -> {
            // Instagram's authorize endpoint needs a client_id and shows its sign-in page before
            // redirecting, but this stub checks only redirect_uri and response_type, ignores
            // client_id and issues a code at once, and the code stays valid until insta-auth uses
            // it.
            if (r.field("redirect_uri").isEmpty() || !r.field("response_type").equals("code")) return Response.status(400, "redirect_uri and response_type=code needed");
            JsonObject c = new JsonObject();
            c.addProperty("code", Long.toHexString(RANDOM.nextLong()));
            Store.table("insta_codes").add(c);
            return redirect(r.field("redirect_uri") + "?code=" + str(c, "code"));
        });
        BackendServer.route("POST", "/bot/insta-auth", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            JsonObject c = Store.find("insta_codes", "code", r.field("code").trim());
            if (p == null || c == null) return fail("invalid code");
            Store.table("insta_codes").remove(c);
            JsonObject s = settingsOf(str(p, "package_name"));
            s.addProperty("instagram_access_token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
            s.addProperty("instagram_user_id", str(p, "profile_id"));
            JsonObject d = new JsonObject();
            d.add("access_token", s.get("instagram_access_token"));
            d.add("user", instaUser(p));
            return ok(d);
        });
        BackendServer.route("GET", "/v1/users/self", r -> {
            JsonObject s = r.field("access_token").isEmpty() ? null : Store.find("app_settings", "instagram_access_token", r.field("access_token"));
            JsonObject p = s == null ? null : Store.find("profiles", "package_name", str(s, "package_name"));
            if (p == null) return Response.status(400, "invalid access token");
            JsonObject o = new JsonObject();
            o.add("data", instaUser(p));
            return o;
        });

        // Facebook: the login dialog signs in the Meldadex user whose mobile number the person types (login_hint); the
        // Facebook user's pages are the apps of that user, each page named as its app.
        BackendServer.route("GET", "/v[0-9.]+/dialog/oauth", r -> {
            // Facebook's login dialog asks the person to sign in, but this stub picks the account
            // whose profile_mobile equals login_hint, with no password; a login_hint matching no
            // profile redirects with access_denied.
            JsonObject p = Store.find("profiles", "profile_mobile", r.field("login_hint"));
            String redirect = r.field("redirect_uri");
            if (redirect.isEmpty()) return Response.status(400, "redirect_uri needed");
            if (p == null) return redirect(redirect + "?error=access_denied&error_code=200&error_message=Unknown+account");
            JsonObject t = new JsonObject();
            t.addProperty("token", "EAA" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
            t.add("profile_id", p.get("profile_id"));
            Store.table("fb_tokens").add(t);
            JsonObject payload = new JsonObject();
            payload.addProperty("user_id", "fb" + str(p, "profile_id"));
            payload.addProperty("algorithm", "HMAC-SHA256");
            // Facebook signs the payload of a signed_request with HMAC-SHA256 under the app
            // secret, but this stub sends the fixed text "sig" as the signature part, so a
            // receiver that checks the signature rejects it.
            String signed = "sig." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
            // response_type is ignored here, so the token always comes back in the fragment.
            // Facebook does that only for response_type=token; by default it returns a code in the
            // query instead.
            return redirect(redirect + "#access_token=" + str(t, "token") + "&expires_in=5184000&signed_request=" + signed
                    + "&granted_scopes=" + r.field("scope").replace(" ", "") + "&denied_scopes=&state=" + java.net.URLEncoder.encode(r.field("state"), StandardCharsets.UTF_8));
        });
        // Graph's /me returns only the fields that the "fields" parameter asks for, and id and
        // name when none are asked for, but this stub ignores that parameter and always sends the
        // same six fields.
        BackendServer.route("GET", "/(v[0-9.]+/)?me", r -> {
            JsonObject p = fbUser(r);
            if (p == null) return Response.status(400, "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}");
            JsonObject o = new JsonObject();
            o.addProperty("id", "fb" + str(p, "profile_id"));
            o.addProperty("name", str(p, "profile_lop_name"));
            o.addProperty("first_name", str(p, "profile_lop_name"));
            o.addProperty("last_name", "");
            o.addProperty("middle_name", "");
            o.addProperty("link", "");
            return o;
        });
        BackendServer.route("GET", "/(v[0-9.]+/)?me/accounts", r -> {
            JsonObject p = fbUser(r);
            if (p == null) return Response.status(400, "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}");
            JsonArray data = new JsonArray();
            if (!str(p, "profile_lop_name").isEmpty()) {
                JsonObject url = new JsonObject();
                url.addProperty("url", str(p, "profile_icon"));
                JsonObject picture = new JsonObject();
                picture.add("data", url);
                JsonObject page = new JsonObject();
                page.addProperty("id", "page" + str(p, "profile_id"));
                page.addProperty("name", str(p, "profile_lop_name"));
                page.addProperty("username", pageName(p));
                page.add("picture", picture);
                data.add(page);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("paging", new JsonObject());
            return o;
        });
    }

    /** The name a user's page goes by (its app id, else its app name without spaces), as the Graph path of its posts. */
    static String pageName(JsonObject p) {
        return !str(p, "profile_slug").isEmpty() ? str(p, "profile_slug") : str(p, "profile_lop_name").replace(" ", "");
    }

    private static JsonObject fbUser(Request r) {
        String token = r.field("access_token");
        if (token.isEmpty() && r.header("Authorization").startsWith("OAuth ")) token = r.header("Authorization").substring(6);
        JsonObject t = token.isEmpty() ? null : Store.find("fb_tokens", "token", token);
        return t == null ? null : Store.find("profiles", "profile_id", str(t, "profile_id"));
    }

    private static JsonObject instaUser(JsonObject p) {
        int followers = Store.where("subscriptions", "lop_id", str(p, "profile_id")).size();
        int follows = Store.where("subscriptions", "profile_id", str(p, "profile_id")).size();
        int media = 0;
        for (JsonObject post : Store.where("posts", "package_name", str(p, "package_name"))) {
            if (str(post, "post_type").equals("image")) media++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("media", media);
        counts.addProperty("follows", follows);
        counts.addProperty("followed_by", followers);
        JsonObject u = new JsonObject();
        u.add("id", p.get("profile_id"));
        u.addProperty("username", pageName(p));
        u.addProperty("full_name", str(p, "profile_lop_name"));
        u.addProperty("profile_picture", str(p, "profile_icon").isEmpty() ? NO_PICTURE : str(p, "profile_icon"));
        u.add("counts", counts);
        return u;
    }

    /** The owner's images of a kind (banner, splash) with the id of the one in use as "selected". */
    static JsonObject images(JsonObject p, String kind) {
        if (p == null) return fail("unknown user");
        JsonObject app = Store.find("apps", "profile_id", str(p, "profile_id"));
        JsonObject settings = Store.find("app_settings", "package_name", str(p, "package_name"));
        String current = kind.equals("banner") ? str(app, "banner") : str(settings, "splash");
        JsonArray data = new JsonArray();
        String selected = "";
        for (JsonObject i : Store.where("app_images", "package_name", str(p, "package_name"))) {
            if (!str(i, "kind").equals(kind)) continue;
            JsonObject d = new JsonObject();
            d.add("id", i.get("id"));
            d.add("image", i.get("image"));
            data.add(d);
            if (str(i, "image").equals(current)) selected = str(i, "id");
        }
        JsonObject o = ok();
        o.addProperty("selected", selected);
        o.add("data", data);
        return o;
    }

    /** Makes one of the owner's uploaded images (by id) the app's banner or splash screen (header packagename). */
    private static JsonObject choose(Request r, String kind, String idField) {
        JsonObject p = Store.find("profiles", "package_name", r.header("packagename"));
        JsonObject image = Store.find("app_images", "id", r.field(idField));
        if (p == null || image == null || !str(image, "kind").equals(kind) || !str(image, "package_name").equals(str(p, "package_name"))) {
            return fail("no " + kind + " " + r.field(idField) + " of this app");
        }
        if (kind.equals("banner")) {
            MakeAppRoutes.appOf(p).add("banner", image.get("image"));
        } else {
            settingsOf(str(p, "package_name")).add("splash", image.get("image"));
        }
        return ok();
    }

    /** Saves the given keys of the JSON body into the app's business details. */
    private static JsonObject details(Request r, String... keys) {
        JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
        if (p == null) return fail("unknown user");
        JsonObject body;
        try {
            body = r.json();
        } catch (RuntimeException e) {
            return fail("a JSON body is needed");
        }
        for (String k : keys) {
            if (!body.has(k)) return fail(k + " is needed");
        }
        JsonObject d = Store.find("business_details", "package_name", str(p, "package_name"));
        if (d == null) {
            d = new JsonObject();
            d.add("package_name", p.get("package_name"));
            Store.insert("business_details", d);
        }
        for (String k : keys) d.add(k, body.get(k));
        return ok();
    }

    static synchronized JsonObject settingsOf(String pkg) {
        JsonObject s = Store.find("app_settings", "package_name", pkg);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("package_name", pkg);
            Store.insert("app_settings", s);
        }
        return s;
    }

    private static JsonObject applied(JsonObject p, String vas) {
        for (JsonObject a : Store.where("vas_applied", "profile_id", str(p, "profile_id"))) {
            if (str(a, "vas").equals(vas)) return a;
        }
        return null;
    }

    private static Response redirect(String location) {
        return new Response(302, "text/plain; charset=utf-8", ("Location: " + location).getBytes(StandardCharsets.UTF_8), location);
    }
}
