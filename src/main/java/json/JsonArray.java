package json;

import java.util.ArrayList;

/**
 * An ordered list of values for a JsonObject.
 */
public class JsonArray {
    public final ArrayList<Object> values = new ArrayList<>();

    /**
     * Returns this so adds can be chained; null is stored as is.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    public Object get(int index) {
        return values.get(index);
    }

    public int length() {
        return values.size();
    }
}
