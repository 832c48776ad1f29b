package widgets;

/**
 * A widget of the copied ConstraintLayout measurer (ConstraintWidget): its size, dimension
 * behaviours (3 = match constraint), ratio and baseline.
 */
public class Widget {

    /**
     * One entry per axis; behaviours and defaults both start at 0.
     */
    public int[] dimensionBehaviors = new int[2];

    public int[] matchConstraintDefaults = new int[2];

    public float dimensionRatio;

    public boolean hasBaseline;

    public int baselineDistance;

    private int width;

    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
