package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Routes.answer;
import static backend.Routes.fail;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * Hashtag contests, tags, the profile settings (set-profile-val) and RSS feeds.
 * A contest is a hashtag that the posts carry in their text ("posts" of FeedRoutes), with at least one picture
 * among its entries; its banner is the picture of its first picture entry. Tags are the hashtags of the posts
 * and the tags users chose for their profiles ("profiles" key user_tag).
 * Tables: "rss_feeds" (profile_id and package_name of the app that added it, title, feed_url). Every app's
 * posts are published as an RSS feed at /feed/{package_name} (any host); a feed URL names what it reads.
 */
class ContestRoutes {
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    private static final int FEED_SIZE = 20;

    static void register() {
        // Contests, those with the most entries first.
        BackendServer.route("GET", "/api/get-contest-banner", r -> {
            Map<String, List<JsonObject>> entries = new LinkedHashMap<>();
            Map<String, String> spelling = new LinkedHashMap<>();
            for (JsonObject post : new ArrayList<>(Store.table("posts"))) {
                for (String tag : hashtags(str(post, "post_description"))) {
                    spelling.putIfAbsent(tag.toLowerCase(), tag);
                    entries.computeIfAbsent(tag.toLowerCase(), k -> new ArrayList<>()).add(post);
                }
            }
            List<String> tags = new ArrayList<>(entries.keySet());
            tags.sort((a, b) -> Integer.compare(entries.get(b).size(), entries.get(a).size()));
            JsonArray data = new JsonArray();
            for (String tag : tags) {
                JsonObject picture = null;
                for (JsonObject post : entries.get(tag)) {
                    if (picture == null && !str(post, "image").isEmpty()) picture = post;
                }
                if (picture == null) continue;
                JsonObject contest = new JsonObject();
                contest.addProperty("name", spelling.get(tag));
                contest.addProperty("hash_tag", "#" + spelling.get(tag));
                contest.addProperty("contest_banner", str(picture, "thumbnail"));
                contest.addProperty("contest_big_banner", str(picture, "image"));
                contest.addProperty("create_date", str(entries.get(tag).get(0), "created_date"));
                data.add(contest);
            }
            return ok(data);
        });
        // The entries of a contest (search_text = its hashtag), newest first.
        BackendServer.route("POST", "/api/get-contest-post", r -> {
            String tag = r.field("search_text").trim().replaceFirst("^#", "");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : FeedRoutes.newestFirst(null, null)) {
                for (String t : hashtags(str(post, "post_description"))) {
                    if (t.equalsIgnoreCase(tag) && !posts.contains(post)) posts.add(post);
                }
            }
            return FeedRoutes.page(posts, r.header("userid"), r.field("page"));
        });
        // The tags in use, the most used first.
        BackendServer.route("GET", "/api/get-tags", r -> {
            if (Store.find("profiles", "profile_id", r.header("userid")) == null) return fail("unknown user");
            Map<String, Integer> uses = new LinkedHashMap<>();
            Map<String, String> spelling = new LinkedHashMap<>();
            List<String> used = new ArrayList<>();
            for (JsonObject post : new ArrayList<>(Store.table("posts"))) used.addAll(hashtags(str(post, "post_description")));
            for (JsonObject p : new ArrayList<>(Store.table("profiles"))) {
                if (!str(p, "user_tag").isEmpty()) used.add(str(p, "user_tag"));
            }
            for (String tag : used) {
                spelling.putIfAbsent(tag.toLowerCase(), tag);
                uses.merge(tag.toLowerCase(), 1, Integer::sum);
            }
            List<String> tags = new ArrayList<>(uses.keySet());
            tags.sort((a, b) -> Integer.compare(uses.get(b), uses.get(a)));
            JsonArray data = new JsonArray();
            for (String tag : tags) {
                JsonObject t = new JsonObject();
                t.addProperty("tag_name", spelling.get(tag));
                data.add(t);
            }
            return ok(data);
        });

