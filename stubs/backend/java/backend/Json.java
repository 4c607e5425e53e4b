package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON helpers: building reply objects and reading request keys leniently (as the app's Gson writes them). */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() { }

    /** An ordered object from key/value pairs; a null value becomes "" (the app's models are mostly non-null). */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            map.put((String) keyValues[i], value == null ? "" : value);
        }
        return map;
    }

    static JsonObject parseObject(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) throw new IllegalArgumentException("The request body is not a JSON object");
        return element.getAsJsonObject();
    }

    static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The key's value as text: "" when missing or null; numbers as written (a whole double loses its ".0"). */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : p.getAsString();
            }
            return p.getAsString().trim();
        }
        return e.toString();
    }

    static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (s.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            throw new Fail("Invalid number for " + key + ": " + s);
        }
    }

    /** true for true, "true", 1 and "1" (as the app's Gson reads booleans). */
    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static List<String> strList(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject holder = new JsonObject();
                holder.add("v", item);
                out.add(str(holder, "v"));
            }
        }
        return out;
    }

    static List<JsonObject> objList(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                if (item.isJsonObject()) out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** One page of a list: pageindex is 0-based; a page size below 1 means the whole list. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize < 1) return all;
        int from = Math.max(0, pageIndex) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
