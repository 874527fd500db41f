/*
 * Parses a request once, in the constructor: the target's query string goes into query, then the
 * body fills fields from a URL-encoded form or a multipart body (file parts go to files). Only
 * when fields is still empty and the body starts with "{" are the top-level JSON keys used, and
 * JSON that fails to parse leaves fields empty. Missing headers and fields read as "".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** One HTTP request as the replacement backend received it: method, path, query, headers, body and its fields. */
public class Request {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final byte[] body;
    /** Text fields of a form, a multipart body or a flat JSON object body. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** File parts of a multipart body, by part name (unnamed parts get "file", "file1", ...). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.headers.putAll(headers);
        this.body = body;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) parseForm(target.substring(q + 1), query);
        String type = header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, fields);
        } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("{") && fields.isEmpty()) {
            try {
                for (Map.Entry<String, JsonElement> e : json().entrySet()) {
                    JsonElement v = e.getValue();
                    fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    public String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v;
    }

    /** A field from the body, else from the query, else "". */
    public String field(String name) {
        String v = fields.get(name);
        if (v == null) v = query.get(name);
        return v == null ? "" : v;
    }

    public JsonObject json() {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, sep, headEnd + 4);
            if (next < 0) next = body.length;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headEnd + 4, Math.max(0, end - headEnd - 4));
            String name = param(head, "name");
            String filename = param(head, "filename");
            if (filename != null) {
                String key = name == null || name.isEmpty() ? "file" + (files.isEmpty() ? "" : files.size()) : name;
                files.put(key, content.toByteArray());
            } else if (name != null) {
                fields.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next < body.length ? next : -1;
        }
    }

    private static String param(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
