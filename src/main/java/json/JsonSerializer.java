package json;

import java.util.Map;

/**
 * Writes a JsonObject as XML the way org.json's XML.toString does: each key becomes an element, each
 * array element an element of the array's key, and text is escaped. The pairing receiver reads it as
 * XML.
 */
public final class JsonSerializer {

    private JsonSerializer() {
    }

    /**
     * With a null tagName, an object's members are written without a wrapping element and a plain
     * value is written in quotes.
     */
    public static String serialize(Object value, String tagName) {
        StringBuilder out = new StringBuilder();
        if (value instanceof JsonObject) {
            if (tagName != null) {
                out.append('<').append(tagName).append('>');
            }
            for (Map.Entry<String, Object> entry : ((JsonObject) value).values.entrySet()) {
                String key = entry.getKey();
                Object item = entry.getValue();
                if (item instanceof JsonArray) {
                    // Each array element repeats the key as its tag, so {"a": [1, 2]} gives
                    // <a>1</a><a>2</a>.
                    for (Object element : ((JsonArray) item).values) {
                        out.append(serialize(element, key));
                    }
                } else if ("".equals(item)) {
                    out.append('<').append(key).append("/>");
                } else {
                    out.append(serialize(item, key));
                }
            }
            if (tagName != null) {
                out.append("</").append(tagName).append('>');
            }
            return out.toString();
        }
        if (value instanceof JsonArray) {
            for (Object element : ((JsonArray) value).values) {
                // A top-level array with no tag uses "array" for each element's tag.
                out.append(serialize(element, tagName == null ? "array" : tagName));
            }
            return out.toString();
        }
        // null is written as the text null; keys and tag names are written without escaping.
        String text = value == null ? "null" : escape(value.toString());
        return tagName == null ? "\"" + text + "\"" : "<" + tagName + ">" + text + "</" + tagName + ">";
    }

    /**
     * Text that is already escaped gets escaped again, so "&lt;" becomes "&amp;lt;".
     */
    public static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&apos;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
