package app.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Shared state of a ShapeDrawableWrapper (material's RippleDrawableCompatState): the wrapped shape
 * and whether it is drawn.
 */
public final class WrapperState extends Drawable.ConstantState {

    public MaterialShapeDrawable drawable;

    public boolean shouldDraw;

    public WrapperState(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
        this.shouldDraw = false;
    }

    public WrapperState(WrapperState original) {
        // The copy gets a new drawable from the original's constant state, not the same instance.
        this.drawable = (MaterialShapeDrawable) original.drawable.getConstantState().newDrawable();
        this.shouldDraw = original.shouldDraw;
    }

    @Override
    public Drawable newDrawable() {
        // Each new drawable is built on a copied state, so its shouldDraw changes do not reach
        // this one.
        return new ShapeDrawableWrapper(new WrapperState(this));
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
