package shape;

/**
 * The copies' name for material's ShapeAppearanceModel.
 */
public class ShapeAppearanceModel extends com.google.android.material.shape.ShapeAppearanceModel {
}
