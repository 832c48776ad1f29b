package extras;

/**
 * No extras (CreationExtras.Empty).
 */
public final class EmptyExtras extends Extras {

    /**
     * There is one shared instance; nothing should be put into its map, because every user sees
     * it.
     */
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
