/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): the in-memory state,
 * one JsonArray per collection (or a JsonObject for a single record such as the config), seeded
 * from the class-path files backend/<name>.json and changed by the writes of the app's calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class Store {

    private final Map<String, JsonElement> data = new HashMap<>();
    private final Set<String> seeded = new HashSet<>();

    /**
     * Loads backend/<file>.json once: each top-level key but "_comment" becomes a collection (an
     * array, appended to one of the same name) or a record (an object). A key "<name>DaysAgo": n
     * anywhere in the file becomes "<name>": the ISO time n days before now.
     */
    public synchronized void seed(String file) {
        if (!seeded.add(file)) return;
        String resource = "backend/" + file + ".json";
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed file missing from the class path: " + resource);
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            resolveDays(root);
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                if (entry.getKey().equals("_comment")) continue;
                if (entry.getValue().isJsonArray()) array(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                else data.put(entry.getKey(), entry.getValue());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    private static void resolveDays(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) resolveDays(e);
        } else if (element.isJsonObject()) {
            JsonObject o = element.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("DaysAgo")) {
                    o.addProperty(key.substring(0, key.length() - 7), daysAgo(o.remove(key).getAsInt()));
                } else {
                    resolveDays(o.get(key));
                }
            }
        }
    }

    /** The collection of that name (created empty when absent). */
    public synchronized JsonArray array(String name) {
        JsonElement value = data.get(name);
        if (value == null) {
            value = new JsonArray();
            data.put(name, value);
        }
        return value.getAsJsonArray();
    }

    /** The record of that name (created empty when absent). */
    public synchronized JsonObject object(String name) {
        JsonElement value = data.get(name);
        if (value == null) {
            value = new JsonObject();
            data.put(name, value);
        }
        return value.getAsJsonObject();
    }

    /** The objects of the collection whose key holds that value (all when key is null). */
    public List<JsonObject> where(String collection, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (value != null && value.equals(str(o, key)))) found.add(o);
        }
        return found;
    }

    /** The first object of the collection whose key holds that value, or null. */
    public JsonObject first(String collection, String key, String value) {
        List<JsonObject> found = where(collection, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The object with that "_id", or 404 E_NOT_FOUND naming the collection. */
    public JsonObject byId(String collection, String id) {
        JsonObject found = first(collection, "_id", id);
        if (found == null) throw ApiError.notFound(collection + " " + id);
        return found;
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int integer(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    /** A copy of the object with only the keys given (absent ones left out). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) copy.add(key, o.get(key).deepCopy());
        }
        return copy;
    }

    /** The child object under key, created when absent. */
    public static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The child array under key, created when absent. */
    public static JsonArray childArray(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    public static boolean contains(JsonArray array, String value) {
        return array.contains(new JsonPrimitive(value));
    }

    public static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    public static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    /** The items in the order of their "index" (sorted in place). */
    public static List<JsonObject> sorted(List<JsonObject> items) {
        items.sort(Comparator.comparingInt((JsonObject o) -> integer(o, "index", 0)));
        return items;
    }

    /** {"success": true} */
    public static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    // ---- time ---------------------------------------------------------------------------------

    /** ISO-8601 UTC as the app parses it: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    public static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String now() {
        return iso(new Date());
    }

    /** The date "days" days before now, as ISO. */
    public static String daysAgo(int days) {
        return iso(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }
}
