package selection;

/**
 * Reads the style of a font entry (TypefaceCompat's StyleExtractor): its weight and whether it
 * is italic.
 */
public interface EntrySelector {
    int getPosition(Object entry);

    boolean hasFlag(Object entry);
}
