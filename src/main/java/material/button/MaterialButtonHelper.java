/*
 * Builds and updates the layered background of a MaterialButton from the shape appearance, tint,
 * stroke, ripple colour, insets and elevation held in public fields. rebuildBackground creates a
 * fresh drawable stack and sets it on the button. getShapeDrawable and getRippleLayer then reach
 * back into that stack by layer index, so they depend on the layout that rebuildBackground
 * produces. setShapeAppearance and updateStroke change existing layers in place where they can.
 * updateInsets, and setShapeAppearance on older SDKs, rebuild everything and then restore the
 * button's padding. Fields must hold their intended values before rebuildBackground runs, because
 * it reads them at that moment.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.bratevio.irRemote.irblaster.tvremote.R;

import com.google.android.material.color.MaterialColors;
import androidx.core.graphics.drawable.DrawableCompat;
import app.ripple.WrapperState;
import com.google.android.material.ripple.RippleUtils;
import app.ripple.ShapeDrawableWrapper;
import shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import shape.Shapeable;

public final class MaterialButtonHelper {

  public static final boolean useRippleDrawable = true;
  /**
   * True on API levels up to and including LOLLIPOP_MR1 (22). On those levels setShapeAppearance
   * rebuilds the background instead of updating the existing layers.
   */
  public static final boolean isPreLollipop = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

  public final MaterialButton button;

  public ShapeAppearanceModel shapeAppearance;

  /**
   * The four insets are passed to the InsetDrawable around the shape layers, so a change takes
   * effect only after a rebuild. updateInsets changes only the top and bottom values.
   */
  public int insetLeft;

  public int insetTop;

  public int insetRight;

  public int insetBottom;

  public int cornerRadius;

  public int strokeWidth;

  public PorterDuff.Mode backgroundTintMode;

  public ColorStateList backgroundTintList;

  public ColorStateList strokeColor;

  public ColorStateList rippleColor;

  public Drawable rippleMask;

  /**
   * With the ripple, this holds the RippleDrawable itself: its layer 0 is the InsetDrawable and
   * its second layer is the mask. Otherwise it holds the plain three-layer stack of overlay, fill
   * and mask.
   */
  public LayerDrawable backgroundDrawable;

  public int elevation;

  /**
   * When true, the overlay layer's stroke uses the theme's colorSurface instead of transparent.
   */
  public boolean useSurfaceColor = false;

  public boolean isUpdatePending = false;

  /**
   * When true, setShapeAppearance and updateInsets do not rebuild the background. updateInsets
   * still adjusts the padding.
   */
  public boolean skipBackgroundUpdate = false;

  public boolean isInitialized;

  public boolean shouldDraw = true;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Returns layer 2 when the stack has three or more layers and layer 1 when it has exactly two.
   * It returns null when there are fewer layers or no background has been built yet.
   */
  public final Shapeable getRippleLayer() {
    if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1) {
      return (Shapeable) (backgroundDrawable.getNumberOfLayers() > 2
              ? (Shapeable) backgroundDrawable.getDrawable(2)
              : (Shapeable) backgroundDrawable.getDrawable(1));
    }
    return null;
  }

  /**
   * Index 1 (wantInset false) is the tinted fill with the real stroke; index 0 (wantInset true) is
   * the overlay whose stroke is surface or transparent. Returns null before the first rebuild.
   */
  public final MaterialShapeDrawable getShapeDrawable(boolean wantInset) {
    // With the ripple, the shape layers sit inside the InsetDrawable at index 0.
    return (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0)
            ? (MaterialShapeDrawable)
            ((useRippleDrawable)
                    ? ((LayerDrawable) ((InsetDrawable) backgroundDrawable.getDrawable(0)).getDrawable())
                    : backgroundDrawable)
            .getDrawable(!wantInset ? 1 : 0)
            : null;
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    if (isPreLollipop && !skipBackgroundUpdate) {
      // Rebuild the whole background and put the relative padding back afterwards.
      int start = androidx.core.view.ViewCompat.getPaddingStart(button);
      int top = button.getPaddingTop();
      int end = androidx.core.view.ViewCompat.getPaddingEnd(button);
      int bottom = button.getPaddingBottom();
      rebuildBackground();
      // Needed because View.setBackground inside the rebuild can replace the view's padding with
      // the new drawable's padding.
      androidx.core.view.ViewCompat.setPaddingRelative(button, start, top, end, bottom);
    } else {
      // Otherwise the existing layers take the new model in place. Each lookup is null before the
      // first rebuild, hence the checks.
      if (getShapeDrawable(false) != null) {
        getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
      }
      if (getShapeDrawable(true) != null) {
        getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
      }
      if (getRippleLayer() != null) {
        getRippleLayer().setShapeAppearanceModel(shapeAppearance);
      }
    }
  }

  /**
   * Changes only the top and bottom insets and keeps the content in place by moving the padding by
   * the same amount. For example, top padding 20, old insetTop 6 and newTop 10 give 20 + 10 - 6 =
   * 24.
   */
  public final void updateInsets(int newTop, int newBottom) {
    int start = androidx.core.view.ViewCompat.getPaddingStart(button);
    int currentTopPadding = button.getPaddingTop();
    int end = androidx.core.view.ViewCompat.getPaddingEnd(button);
    int currentBottomPadding = button.getPaddingBottom();
    // Shift the padding by how much each inset changed.
    int finalTopPadding = currentTopPadding + newTop - insetTop;
    int finalBottomPadding = currentBottomPadding + newBottom - insetBottom;
    // The fields are updated before the rebuild because rebuildBackground reads them for the
    // InsetDrawable.
    insetBottom = newBottom;
    insetTop = newTop;
    if (!skipBackgroundUpdate) {
      rebuildBackground();
    }
    // Padding is applied after the rebuild so that it overrides any padding the new background
    // set.
    androidx.core.view.ViewCompat.setPaddingRelative(
            button, start, finalTopPadding, end, finalBottomPadding);
  }

  /**
   * Creates three new shapes from shapeAppearance: the fill, with tint, tint mode, stroke width
   * and stroke colour; an overlay with a transparent tint and the same stroke width, whose stroke
   * is surface or transparent; and a white mask for the ripple. The previous drawables are
   * dropped, so direct changes made to old layers are lost.
   */
  public final void rebuildBackground() {
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, backgroundTintList);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(
              materialShapeDrawable, backgroundTintMode);
    }
    ColorStateList currentStrokeColor = strokeColor;
    materialShapeDrawable.setStrokeWidth(strokeWidth);
    materialShapeDrawable.invalidateSelf();
    MaterialShapeDrawable shapeState = materialShapeDrawable;
    // The stroke colour is compared by reference. Only when it differs is it set, after which
    // onStateChange runs with the current state to refresh the drawable.
    if (shapeState.getStrokeColor() != currentStrokeColor) {
      shapeState.setStrokeColor(currentStrokeColor);
      materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
    }

    MaterialShapeDrawable radiusDrawable = new MaterialShapeDrawable(shapeAppearance);
    radiusDrawable.setTint(Color.TRANSPARENT);
    float radiusStrokeWidth = strokeWidth;
    int fillColor = useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
    radiusDrawable.setStrokeWidth(radiusStrokeWidth);
    radiusDrawable.invalidateSelf();
    ColorStateList fillColorList = ColorStateList.valueOf(fillColor);
    MaterialShapeDrawable radiusState = radiusDrawable;
    if (radiusState.getStrokeColor() != fillColorList) {
      radiusState.setStrokeColor(fillColorList);
      radiusDrawable.onStateChange(radiusDrawable.getState());
    }
    if (useRippleDrawable) {
      MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
      rippleMask = maskDrawable;
      DrawableCompat.setTint(rippleMask, Color.WHITE);
      ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
      // The overlay comes first, so the fill draws over it. getShapeDrawable relies on this order:
      // 0 is the overlay and 1 is the fill.
      Drawable[] layers = {radiusDrawable, materialShapeDrawable};
      RippleDrawable result =
              new RippleDrawable(rippleColorStateList,
                      new InsetDrawable(new LayerDrawable(layers), insetLeft, insetTop, insetRight, insetBottom), rippleMask);
      backgroundDrawable = result;
      button.setBackground(result);
    } else {
      rippleMask = new ShapeDrawableWrapper(new WrapperState(new MaterialShapeDrawable(shapeAppearance)));
      DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      Drawable result = new LayerDrawable(
              new Drawable[]{radiusDrawable, materialShapeDrawable, rippleMask});
      backgroundDrawable = (LayerDrawable) result;
      button.setBackground(new InsetDrawable(result, insetLeft, insetTop, insetRight, insetBottom));
    }
    // Runs after backgroundDrawable has been assigned, so it returns the fill just built.
    // Elevation and the button's current drawable state are then applied to it.
    MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
    if (shapeDrawable != null) {
      shapeDrawable.setElevation(elevation);
      shapeDrawable.setState(button.getDrawableState());
    }
  }

  /**
   * Reapplies strokeWidth, strokeColor and the overlay's surface or transparent stroke to the
   * existing layers without a rebuild. Does nothing when no background exists yet. The local
   * backgroundDrawable shadows the field and holds the overlay layer, not the whole stack.
   */
  public final void updateStroke() {
    MaterialShapeDrawable strokeDrawable = getShapeDrawable(false);
    MaterialShapeDrawable backgroundDrawable = getShapeDrawable(true);
    if (strokeDrawable != null) {
      ColorStateList currentStrokeColor = strokeColor;
      strokeDrawable.setStrokeWidth(strokeWidth);
      strokeDrawable.invalidateSelf();
      MaterialShapeDrawable strokeState = strokeDrawable;
      if (strokeState.getStrokeColor() != currentStrokeColor) {
        strokeState.setStrokeColor(currentStrokeColor);
        strokeDrawable.onStateChange(strokeDrawable.getState());
      }
      if (backgroundDrawable != null) {
        float backgroundStrokeWidth = strokeWidth;
        int fillColor = useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
        backgroundDrawable.setStrokeWidth(backgroundStrokeWidth);
        backgroundDrawable.invalidateSelf();
        ColorStateList fillColorList = ColorStateList.valueOf(fillColor);
        MaterialShapeDrawable backgroundState = backgroundDrawable;
        if (backgroundState.getStrokeColor() != fillColorList) {
          backgroundState.setStrokeColor(fillColorList);
          backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
      }
    }
  }
}
