package xml;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

/**
 * One parsed XML element: its child elements by name (a Node, an array of them for a repeated name,
 * or the element's text). Lookups that fail throw ParseException.
 */
public class Node extends JsonObject {

    /**
     * A missing key, a text value or an array all throw here.
     */
    public Node getNode(String key) throws ParseException {
        Object value = opt(key);
        if (value instanceof Node) {
            return (Node) value;
        }
        throw new ParseException("Element \"" + key + "\" is not a node.");
    }

    /**
     * A name seen only once is not an array, so this throws for it.
     */
    public NodeArray getArray(String key) throws ParseException {
        Object value = opt(key);
        if (value instanceof NodeArray) {
            return (NodeArray) value;
        }
        throw new ParseException("Element \"" + key + "\" is not an array.");
    }

    @Override
    protected JsonArray newArray() {
        return new NodeArray();
    }

    @Override
    protected JsonException error(String message) {
        return new ParseException(message);
    }
}