        // The user's profile (header USERID); a POST sets the fields its callers send: lop_name, about,
        // user_tag, an icon file part, app_adcode, post_type.
        BackendServer.route("GET", "/api/set-profile-val", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            return p == null ? fail("unknown user") : ok(p);
        });
        BackendServer.route("POST", "/api/set-profile-val", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            if (p == null) return fail("unknown user");
            if (r.fields.containsKey("lop_name")) {
                if (r.field("lop_name").trim().isEmpty()) return fail("lop_name missing");
                p.addProperty("profile_lop_name", r.field("lop_name").trim());
                p.addProperty("random_lop_name", false);
            }
            if (r.fields.containsKey("about")) p.addProperty("profile_about_lop", r.field("about").trim());
            if (r.fields.containsKey("user_tag")) p.addProperty("user_tag", r.field("user_tag").trim().replaceFirst("^#", ""));
            if (r.fields.containsKey("app_adcode")) p.addProperty("profile_app_adcode", r.field("app_adcode").trim());
            if (r.fields.containsKey("post_type")) p.addProperty("post_type", r.field("post_type"));
            if (!r.files.isEmpty()) {
                byte[] icon = r.files.values().iterator().next();
                p.addProperty("profile_icon", Store.saveFile(icon, icon.length > 1 && (icon[0] & 0xff) == 0x89 && icon[1] == 'P' ? "png" : "jpg"));
            }
            return ok(p);
        });

        // An app adds a feed to its app (header userid = its profile_id).
        BackendServer.route("POST", "/v4/add-feed", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p == null) return fail("unknown user");
            if (r.field("title").trim().isEmpty() || r.field("feed_url").trim().isEmpty()) return fail("title and feed_url needed");
            JsonObject feed = new JsonObject();
            feed.add("profile_id", p.get("profile_id"));
            feed.add("package_name", p.get("package_name"));
            feed.addProperty("title", r.field("title").trim());
            feed.addProperty("feed_url", r.field("feed_url").trim());
            Store.insert("rss_feeds", feed);
            return answer(true, "Feed added");
        });
        // The feeds of the app with the package_name; the Meldadex app itself (no user's app) shows every feed.
        BackendServer.route("POST", "/api/get-rss-feeds", r -> {
            String pkg = r.field("package_name");
            boolean usersApp = Store.find("profiles", "package_name", pkg) != null;
            JsonArray data = new JsonArray();
            for (JsonObject f : new ArrayList<>(Store.table("rss_feeds"))) {
                if (usersApp && !str(f, "package_name").equals(pkg)) continue;
                JsonObject feed = new JsonObject();
                feed.add("title", f.get("title"));
                feed.add("rss_feed_url", f.get("feed_url"));
                data.add(feed);
            }
            return ok(data);
        });
        // An app's posts as RSS 2.0, newest first: the first line of the text as title, the post's share link,
        // and its picture and text as the description's HTML.
        BackendServer.route("GET", "/feed/([^/]+)", r -> {
            String path = r.path.replaceAll("/+$", "");
            String pkg = path.substring(path.lastIndexOf('/') + 1);
            JsonObject app = Store.find("profiles", "package_name", pkg);
            if (app == null) return Response.status(404, "no feed " + pkg);
            String name = str(app, "profile_lop_name");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                    .append("<title>").append(escape(name)).append("</title>")
                    .append("<link>").append(escape("http://" + r.host + path)).append("</link>")
                    .append("<description>").append(escape(str(app, "profile_about_lop"))).append("</description>\n");
            List<JsonObject> posts = FeedRoutes.newestFirst("lop_id", str(app, "profile_id"));
            // A feed is read a page at a time (paged=2, 3, ...); there is no page past the last.
            int from = (r.field("paged").isEmpty() ? 0 : Integer.parseInt(r.field("paged")) - 1) * FEED_SIZE;
            if (from > 0 && from >= posts.size()) return Response.status(404, "Page not found");
            for (JsonObject post : posts.subList(from, Math.min(from + FEED_SIZE, posts.size()))) {
                String text = str(post, "post_description");
                String picture = "";
                for (String k : new String[]{"image", "video_image", "video_thumbnail"}) {
                    if (picture.isEmpty()) picture = str(post, k);
                }
                String html = (picture.isEmpty() ? "" : "<img src=\"" + escape(picture) + "\"/>") + "<p>" + escape(text) + "</p>";
                xml.append("<item><title>").append(escape(text.isEmpty() ? name : text.split("\n")[0])).append("</title>")
                        .append("<link>").append(escape("http://www.sample-site.example/sharepost/" + str(app, "profile_slug") + ","
                                + name + "," + str(app, "profile_id") + "," + str(post, "post_id") + "," + pkg)).append("</link>")
                        .append("<description>").append(escape(html)).append("</description></item>\n");
            }
            xml.append("</channel></rss>\n");
            return new Response(200, "application/rss+xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The hashtags of a text, without their '#', each once, in order. */
    static List<String> hashtags(String text) {
        List<String> tags = new ArrayList<>();
        Matcher m = HASHTAG.matcher(text);
        while (m.find()) {
            boolean seen = false;
            for (String t : tags) seen |= t.equalsIgnoreCase(m.group(1));
            if (!seen) tags.add(m.group(1));
        }
        return tags;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
