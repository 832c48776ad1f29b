package measure;

/**
 * One measure request and its result (BasicMeasure.Measure).
 */
public class Measure {

    public int horizontalBehavior;

    public int verticalBehavior;

    public int horizontalDimension;

    public int verticalDimension;

    /**
     * The fields from here down are the result a Measurer fills in.
     */
    public int measuredWidth;

    public int measuredHeight;

    public int measuredBaseline;

    public boolean measuredHasBaseline;

    public boolean needsSolverPass;

    public int strategy;
}
