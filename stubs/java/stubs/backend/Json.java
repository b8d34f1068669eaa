/*
 * Part of the stand-in for the app's backend (see BackendStandIn): small Gson helpers for reading
 * request bodies and building answers.
 */
package stubs.backend;

import com.google.gson.*;
import stubs.backend.BackendStandIn.ApiError;

final class Json {
    private Json() { }

    /** Builds an object from key, value pairs; values may be String, Number, Boolean, JsonElement, null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        throw new IllegalArgumentException("Not a JSON value: " + v);
    }

    /** The string at key, or null when absent or JSON null. Numbers and booleans come back as text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new ApiError(400, key + " must be a string");
        return e.getAsString();
    }

    /** The non-blank string at key, or HTTP 400 "<key> is required". */
    static String reqStr(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw new ApiError(400, key + " is required");
        return s.trim();
    }

    /** The number at key, or null when absent or JSON null; HTTP 400 when it is not a number. */
    static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsJsonPrimitive().getAsDouble();
        } catch (RuntimeException ex) {
            throw new ApiError(400, key + " must be a number");
        }
    }
}
