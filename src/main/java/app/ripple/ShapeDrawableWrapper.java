/*
 * Drawable that forwards shape, color filter, alpha, tint, opacity and bounds to an inner drawable
 * held in a WrapperState. That state object is also returned as the ConstantState, so the
 * framework can create instances that share it. Drawing happens only while state.shouldDraw is
 * true. onStateChange recomputes that flag from each new state set through
 * StateSetUtils.shouldDraw and passes the state set on to the inner drawable.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.core.graphics.drawable.TintAwareDrawable;

public final class ShapeDrawableWrapper extends Drawable implements Shapeable, TintAwareDrawable {

    /**
     * Replaced by mutate, so the field is not final. All delegating methods read it each time they
     * are called.
     */
    public WrapperState state;

    public ShapeDrawableWrapper(WrapperState state){
        this.state = state;
    }

    // override

    @Override // shape.Shapeable
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel){
        state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Swapping in a new WrapperState means later changes to shouldDraw on this instance no
        // longer reach other instances built from the old constant state.
        state = new WrapperState(state);
        return this;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter){
        state.drawable.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful(){
        // Always returning true makes the framework deliver every state change to onStateChange,
        // even when the inner drawable ignores states.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha){
        state.drawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTint(int tintColor){
        state.drawable.setTint(tintColor);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintList(ColorStateList tint){
        state.drawable.setTintList(tint);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTintMode(PorterDuff.Mode tintMode){
        state.drawable.setTintMode(tintMode);
    }

    @Override // android.graphics.drawable.Drawable
    public final ConstantState getConstantState(){
        // Handing out state lets the framework create new wrappers that share this WrapperState
        // until one of them calls mutate.
        return state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity(){
        return state.drawable.getOpacity();
    }

    // the returned value tells whether the drawable changed
    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] stateSet){
        // Drawable's base onStateChange returns false, so on its own it reports no change.
        boolean isStateful = super.onStateChange(stateSet);
        if (state.drawable.setState(stateSet)) {
            isStateful = true;
        }
        boolean changed = true;
        boolean isEnabled = StateSetUtils.shouldDraw(stateSet);
        // a flipped draw flag always counts as a change
        if (state.shouldDraw != isEnabled) {
            state.shouldDraw = isEnabled;
        } else {
            changed = isStateful; // no change of the draw flag
        }
        // Returning true makes the framework invalidate and redraw this drawable.
        return changed;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect bounds){
        super.onBoundsChange(bounds);
        // Keeps the inner drawable's bounds equal to the wrapper's, so it paints in the same
        // rectangle.
        state.drawable.setBounds(bounds);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // When shouldDraw is false, nothing is painted, but bounds and state still reach the inner
        // drawable.
        if (state.shouldDraw) {
            state.drawable.draw(canvas);
        }
    }
}
