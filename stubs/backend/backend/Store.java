package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the replacement backend holds: named tables of JSON records, uploaded files and the SMS it sent. */
public class Store {
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    /** The last SMS text sent to each mobile number. */
    public static final Map<String, String> SMS = new HashMap<>();
    private static int nextId = 1;

    public static synchronized List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static synchronized int newId() {
        return nextId++;
    }

    /** Adds a record, giving it an integer "id" when it has none. */
    public static synchronized JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        table(table).add(o);
        return o;
    }

    public static synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** Keeps an uploaded file and returns the URL the backend serves it at. */
    public static synchronized String saveFile(byte[] data, String ext) {
        String name = newId() + "." + ext;
        FILES.put(name, data);
        return "https://api.example/files/" + name;
    }

    static synchronized byte[] file(String name) {
        return FILES.get(name);
    }

    /** Sends an SMS: the backend writes it to its log, as the gateway it stands in for would deliver it. */
    public static synchronized void sms(String mobile, String text) {
        SMS.put(mobile, text);
        System.out.println("backend: SMS to " + mobile + ": " + text);
    }

    static synchronized void reset() {
        TABLES.clear();
        FILES.clear();
        SMS.clear();
    }
}
