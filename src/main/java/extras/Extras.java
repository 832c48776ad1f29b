package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a view-model factory (lifecycle's CreationExtras).
 */
public abstract class Extras {

    /**
     * Keys keep their insertion order and are compared with equals and hashCode.
     */
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
