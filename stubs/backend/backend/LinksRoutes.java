package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.TreeMap;

import static backend.Routes.ok;

/**
 * Languages, the project's colour settings, one shared post, and Firebase short links.
 * Tables: "project_config" (key, value: the Meldadex project's colours; no screen of the app sets
 * them, so it stays empty and the app keeps its own colours), "short_links" (code, link: the long
 * dynamic link a short link stands for). Reads "posts" (post_id), kept by FeedRoutes. The languages
 * are the ones of the app's market (India) that the server's locale data knows.
 */
class LinksRoutes {

    static void register() {
        // Named in English; language_id is the ISO code, which posts then carry as their language.
        BackendServer.route("GET", "/api/getLanguage", r -> {
            TreeMap<String, String> byName = new TreeMap<>();
            for (Locale l : Locale.getAvailableLocales()) {
                if (l.getCountry().equals("IN") && l.getScript().isEmpty() && l.getVariant().isEmpty()) {
                    byName.put(l.getDisplayLanguage(Locale.ENGLISH), l.getLanguage());
                }
            }
            JsonArray data = new JsonArray();
            int id = 1;
            for (String name : byName.keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id++);
                o.addProperty("language_id", byName.get(name));
                o.addProperty("language_name", name);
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
            return o;
        });
    }

    private static String hostOf(String link) {
        String rest = link.substring(link.indexOf("://") + 3);
        int end = rest.indexOf('/');
        return end < 0 ? rest : rest.substring(0, end);
    }
}
