package extras;

/**
 * Extras that start as a copy of others and can be added to (MutableCreationExtras).
 */
public final class MutableExtras extends Extras {

    public MutableExtras(Extras initial) {
        // The entries are copied, so later puts here leave initial unchanged; the values
        // themselves are shared.
        map.putAll(initial.map);
    }
}
