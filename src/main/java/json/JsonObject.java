package json;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Named values (String, Integer, JsonObject, JsonArray) in the order they were put, for the pairing
 * messages' bodies. put takes the value first, putInt the key first.
 */
public class JsonObject {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * The value comes before the key, unlike putInt; put("k", "v") stores "k" under the key "v".
     */
    public JsonObject put(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public JsonObject putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    /**
     * A second value under the same key turns the entry into an array holding both.
     */
    public JsonObject accumulate(String key, Object value) {
        // A key mapped to null counts as absent and is replaced. For example, adding 1, 2 and 3
        // under "a" gives [1, 2, 3], and an existing array is appended to rather than wrapped.
        Object old = values.get(key);
        if (old == null) {
            values.put(key, value);
        } else if (old instanceof JsonArray) {
            ((JsonArray) old).add(value);
        } else {
            JsonArray array = newArray();
            array.add(old);
            array.add(value);
            values.put(key, array);
        }
        return this;
    }

    /**
     * Also true for a key put with a null value, for which opt returns null.
     */
    public boolean has(String key) {
        return values.containsKey(key);
    }

    public Object opt(String key) {
        return values.get(key);
    }

    public Set<String> keys() {
        return values.keySet();
    }

    public int length() {
        return values.size();
    }

    public int getInt(String key) throws JsonException {
        Object value = values.get(key);
        // Non-integer numbers are truncated, so 2.9 gives 2.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Strings are trimmed before parsing, so " 42 " gives 42, while "4.2" throws.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                // reported below
            }
        }
        throw error("Value of \"" + key + "\" is not an int.");
    }

    public String getString(String key) throws JsonException {
        Object value = values.get(key);
        // Numbers come back as text, so 5 gives "5".
        if (value == null || value instanceof JsonObject || value instanceof JsonArray) {
            throw error("Value of \"" + key + "\" is not a string.");
        }
        return value.toString();
    }

    /**
     * Subclasses can override these to change the array and error types.
     */
    protected JsonArray newArray() {
        return new JsonArray();
    }

    protected JsonException error(String message) {
        return new JsonException(message);
    }
}
