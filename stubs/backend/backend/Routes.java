/*
 * Registers the file, test and per-job routes, and builds the shared answer shapes: ok with
 * optional data, a success flag with a message, and a failure whose data is an empty list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The replacement backend's routes: the files it serves, the test hooks, and each job's endpoints; and the answers
 * and readings the jobs' routes share.
 */
class Routes {
    static void registerAll() {
        BackendServer.route("GET", "/files/([^/]+)", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            byte[] data = Store.file(name);
            if (data == null) return Response.status(404, "no file " + name);
            return new Response(200, name.endsWith(".png") ? "image/png" : name.endsWith(".xml") ? "application/rss+xml"
                    : "image/jpeg", data);
        });
        BackendServer.route("GET", "/_test/sms", r -> Response.status(200, String.valueOf(Store.SMS.get(r.field("mobile")))));
        BackendServer.route("POST", "/_test/reset", r -> {
            Store.reset();
            return Response.status(200, "reset");
        });
        LoginRoutes.register();
        DiscoverRoutes.register();
        LinksRoutes.register();
        ContestRoutes.register();
        MakeAppRoutes.register();
        OwnAppRoutes.register();
        MiniAppRoutes.register();
        FeedRoutes.register();
        ShopRoutes.register();
        EventsRoutes.register();
        PayRoutes.register();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject answer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        return answer(false, message);
    }

    /** A failure of a request whose answer the app reads as a list: the data is an empty list. */
    static JsonObject failEmpty(String message) {
        JsonObject o = fail(message);
        o.add("data", new JsonArray());
        return o;
    }

    /** The text of a stored key ("" when the record or the key is missing); a list or an object as its JSON. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The profile whose token the "Authorization: Token <token>" header carries, or null. */
    static JsonObject userOfToken(Request r) {
        String auth = r.header("Authorization");
        return auth.startsWith("Token ") ? Store.find("profiles", "token", auth.substring(6).trim()) : null;
    }
}
