package widgets;

/**
 * The container's dependency graph; invalidated asks for it to be rebuilt.
 */
public class DependencyGraph {

    /**
     * Starts false, so a new graph is not marked for rebuilding.
     */
    public boolean invalidated;
}
