package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Routes.answer;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * The community feed: posts and their counters, subscriptions (following an app), the coins earned by
 * sharing, and the featured and promoted apps derived from them.
 * Tables: "posts" (keys as the app's PostModelPost JSON: post_id, lop_id = profile_id of the author, lop_name,
 * lop_about, icon, package_name, meldadex_id, user_slug, post_type (text, image, gif, video = a YouTube link,
 * video_upload = a video file), post_description, background_color, video_link, image, thumbnail, gif, video,
 * video_image, video_thumbnail, language, like_count, download_count, share_count, is_approved, post_status,
 * post_option, post_action, created_date, modified_date), "subscriptions" (profile_id, lop_id: who follows which
 * app), "wallets" (profile_id, coins). Reads "profiles" and "apps" (app_url). A user's own posts (getPost) and an
 * app's timeline (getPostMyTimeline, by the app's package_name) are the posts whose lop_id is that profile's.
 */
class FeedRoutes {
    static final int PAGE_SIZE = 10;
    private static final String[] POST_TEXT_KEYS = {"post_type", "post_description", "background_color", "video_link", "image",
            "thumbnail", "gif", "video", "video_image", "video_thumbnail", "language", "post_option", "post_action"};
    private static final String[] COUNTERS = {"like", "download", "share"};

