package xml;

/**
 * Reads XML elements into Nodes the way org.json's XML.parse does: an element with children becomes a
 * Node, one with only text becomes its text, a repeated name becomes an array. Attributes, comments
 * and declarations are skipped.
 */
public final class XmlReader {

    private XmlReader() {
    }

    /**
     * Reads one element whose '<' has been consumed into context. Returns true when the tag read is
     * the closing tag of name.
     */
    public static boolean parse(Tokenizer x, Node context, String name) throws ParseException {
        // '!' and '?' open comments, CDATA and declarations; each is dropped up to the first '>'.
        char c = x.next();
        if (c == '!' || c == '?') {
            if (!x.skipPast(">")) {
                throw new ParseException("Unclosed declaration");
            }
            return false;
        }
        // At top level name is null, so any closing tag there is a mismatch.
        if (c == '/') {
            String closing = x.readName();
            if (name == null || !closing.equals(name)) {
                throw new ParseException("Mismatched " + name + " and " + closing);
            }
            x.skipWhitespace();
            if (x.next() != '>') {
                throw new ParseException("Misshaped close tag");
            }
            return true;
        }
        // Puts back the first name character so readName sees all of it.
        x.back();
        String tag = x.readName();
        if (tag.isEmpty()) {
            throw new ParseException("Misshaped tag");
        }
        // attributes are skipped up to the end of the start tag
        char quote = 0;
        while (true) {
            c = x.next();
            if (c == 0) {
                throw new ParseException("Misshaped tag");
            }
            // Inside a quoted attribute value, '/' and '>' do not end the tag.
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '/') {
                if (x.next() != '>') {
                    throw new ParseException("Misshaped tag");
                }
                // A self-closing element is recorded as empty text.
                context.accumulate(tag, "");
                return false;
            } else if (c == '>') {
                break;
            }
        }
        Node child = new Node();
        StringBuilder text = new StringBuilder();
        // Text between child elements is joined into one buffer; child elements go into child.
        while (true) {
            c = x.next();
            if (c == 0) {
                throw new ParseException("Unclosed tag " + tag);
            }
            if (c == '<') {
                // True only for this tag's own close; a nested element returns false and reading
                // goes on.
                if (parse(x, child, tag)) {
                    String content = unescape(text.toString().trim());
                    // An element with no children is stored as its text, "" for <a></a>.
                    if (child.length() == 0) {
                        context.accumulate(tag, content);
                    } else {
                        if (!content.isEmpty()) {
                            // Mixed content keeps its text under the name content.
                            child.accumulate("content", content);
                        }
                        context.accumulate(tag, child);
                    }
                    return false;
                }
            } else {
                text.append(c);
            }
        }
    }

    public static String unescape(String text) {
        // &amp; goes last, so "&amp;lt;" becomes "&lt;", not "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
