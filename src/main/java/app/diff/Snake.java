package app.diff;

/**
 * A run of matching items, starting at startX in the old list and startY in the new one
 * (DiffUtil's Snake).
 */
public final class Snake {

    public int startX;

    public int startY;

    /**
     * A snake of size 0 at (0, 0) is DiffResult's root.
     */
    public int size;

    public boolean removal;

    public boolean reverse;
}
