package shape;

/**
 * A drawable whose shape can be replaced; material's Shapeable, also written shape.ShapeAware.
 */
public interface Shapeable {
    /**
     * Takes a new model in place of the current one.
     */
    void setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel);
}
