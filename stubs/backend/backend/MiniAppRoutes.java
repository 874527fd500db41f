package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Routes.fail;
import static backend.Routes.ok;
import static backend.Routes.str;
import static backend.Routes.userOfToken;

/**
 * A business's mini-app as its visitors see it, every answer keyed by the app's package_name (the
 * "packagename" header): its profile and support contacts, colour theme, offers, videos and YouTube
 * channels, linked Facebook page and Instagram account, and the queries visitors send it; and the
 * YouTube Data v3, Facebook Graph and Instagram v1 paths the mini-app reads, answered from the same.
 * Tables kept here: "business_support" (package_name: contact_no, email, sales_contact_no,
 * delivery_contact_no, jio_contact_no, watsapp_no, website_url), "color_themes" (package_name:
 * color_primary, color_primary_dark, accent_color, toolbar_title), "queries" (id, package_name,
 * query, profile_id of the sender). Read here, filled by the owner's screens of other jobs:
 * "offers" (id, package_name, title, description, image), "youtube_channels" (package_name,
 * channel_id, title, url), "app_settings" (package_name: facebook_page, instagram_access_token,
 * instagram_user_id), "posts" (package_name,
 * post_type, post_description, image, video_link), and "profiles", "businesses" (package_name:
 * address, email, city, state, latitude, longitude) and "apps" (banner); the owner's "business_details",
 * "brands" and splash images ("app_images") of OwnAppRoutes. An app with YouTube video posts has a
 * YouTube channel of its own (APP_CHANNEL).
 */
class MiniAppRoutes {
    /** The theme of an app whose owner has not chosen one: the platform's own colours. */
    private static final String[] DEFAULT_THEME = {"#3F51B5", "#303F9F", "#FF4081", "#FFFFFF"};
    /** The channel id of an app's own YouTube channel is this prefix and the app's profile id. */
    private static final String APP_CHANNEL = "UCmeldadex";
    /** The package of the Meldadex app itself, whose Help sends queries to its own support. */
    private static final String APP_PACKAGE = "com.meldadex";
    private static final String[] THEME_KEYS = {"color_primary", "color_primary_dark", "accent_color", "toolbar_title"};
    private static final String[] SUPPORT_KEYS = {"contact_no", "email", "sales_contact_no", "delivery_contact_no",
            "jio_contact_no", "watsapp_no", "website_url"};

