package app.diff;

/**
 * A part of the old and new lists still to be compared (DiffUtil's Range).
 */
public final class Range {

    public int oldStart;

    public int oldEnd;

    public int newStart;

    public int newEnd;

    public Range() {
    }

    /**
     * Ends are exclusive: Range(3, 5) covers old 0..2 and new 0..4.
     */
    public Range(int oldListSize, int newListSize) {
        this.oldStart = 0;
        this.oldEnd = oldListSize;
        this.newStart = 0;
        this.newEnd = newListSize;
    }
}
