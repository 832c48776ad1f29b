package json;

/**
 * A missing or mistyped value in a JsonObject or JsonArray.
 */
public class JsonException extends Exception {

    /**
     * This is a checked exception, so every caller of getInt or getString has to handle it.
     */
    public JsonException(String message) {
        super(message);
    }
}