    static void register() {
        // addPost: postupdate (text), postupdateimage (image part), postupdatevideo (video_link of a YouTube
        // video), postupdaterecordvideo (video part and its video_image); the author is the "userid" header.
        BackendServer.route("POST", "/api/addPost", r -> {
            JsonObject author = Store.find("profiles", "profile_id", r.header("userid"));
            if (author == null) return answer(false, "unknown user");
            String type = r.field("post_type");
            JsonObject post = new JsonObject();
            for (String k : POST_TEXT_KEYS) post.addProperty(k, "");
            post.addProperty("post_type", type);
            post.addProperty("post_description", r.field("post_description").trim());
            post.addProperty("background_color", r.field("background_color"));
            post.addProperty("language", r.field("language"));
            if (type.equals("text")) {
                if (r.field("post_description").trim().isEmpty()) return answer(false, "post_description missing");
            } else if (type.equals("image") || type.equals("gif")) {
                byte[] pic = part(r, "image", "pic");
                if (pic == null) return answer(false, "image missing");
                String url = Store.saveFile(pic, imageExt(pic));
                post.addProperty("image", url);
                post.addProperty("thumbnail", url);
                if (type.equals("gif")) post.addProperty("gif", url);
            } else if (type.equals("video")) {
                String id = youtubeId(r.field("video_link"));
                if (id.isEmpty()) return answer(false, "video_link missing");
                post.addProperty("video_link", r.field("video_link").trim());
                post.addProperty("video_thumbnail", "https://img.youtube.com/vi/" + id + "/hqdefault.jpg");
            } else if (type.equals("video_upload")) {
                byte[] video = part(r, "video", "video_link");
                if (video == null) return answer(false, "video missing");
                post.addProperty("video", Store.saveFile(video, "mp4"));
                byte[] frame = part(r, "video_image", "pic");
                if (frame != null) post.addProperty("video_image", Store.saveFile(frame, imageExt(frame)));
            } else {
                return answer(false, "unknown post_type " + type);
            }
            int id = Store.newId();
            post.addProperty("id", id);
            post.addProperty("post_id", String.valueOf(id));
            post.add("lop_id", author.get("profile_id"));
            for (String k : COUNTERS) post.addProperty(k + "_count", "0");
            // Posts into an app an admin made for a phone number wait for that admin's approval (PayRoutes).
            post.addProperty("is_approved", !(author.has("is_post_approval_admin") && author.get("is_post_approval_admin").getAsBoolean()));
            post.addProperty("post_status", true);
            post.addProperty("fav_status", false);
            post.addProperty("status", false);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            post.addProperty("created_date", now);
            post.addProperty("modified_date", now);
            withAuthor(post, author);
            Store.insert("posts", post);
            return answer(true, "Post added");
        });

        BackendServer.route("GET", "/api/getAllPost", r -> page(newestFirst(null, null), r.header("USERID"), r.field("page")));
        BackendServer.route("GET", "/api/getAllVideoPost", r -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject p : newestFirst(null, null)) {
                String type = str(p, "post_type");
                if (type.equals("video") || type.equals("video_upload")) videos.add(p);
            }
            return page(videos, r.header("USERID"), r.field("page"));
        });
        BackendServer.route("GET", "/api/getLanguagePost",
                r -> page(newestFirst("language", r.field("language").isEmpty() ? null : r.field("language")), r.header("USERID"), r.field("page")));
        BackendServer.route("GET", "/api/getSubscribed", r -> {
            List<JsonObject> posts = new ArrayList<>();
            List<String> followed = followed(r.header("USERID"));
            for (JsonObject p : newestFirst(null, null)) {
                if (followed.contains(str(p, "lop_id"))) posts.add(p);
            }
            return page(posts, r.header("USERID"), r.field("page"));
        });

        // The user's own posts (MyPostsFragmentPost, MyLopFragmentPost): the author is the "userid" header.
        BackendServer.route("GET", "/api/getPost", r -> page(newestFirst("lop_id", r.header("userid")), r.header("userid"), r.field("page")));
        // An app's timeline: the posts of the profile whose app has the package name in the "packagename" header.
        BackendServer.route("GET", "/api/getPostMyTimeline", r -> {
            JsonObject app = r.header("packagename").isEmpty() ? null : Store.find("profiles", "package_name", r.header("packagename"));
            List<JsonObject> posts = app == null ? new ArrayList<>() : newestFirst("lop_id", str(app, "profile_id"));
            return page(posts, r.header("USERID"), r.field("page"));
        });
        // Only the author of a post deletes it.
        BackendServer.route("POST", "/api/deletePost", r -> {
            JsonObject post = Store.find("posts", "post_id", r.field("post_id"));
            if (post == null) return answer(false, "no post " + r.field("post_id"));
            if (!str(post, "lop_id").equals(r.header("USERID"))) return answer(false, "not your post");
            Store.table("posts").remove(post);
            return answer(true, "Post deleted");
        });

        // Follows an app (lop_id = its profile_id); following again changes nothing.
        BackendServer.route("POST", "/api/subscribe", r -> {
            String user = r.header("USERID");
            JsonObject lop = Store.find("profiles", "profile_id", r.field("lop_id"));
            if (Store.find("profiles", "profile_id", user) == null) return answer(false, "unknown user");
            if (lop == null) return answer(false, "no app " + r.field("lop_id"));
            if (user.equals(r.field("lop_id"))) return answer(false, "cannot follow your own app");
            if (!followed(user).contains(r.field("lop_id"))) {
                JsonObject s = new JsonObject();
                s.addProperty("profile_id", user);
                s.addProperty("lop_id", r.field("lop_id"));
                Store.insert("subscriptions", s);
            }
            return answer(true, "Following " + str(lop, "profile_lop_name"));
        });

        // A like or download of a post by a signed-in user adds one to its counter.
        BackendServer.route("POST", "/api/inc-post", r -> {
            JsonObject post = Store.find("posts", "post_id", r.field("post_id"));
            if (Store.find("profiles", "profile_id", r.header("USERID")) == null) return answer(false, "unknown user");
            if (post == null) return answer(false, "no post " + r.field("post_id"));
            String type = r.field("type");
            if (!type.equals("like") && !type.equals("download")) return answer(false, "unknown counter " + type);
            increment(post, type + "_count");
            return answer(true, type + " counted");
        });

        // Sharing a post counts a share and earns the sharer one coin; slug is the post's share link.
        BackendServer.route("POST", "/api/earn-coins", r -> {
            JsonObject user = Store.find("profiles", "profile_id", r.header("userid"));
            JsonObject post = Store.find("posts", "post_id", r.field("post_id"));
            JsonObject o = new JsonObject();
            o.addProperty("success", user != null && post != null);
            if (user == null || post == null) return o;
            increment(post, "share_count");
            JsonObject coins = new JsonObject();
            coins.addProperty("coins", earnCoin(str(user, "profile_id")));
            coins.addProperty("slug", "http://www.sample-site.example/sharepost/" + str(post, "user_slug") + "," + str(post, "lop_name")
                    + "," + str(user, "profile_id") + "," + str(post, "post_id") + "," + str(post, "package_name"));
            JsonArray data = new JsonArray();
            data.add(coins);
            o.add("data", data);
            return o;
        });

        // Featured apps: the apps that have posts, those in the given city (or with no city) first, most
        // followed first.
        BackendServer.route("POST", "/api/get-link-post", r -> {
            String city = r.field("city").trim();
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject p : Store.table("profiles")) {
                String pc = str(p, "profile_city");
                if (!Store.where("posts", "lop_id", str(p, "profile_id")).isEmpty()
                        && (city.isEmpty() || pc.isEmpty() || pc.equalsIgnoreCase(city))) apps.add(p);
            }
            return apps(byFollowers(apps));
        });
        // Promoted apps: the apps users follow, most followed first.
        BackendServer.route("GET", "/api/get-show-apps", r -> {
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject s : Store.table("subscriptions")) {
                JsonObject p = Store.find("profiles", "profile_id", str(s, "lop_id"));
                if (p != null && !apps.contains(p)) apps.add(p);
            }
            return apps(byFollowers(apps));
        });
        // The apps the user follows.
        BackendServer.route("GET", "/api/get-subscribed-profile", r -> {
            List<JsonObject> apps = new ArrayList<>();
            for (String lop : followed(r.header("userid"))) {
                JsonObject p = Store.find("profiles", "profile_id", lop);
                if (p != null) apps.add(p);
            }
            int page = Math.max(1, parse(r.field("page")));
            int from = Math.min(apps.size(), (page - 1) * PAGE_SIZE);
            JsonObject o = apps(apps.subList(from, Math.min(apps.size(), from + PAGE_SIZE)));
            o.addProperty("has_next", from + PAGE_SIZE < apps.size());
            return o;
        });
    }

    /** The app ids (profile_id) the user follows. */
    static List<String> followed(String profileId) {
        List<String> out = new ArrayList<>();
        for (JsonObject s : Store.where("subscriptions", "profile_id", profileId)) out.add(str(s, "lop_id"));
        return out;
    }

    /** The stored posts, newest first; only those whose key has the value when a key is given. */
    static List<JsonObject> newestFirst(String key, String value) {
        List<JsonObject> out = new ArrayList<>(key == null || value == null ? Store.table("posts") : Store.where("posts", key, value));
        out.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return out;
    }

    /** One page (1-based, PAGE_SIZE posts) of posts as the viewer sees them (one awaiting approval only its author), in a PostResponsePost. */
    static JsonObject page(List<JsonObject> posts, String viewerId, String pageText) {
        posts = new ArrayList<>(posts);
        posts.removeIf(p -> !PayRoutes.approved(p) && !str(p, "lop_id").equals(viewerId));
        int page = Math.max(1, parse(pageText));
        int from = Math.min(posts.size(), (page - 1) * PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (JsonObject p : posts.subList(from, Math.min(posts.size(), from + PAGE_SIZE))) data.add(forViewer(p, viewerId));
        JsonObject o = ok();
        o.addProperty("has_next", from + PAGE_SIZE < posts.size());
        o.add("data", data);
        return o;
    }

    /** A copy of the post with its author's current name, about text and icon, and whether the viewer follows the author. */
    static JsonObject forViewer(JsonObject post, String viewerId) {
        JsonObject o = post.deepCopy();
        JsonObject author = Store.find("profiles", "profile_id", str(post, "lop_id"));
        if (author != null) withAuthor(o, author);
        o.addProperty("fav_status", viewerId != null && followed(viewerId).contains(str(post, "lop_id")));
        return o;
    }

    private static void withAuthor(JsonObject post, JsonObject author) {
        post.addProperty("lop_name", str(author, "profile_lop_name"));
        post.addProperty("lop_about", str(author, "profile_about_lop"));
        post.addProperty("icon", str(author, "profile_icon"));
        post.addProperty("package_name", str(author, "package_name"));
        post.addProperty("meldadex_id", str(author, "meldadex_id"));
        post.addProperty("user_slug", str(author, "profile_slug"));
    }

    /** The apps in a FeaturedAppModel / FavoriteBusinessModel (AppModel keys). */
    private static JsonObject apps(List<JsonObject> profiles) {
        JsonArray data = new JsonArray();
        for (JsonObject p : profiles) {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"package_name", "profile_icon", "profile_lop_name", "profile_about_lop", "profile_slug",
                    "profile_city", "profile_address", "profile_email", "profile_latitude", "profile_longitude", "profile_language", "meldadex_id"}) {
                a.addProperty(k, str(p, k));
            }
            a.add("profile_id", p.get("profile_id"));
            a.addProperty("is_event", p.has("is_event") && p.get("is_event").getAsBoolean());
            a.addProperty("name", str(p, "profile_lop_name"));
            a.addProperty("lop_name", str(p, "profile_lop_name"));
            a.addProperty("image", str(p, "profile_icon"));
            a.addProperty("city", str(p, "profile_city"));
            JsonObject app = Store.find("apps", "profile_id", str(p, "profile_id"));
            a.addProperty("link", app == null ? "" : str(app, "app_url"));
            data.add(a);
        }
        return ok(data);
    }

    private static List<JsonObject> byFollowers(List<JsonObject> profiles) {
        Map<String, Integer> followers = new HashMap<>();
        for (JsonObject s : Store.table("subscriptions")) followers.merge(str(s, "lop_id"), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>(profiles);
        out.sort((a, b) -> Integer.compare(followers.getOrDefault(str(b, "profile_id"), 0), followers.getOrDefault(str(a, "profile_id"), 0)));
        return out;
    }

    /** Adds one coin to the profile's wallet record (PayRoutes' "wallets", shared with DiscoverRoutes' balance) and returns the coins. */
    private static synchronized int earnCoin(String profileId) {
        JsonObject w = PayRoutes.wallet(profileId);
        w.addProperty("coins", w.get("coins").getAsInt() + 1);
        return w.get("coins").getAsInt();
    }

    private static synchronized void increment(JsonObject post, String key) {
        post.addProperty(key, String.valueOf(parse(str(post, key)) + 1));
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/), or "" when it is none. */
    static String youtubeId(String link) {
        link = link.trim();
        if (!link.contains("youtu")) return "";
        try {
            URI uri = new URI(link.startsWith("http") ? link : "https://" + link);
            if (uri.getQuery() != null) {
                for (String kv : uri.getQuery().split("&")) if (kv.startsWith("v=")) return kv.substring(2);
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            return path.substring(path.lastIndexOf('/') + 1);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] part(Request r, String... names) {
        for (String n : names) if (r.files.containsKey(n)) return r.files.get(n);
        return null;
    }

    private static String imageExt(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "png";
        if (data.length > 2 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "gif";
        return "jpg";
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
