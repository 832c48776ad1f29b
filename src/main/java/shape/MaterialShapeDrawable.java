package shape;

/**
 * Material's MaterialShapeDrawable under the copies' name.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable implements Shapeable {

    public MaterialShapeDrawable(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override // shape.Shapeable
    public void setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel) {
        // Only forwards to the parent. Declared so the class meets Shapeable.
        super.setShapeAppearanceModel(shapeAppearanceModel);
    }

    // Public here because MaterialButtonHelper refreshes the state after changing the stroke colour.
    @Override
    public boolean onStateChange(int[] state) {
        // The result says whether the look changed and the drawable needs redrawing.
        return super.onStateChange(state);
    }
}
