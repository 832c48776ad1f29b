package widgets;

import java.util.ArrayList;

/**
 * The root of the copied ConstraintLayout measurer (ConstraintWidgetContainer): its children,
 * minimum size, the optimisation pass and the layout the solver performs.
 */
public abstract class WidgetContainer extends Widget {

    /**
     * A raw list: entries are unchecked, so readers must cast them themselves.
     */
    public final ArrayList children = new ArrayList();

    public final DependencyGraph graph = new DependencyGraph();

    public int minWidth;

    public int minHeight;

    public int pass;

    /**
     * Subclasses do the solving; this class only holds the state it works on.
     */
    public abstract void layout();
}
