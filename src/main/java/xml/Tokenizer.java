package xml;

/**
 * Reads XML text one character at a time; next() gives '\u0000' at the end.
 */
public final class Tokenizer {
    public final String text;
    public int index;

    public Tokenizer(String text) {
        this.text = text;
    }

    public char next() {
        if (index >= text.length()) {
            index = text.length() + 1;
            return 0;
        }
        return text.charAt(index++);
    }

    /**
     * Steps back over the character next() gave.
     */
    public void back() {
        if (index > 0) {
            index--;
        }
    }

    /**
     * Moves past the next occurrence of the string; false (at the end) when there is none.
     */
    public boolean skipPast(String target) {
        int found = text.indexOf(target, Math.min(index, text.length()));
        if (found < 0) {
            index = text.length();
            return false;
        }
        index = found + target.length();
        return true;
    }

    public void skipWhitespace() {
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
            index++;
        }
    }

    /**
     * Reads an element name (letters, digits, '_', '-', '.', ':').
     */
    public String readName() {
        skipWhitespace();
        int start = index;
        while (index < text.length()) {
            char c = text.charAt(index);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.' && c != ':') {
                break;
            }
            index++;
        }
        return text.substring(start, index);
    }
}
