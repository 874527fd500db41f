package backend;

import com.google.gson.JsonObject;

import java.util.Random;

import static backend.Routes.answer;
import static backend.Routes.ok;

/** Sign up and sign in with a mobile number and an OTP, and the status of the user's own app. */
class LoginRoutes {
    private static final Random RANDOM = new Random();

    static void register() {
        BackendServer.route("POST", "/bot/mobileLogin-v1", r -> {
            JsonObject p = profileFor(r.field("mobile"));
            JsonObject data = new JsonObject();
            data.addProperty("mobile", r.field("mobile"));
            data.add("user_id", p.get("bot_user_id"));
            data.add("package_name", p.get("package_name"));
            data.addProperty("new_user", p.get("profile_lop_name").getAsString().isEmpty());
            return ok(data);
        });
        // The same path signs in (mobile, county_code: an OTP is sent) and saves the profile (lop_name, about_lop).
        BackendServer.route("POST", "/api/loginSignUp", r -> {
            if (r.field("mobile").length() != 10) return Response.json("{\"success\":false,\"message\":\"invalid mobile\"}");
            JsonObject p = profileFor(r.field("mobile"));
            if (r.fields.containsKey("lop_name") || r.fields.containsKey("about_lop")) {
                // The about text alone (AboutAppFragmentPost) leaves the name as it is.
                if (r.fields.containsKey("lop_name")) {
                    String name = r.field("lop_name").trim();
                    p.addProperty("random_lop_name", name.isEmpty());
                    p.addProperty("profile_lop_name", name.isEmpty() ? "Local" + p.get("profile_id").getAsString() : name);
                }
                p.addProperty("profile_about_lop", r.field("about_lop"));
                if (!r.files.isEmpty()) p.addProperty("profile_icon", Store.saveFile(r.files.values().iterator().next(), "png"));
            } else {
                sendOtp(p);
            }
            JsonObject o = ok(p);
            o.add("key", p.get("token"));
            return o;
        });
        BackendServer.route("POST", "/api/verify-user-otp", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            JsonObject otp = p == null ? null : Store.find("otps", "profile_id", r.header("USERID"));
            boolean good = otp != null && otp.get("code").getAsString().equals(r.field("otp"));
            if (good) Store.table("otps").remove(otp);
            return answer(good, good ? "verified" : "invalid otp");
        });
        BackendServer.route("POST", "/api/resend-user-otp", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("USERID"));
            if (p != null) sendOtp(p);
            JsonObject o = new JsonObject();
            o.addProperty("success", p != null);
            return o;
        });
        BackendServer.route("GET", "/bot/getStatuses-v2", r -> {
            JsonObject p = Store.find("profiles", "bot_user_id", r.header("userid"));
            JsonObject o = new JsonObject();
            o.addProperty("success", p != null);
            if (p == null) return o;
            JsonObject app = Store.find("apps", "profile_id", p.get("profile_id").getAsString());
            o.addProperty("app_exists", app != null);
            o.addProperty("app_live", app != null && app.has("app_live") && app.get("app_live").getAsBoolean());
            o.add("package_name", p.get("package_name"));
            o.add("app_name", p.get("profile_lop_name"));
            o.add("about", p.get("profile_about_lop"));
            if (app != null) {
                for (String k : new String[]{"app_id", "app_status", "payment_status", "app_url", "category_id"}) {
                    if (app.has(k)) o.add(k, app.get(k));
                }
            }
            return o;
        });
        BackendServer.route("POST", "/api/postMeldadexId", r -> {
            JsonObject p = Store.find("profiles", "profile_id", r.header("userid"));
            if (p != null) p.addProperty("meldadex_id", r.field("meldadex_id"));
            JsonObject o = new JsonObject();
            o.addProperty("success", p != null);
            return o;
        });
    }

    /** The profile of a mobile number, made on first sight: every user is also a "lop", a local app with its own package. */
    static synchronized JsonObject profileFor(String mobile) {
        JsonObject p = Store.find("profiles", "profile_mobile", mobile);
        if (p != null) return p;
        p = new JsonObject();
        int id = Store.newId();
        p.addProperty("profile_id", id);
        p.addProperty("bot_user_id", String.valueOf(100000 + id));
        p.addProperty("profile_mobile", mobile);
        p.addProperty("package_name", "com.meldadex.lop" + id);
        p.addProperty("profile_lop_name", "");
        p.addProperty("profile_about_lop", "");
        p.addProperty("profile_slug", "");
        p.addProperty("profile_icon", "");
        p.addProperty("random_lop_name", false);
        p.addProperty("is_business", false);
        p.addProperty("is_account", false);
        p.addProperty("is_moderator", false);
        p.addProperty("is_post_approval_admin", false);
        p.addProperty("is_event", false);
        p.addProperty("post_type", "post");
        p.addProperty("app_amount", "0");
        p.addProperty("token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        return Store.insert("profiles", p);
    }

    private static void sendOtp(JsonObject p) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Store.table("otps").removeIf(o -> o.get("profile_id").equals(p.get("profile_id")));
        JsonObject otp = new JsonObject();
        otp.add("profile_id", p.get("profile_id"));
        otp.addProperty("code", code);
        Store.table("otps").add(otp);
        Store.sms(p.get("profile_mobile").getAsString(), "Meldadex: your one time password to sign in is " + code);
    }
}
