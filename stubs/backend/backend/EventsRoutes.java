package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static backend.Routes.str;
import static backend.Routes.userOfToken;

/**
 * Finding events and reading the queries an app received (event/api/v1/..., "Authorization: Token
 * <token>"); lists are top-level JSON arrays. Keeps no table of its own: it reads "events" (made by
 * MakeAppRoutes' event/api/v1/event/add: id, slug, package_name, profile = the host's profile_id,
 * the posted fields name, about, address, latitude, longitude, ticket_link, registation_link,
 * start_date, end_date, start_time, end_time, tickets (JSON list of {title, price}), rsvp_details,
 * artwork1), "queries" (MiniAppRoutes: id, package_name, query, profile_id) and "profiles".
 */
class EventsRoutes {
    private static final String[] EVENT_TEXT_KEYS = {"name", "about", "address", "latitude", "longitude", "ticket_link",
            "registation_link", "start_date", "end_date", "start_time", "end_time", "slug", "artwork1"};

    static void register() {
        // ?event=<id>: that event; ?user=true: the caller's events; a "packagename" header (the mini-app's
        // RestClient.mGetEvents, which sends no token): that app's events; else every event.
        BackendServer.route("GET", "/event/api/v1/event", r -> {
            JsonObject user = userOfToken(r);
            boolean byApp = r.header("Authorization").isEmpty() && !r.header("packagename").isEmpty();
            if (user == null && !byApp) return Response.status(401, "invalid token");
            List<JsonObject> events;
            if (!r.field("event").isEmpty()) {
                events = Store.where("events", "id", r.field("event"));
            } else if (r.field("user").equals("true")) {
                events = Store.where("events", "profile", str(user, "profile_id"));
            } else if (byApp) {
                events = Store.where("events", "package_name", r.header("packagename"));
            } else {
                events = new ArrayList<>(Store.table("events"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject e : events) out.add(event(e));
            return out;
        });
        // The queries an app received (QueriesFragment): only its owner reads them.
        BackendServer.route("GET", "/event/api/v1/query", r -> {
            JsonObject user = userOfToken(r);
            if (user == null) return Response.status(401, "invalid token");
            if (!r.field("package").equals(str(user, "package_name"))) return Response.status(403, "not your app");
            JsonArray out = new JsonArray();
            for (JsonObject q : Store.where("queries", "package_name", r.field("package"))) out.add(q);
            return out;
        });
    }

    /** An event as the app reads it (GetEventDataList, DataTicket): texts never null, lists as lists, its host's profile. */
    private static JsonObject event(JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        for (String k : EVENT_TEXT_KEYS) o.addProperty(k, str(e, k));
        o.add("rsvp_details", list(e.get("rsvp_details")));
        o.add("tickets", list(e.get("tickets")));
        JsonObject host = Store.find("profiles", "profile_id", str(e, "profile"));
        JsonObject profile = new JsonObject();
        profile.add("id", host == null ? null : host.get("profile_id"));
        profile.addProperty("mobile", str(host, "profile_mobile"));
        profile.addProperty("lop_name", str(host, "profile_lop_name"));
        profile.addProperty("slug", str(host, "profile_slug"));
        profile.addProperty("package_name", str(e, "package_name"));
        profile.addProperty("about_lop", str(host, "profile_about_lop"));
        profile.addProperty("is_event", host != null && host.has("is_event") && host.get("is_event").getAsBoolean());
        o.add("profile", profile);
        return o;
    }

    /** A stored list, kept either as a JSON array or as the JSON text a form field carried. */
    private static JsonArray list(JsonElement stored) {
        if (stored == null || stored.isJsonNull()) return new JsonArray();
        if (stored.isJsonArray()) return stored.getAsJsonArray();
        String text = stored.getAsString().trim();
        if (!text.startsWith("[")) return new JsonArray();
        return new JsonParser().parse(text).getAsJsonArray();
    }
}
