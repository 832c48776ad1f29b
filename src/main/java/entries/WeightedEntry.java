package entries;

/**
 * A font entry's style as EntrySelector reads it: weight (position) and italic (flagged).
 */
public class WeightedEntry {

    /**
     * The font weight, for example 400 for regular or 700 for bold.
     */
    public int position;

    public boolean flagged;
}
