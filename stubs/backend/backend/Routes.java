package backend;

import java.nio.charset.StandardCharsets;

/** The replacement backend's routes: the files it serves, the test hooks, and each job's endpoints. */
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

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
