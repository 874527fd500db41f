/*
 * Holds a status, type, body and redirect target; json() always answers 200 and sends a String as
 * it is.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;

/** An answer of the replacement backend: status, content type and body. */
public class Response {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final String type;
    final byte[] body;
    /** The Location header of a redirect, or null. */
    final String location;

    public Response(int status, String type, byte[] body) {
        this(status, type, body, null);
    }

    public Response(int status, String type, byte[] body, String location) {
        this.status = status;
        this.type = type;
        this.body = body;
        this.location = location;
    }

    public static Response json(Object o) {
        String s = o instanceof String ? (String) o : GSON.toJson(o);
        return new Response(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Response status(int status, String text) {
        return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
