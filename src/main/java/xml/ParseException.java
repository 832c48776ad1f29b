package xml;

import json.JsonException;

/**
 * Malformed XML, or a missing or mistyped value in a parsed Node.
 */
public class ParseException extends JsonException {

    /**
     * Carries only a message; there is no constructor taking a cause.
     */
    public ParseException(String message) {
        super(message);
    }
}