    static void register() {
        BackendServer.route("GET", "/v4/aboutus", r -> {
            String pkg = r.header("packagename");
            JsonObject p = Store.find("profiles", "package_name", pkg);
            if (p == null) return fail("no app " + pkg);
            JsonObject business = Store.find("businesses", "package_name", pkg);
            JsonObject app = Store.find("apps", "package_name", pkg);
            JsonObject support = Store.find("business_support", "package_name", pkg);
            JsonObject d = new JsonObject();
            d.addProperty("app_name", !str(app, "app_name").isEmpty() ? str(app, "app_name") : str(p, "profile_lop_name"));
            d.addProperty("name", str(p, "profile_lop_name"));
            d.addProperty("package_name", pkg);
            d.addProperty("icon", str(p, "profile_icon"));
            d.addProperty("mobile", str(p, "profile_mobile"));
            d.addProperty("long_description", !str(p, "profile_about_lop").isEmpty() ? str(p, "profile_about_lop") : str(app, "about"));
            d.addProperty("short_description", str(p, "profile_about_lop"));
            d.addProperty("business_name", str(p, "profile_lop_name"));
            d.addProperty("business_email", !str(business, "email").isEmpty() ? str(business, "email") : str(app, "email"));
            d.addProperty("business_address", !str(business, "address").isEmpty() ? str(business, "address") : str(app, "business_address"));
            for (String k : new String[]{"city", "state", "country", "latitude", "longitude"}) {
                d.addProperty(k, !str(business, k).isEmpty() ? str(business, k) : str(p, k));
            }
            for (String k : SUPPORT_KEYS) d.addProperty(k, str(support, k));
            // What the owner set up in their own app (OwnAppRoutes): its banner, timing, delivery, payments and brands.
            d.addProperty("banner", str(app, "banner"));
            JsonObject details = Store.find("business_details", "package_name", pkg);
            if (details != null) {
                for (String k : new String[]{"opening_time", "closing_time", "week_days", "delivery_radius_free", "delivery_radius_pay",
                        "delivery_charge", "payment_profiles", "swipe_machine"}) {
                    if (details.has(k)) d.add(k, details.get(k));
                }
            }
            JsonArray brands = new JsonArray();
            for (JsonObject b : Store.where("brands", "package_name", pkg)) {
                JsonObject brand = new JsonObject();
                brand.add("brand_name", b.get("brand_name"));
                brands.add(brand);
            }
            d.add("brand_categories", brands);
            return ok(d);
        });
        BackendServer.route("POST", "/v4/add-business-support", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            String pkg = p.get("package_name").getAsString();
            JsonObject support = Store.find("business_support", "package_name", pkg);
            if (support == null) {
                support = new JsonObject();
                support.addProperty("package_name", pkg);
                Store.insert("business_support", support);
            }
            for (String k : SUPPORT_KEYS) {
                if (r.fields.containsKey(k)) support.addProperty(k, r.field(k).trim());
            }
            return ok();
        });
        // A visitor's query to the business (ContactUsFragment, EventISTFragment), or to the app's own
        // support (package_name APP_PACKAGE, from its Help): echoes the query as sent.
        BackendServer.route("POST", "/event/api/v1/query/add", r -> {
            JsonObject user = userOfToken(r);
            if (user == null) return Response.status(401, "invalid token");
            boolean known = r.field("package_name").equals(APP_PACKAGE) || Store.find("profiles", "package_name", r.field("package_name")) != null;
            if (r.field("query").isEmpty() || !known) {
                return Response.status(400, "query and a known package_name are needed");
            }
            JsonObject q = new JsonObject();
            q.addProperty("package_name", r.field("package_name"));
            q.addProperty("query", r.field("query"));
            q.add("profile_id", user.get("profile_id"));
            Store.insert("queries", q);
            return q;
        });
        BackendServer.route("GET", "/api/colortheme", r -> {
            String pkg = r.header("packagename");
            if (Store.find("profiles", "package_name", pkg) == null) return fail("no app " + pkg);
            JsonObject theme = Store.find("color_themes", "package_name", pkg);
            JsonObject d = new JsonObject();
            for (int i = 0; i < THEME_KEYS.length; i++) {
                d.addProperty(THEME_KEYS[i], theme == null ? DEFAULT_THEME[i] : str(theme, THEME_KEYS[i]));
            }
            return ok(d);
        });
        BackendServer.route("POST", "/api/colortheme", r -> {
            String pkg = r.header("packagename");
            if (Store.find("profiles", "package_name", pkg) == null) return fail("no app " + pkg);
            for (String k : THEME_KEYS) {
                if (!r.field(k).matches("#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) return fail("invalid colour " + k);
            }
            JsonObject theme = Store.find("color_themes", "package_name", pkg);
            if (theme == null) {
                theme = new JsonObject();
                theme.addProperty("package_name", pkg);
                Store.insert("color_themes", theme);
            }
            for (String k : THEME_KEYS) theme.addProperty(k, r.field(k));
            return ok();
        });
        // The ad units of an app: none is kept, so no banner is shown.
        BackendServer.route("GET", "/api/getAdIds", r -> fail("no ad units for " + r.header("packagename")));
        // The app's linked accounts (header packagename); to its owner (header userid = profile id, the splash
        // screen picker) also the splash images uploaded and the one chosen.
        BackendServer.route("GET", "/api/appSplash", r -> {
            JsonObject owner = r.header("packagename").isEmpty() ? Store.find("profiles", "profile_id", r.header("userid")) : null;
            String pkg = owner != null ? str(owner, "package_name") : r.header("packagename");
            if (Store.find("profiles", "package_name", pkg) == null) return fail("no app " + pkg);
            JsonObject s = Store.find("app_settings", "package_name", pkg);
            JsonObject o = owner != null ? OwnAppRoutes.images(owner, "splash") : new JsonObject();
            o.addProperty("success", true);
            for (String k : new String[]{"facebook_page", "instagram_access_token", "instagram_user_id"}) {
                o.addProperty(k, str(s, k));
            }
            return o;
        });
        BackendServer.route("GET", "/api/offers", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject offer : Store.where("offers", "package_name", r.header("packagename"))) data.add(offer);
            return ok(data);
        });
        BackendServer.route("POST", "/api/deleteOffer", r -> {
            JsonObject offer = Store.find("offers", "id", r.field("offer_id"));
            if (offer == null) return fail("no offer " + r.field("offer_id"));
            Store.table("offers").remove(offer);
            return ok();
        });
        // The app's videos are the YouTube videos its owner posted (the "Add Video" feature posts them).
        BackendServer.route("GET", "/api/videos", r -> {
            JsonObject profile = Store.find("profiles", "package_name", r.header("packagename"));
            JsonArray data = new JsonArray();
            if (profile != null) for (JsonObject v : channelVideos(APP_CHANNEL + str(profile, "profile_id"))) data.add(v);
            return ok(data);
        });
        BackendServer.route("GET", "/api/channels", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : Store.where("youtube_channels", "package_name", r.header("packagename"))) data.add(c);
            return ok(data);
        });
        // YouTube Data v3: a channel's activity is the video posts of its app.
        BackendServer.route("GET", "/youtube/v3/activities", r -> {
            List<JsonObject> videos = channelVideos(r.field("channelId"));
            // The page token is read as a decimal start offset into the channel's videos, and the
            // next one is handed back the same way. The YouTube Data API instead uses opaque page
            // tokens.
            int from = r.field("pageToken").isEmpty() ? 0 : Integer.parseInt(r.field("pageToken"));
            // maxResults has no upper bound here, whereas the YouTube Data API accepts only 0 to
            // 50. The real API also requires the part parameter and an API key or OAuth token;
            // neither is checked in this stub.
            int max = r.field("maxResults").isEmpty() ? 5 : Integer.parseInt(r.field("maxResults"));
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(videos.size(), from + max); i++) {
                JsonObject v = videos.get(i);
                String id = youtubeId(str(v, "video_url"));
                JsonObject snippet = new JsonObject();
                snippet.addProperty("type", "upload");
                snippet.addProperty("title", str(v, "title"));
                snippet.add("thumbnails", thumbnails("https://i.ytimg.com/vi/" + id + "/sddefault.jpg"));
                JsonObject upload = new JsonObject();
                upload.addProperty("videoId", id);
                JsonObject details = new JsonObject();
                details.add("upload", upload);
                JsonObject item = new JsonObject();
                item.add("snippet", snippet);
                item.add("contentDetails", details);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            if (from + max < videos.size()) o.addProperty("nextPageToken", String.valueOf(from + max));
            return o;
        });
        // A channel is found by its id or its title; every app with YouTube video posts has a channel too, its
        // username being the app's page name (its app id, else its name without spaces).
        BackendServer.route("GET", "/youtube/v3/channels", r -> {
            JsonArray items = new JsonArray();
            List<String> ids = new ArrayList<>();
            List<String[]> channels = new ArrayList<>();
            for (JsonObject c : Store.table("youtube_channels")) channels.add(new String[]{str(c, "channel_id"), str(c, "title"), str(c, "title"), ""});
            for (JsonObject p : new ArrayList<>(Store.table("profiles"))) {
                if (!channelVideos(APP_CHANNEL + str(p, "profile_id")).isEmpty()) {
                    channels.add(new String[]{APP_CHANNEL + str(p, "profile_id"), str(p, "profile_lop_name"), OwnAppRoutes.pageName(p), str(p, "profile_icon")});
                }
            }
            for (String[] c : channels) {
                // forUsername is matched against each channel's third entry, which for
                // youtube_channels rows is the title, and id is compared as one whole string. The
                // YouTube Data API matches forUsername against the channel's legacy username and
                // accepts a comma-separated list of ids.
                if ((c[2].equalsIgnoreCase(r.field("forUsername")) || c[0].equals(r.field("id"))) && !ids.contains(c[0])) {
                    ids.add(c[0]);
                    JsonObject snippet = new JsonObject();
                    snippet.addProperty("title", c[1]);
                    snippet.add("thumbnails", thumbnails(c[3]));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c[0]);
                    item.add("snippet", snippet);
                    items.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
        // Facebook Graph: the posts of the page an app is linked to are that app's posts.
        BackendServer.route("GET", "/v2\\.9/([^/]+)/posts", r -> {
            // The request's access_token is never read here, whereas the Graph API refuses a posts
            // request without one.
            String page = r.path.split("/")[2];
            JsonObject s = page.isEmpty() ? null : Store.find("app_settings", "facebook_page", page);
            JsonArray data = new JsonArray();
            if (s != null) {
                for (JsonObject post : Store.where("posts", "package_name", str(s, "package_name"))) {
                    JsonObject d = new JsonObject();
                    // An empty picture or message becomes the literal string "null", whereas the
                    // Graph API leaves a missing field out of the post.
                    d.addProperty("full_picture", str(post, "image").isEmpty() ? "null" : str(post, "image"));
                    d.addProperty("message", str(post, "post_description").isEmpty() ? "null" : str(post, "post_description"));
                    d.addProperty("source", str(post, "video_link"));
                    d.addProperty("type", str(post, "post_type").equals("image") ? "photo" : str(post, "post_type"));
                    data.add(d);
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            // paging is always empty, so a client never reaches a second page. The Graph API
            // returns cursors and a next link while more posts remain.
            o.add("paging", new JsonObject());
            return o;
        });
        // Instagram v1: the media of the account an app is linked to are that app's image posts.
        BackendServer.route("GET", "/v1/users/([^/]+)/media/recent", r -> {
            // The user id in the path is ignored and the account is found by access_token alone.
            // Instagram v1 served the media of the user the path named, or of "self".
            JsonObject s = Store.find("app_settings", "instagram_access_token", r.field("access_token"));
            if (s == null || r.field("access_token").isEmpty()) return Response.status(400, "invalid access token");
            JsonArray data = new JsonArray();
            for (JsonObject post : Store.where("posts", "package_name", str(s, "package_name"))) {
                if (!str(post, "post_type").equals("image")) continue;
                JsonObject standard = new JsonObject();
                standard.addProperty("url", str(post, "image"));
                JsonObject images = new JsonObject();
                images.add("standard_resolution", standard);
                // All three resolutions share one URL object and carry no width or height, unlike
                // Instagram v1, which gave each resolution its own image and dimensions.
                images.add("low_resolution", standard);
                images.add("thumbnail", standard);
                JsonObject caption = new JsonObject();
                caption.addProperty("text", str(post, "post_description"));
                JsonObject d = new JsonObject();
                d.addProperty("type", "image");
                d.add("caption", caption);
                d.add("images", images);
                data.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            // pagination is always empty here, while Instagram v1 gave a next_url whenever more
            // media remained.
            o.add("pagination", new JsonObject());
            return o;
        });
    }

    /** The YouTube video posts of the app whose channel id is given, as "videos" records (title, video_url). */
    private static List<JsonObject> channelVideos(String channelId) {
        List<JsonObject> out = new ArrayList<>();
        if (!channelId.startsWith(APP_CHANNEL)) return out;
        for (JsonObject post : FeedRoutes.newestFirst("lop_id", channelId.substring(APP_CHANNEL.length()))) {
            if (!str(post, "post_type").equals("video") || str(post, "video_link").isEmpty()) continue;
            JsonObject v = new JsonObject();
            v.addProperty("title", str(post, "post_description").split("\n")[0]);
            v.addProperty("video_url", str(post, "video_link"));
            v.addProperty("channel_id", channelId);
            out.add(v);
        }
        return out;
    }

    private static JsonObject thumbnails(String url) {
        // Every size gets the same URL and no width or height, unlike the YouTube Data API, which
        // gives each thumbnail size its own image and dimensions.
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high", "standard"}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", url);
            thumbnails.add(size, t);
        }
        return thumbnails;
    }

    private static String youtubeId(String url) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:v=|youtu\\.be/|embed/)([^#&?/]+)").matcher(url);
        return m.find() ? m.group(1) : url;
    }
}
