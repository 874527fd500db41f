package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static backend.Routes.ok;

/**
 * Languages, the project's colour settings, one shared post, and Firebase short links.
 * Tables: "project_config" (key, value: the Meldadex project's colours; no screen of the app sets
 * them, so it stays empty and the app keeps its own colours), "short_links" (code, link: the long
 * dynamic link a short link stands for). Reads "posts" (post_id), kept by FeedRoutes. The languages
 * are the ones the app's code and strings name.
 */
class LinksRoutes {

    static void register() {
        // The languages the app knows, named as it matches them; language_id is the code the app
        // sets its locale to, which posts then carry as their language.
        BackendServer.route("GET", "/api/getLanguage", r -> {
            JsonArray data = new JsonArray();
            for (int i = 0; i < LANGUAGES.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("language_id", LANGUAGES[i][0]);
                o.addProperty("language_name", LANGUAGES[i][1]);
                data.add(o);
            }
            return ok(data);
        });
        BackendServer.route("GET", "/api/get-project-config", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : Store.table("project_config")) data.add(c);
            return ok(data);
        });
        BackendServer.route("GET", "/api/get-single-post", r -> {
            JsonObject post = Store.find("posts", "post_id", r.field("post_id"));
            JsonArray data = new JsonArray();
            if (post != null) data.add(FeedRoutes.forViewer(post, null));
            JsonObject o = ok(data);
            o.addProperty("success", post != null);
            o.addProperty("has_next", false);
            return o;
        });
        // Firebase Dynamic Links: a short link on the link domain for the long link sent.
        BackendServer.route("POST", "/v1/shortLinks", r -> {
            // Only longDynamicLink is read, and no API key is checked. The Firebase Dynamic Links
            // REST API requires a key and also accepts the link as dynamicLinkInfo parameters;
            // this stub answers such a request with a 400.
            String longLink = r.json().has("longDynamicLink") ? r.json().get("longDynamicLink").getAsString() : "";
            if (longLink.isEmpty()) return Response.status(400, "longDynamicLink missing");
            String host = hostOf(longLink);
            JsonObject link = new JsonObject();
            link.addProperty("code", Integer.toString(46656 + Store.newId(), 36));
            link.addProperty("link", longLink);
            Store.insert("short_links", link);
            JsonObject o = new JsonObject();
            o.addProperty("shortLink", "https://" + host + "/" + link.get("code").getAsString());
            o.addProperty("previewLink", "https://" + host + "/" + link.get("code").getAsString() + "?d=1");
            // The reply holds only shortLink and previewLink. Firebase also returns a warning
            // list, and this stub ignores the suffix option that picks a short or an unguessable
            // code.
            return o;
        });
        // The deep link that a short link stands for (the link parameter of its long link); none for
        // a link that is not a short link made here.
        BackendServer.route("POST", "/v1/reopenAttribution", r -> {
            String requested = r.json().has("requestedLink") ? r.json().get("requestedLink").getAsString() : "";
            JsonObject link = Store.find("short_links", "code", requested.substring(requested.lastIndexOf('/') + 1));
            JsonObject o = new JsonObject();
            if (link != null && requested.equals("https://" + hostOf(link.get("link").getAsString()) + "/" + link.get("code").getAsString())) {
                String longLink = link.get("link").getAsString();
                String param = longLink.substring(longLink.indexOf("link=") + 5).split("&")[0];
                o.addProperty("deepLink", URLDecoder.decode(param, StandardCharsets.UTF_8));
            }
            return o;
        });
    }

    private static final String[][] LANGUAGES = {
            {"hi", "Hindi"}, {"en", "English"}, {"hne", "Chattisgarh"}, {"mr", "Marathi"}, {"bgc", "Haryanvi"}};

    private static String hostOf(String link) {
        String rest = link.substring(link.indexOf("://") + 3);
        int end = rest.indexOf('/');
        return end < 0 ? rest : rest.substring(0, end);
    }
}
