package app.ui;

/**
 * Reads the style of a font entry (TypefaceCompat's StyleExtractor): its weight and whether it
 * is italic.
 */
public interface SelectionAdapter {
    /**
     * Per the interface comment, the entry's weight; isChecked tells whether it is italic.
     */
    int getItemType(Object item);

    boolean isChecked(Object item);
}
