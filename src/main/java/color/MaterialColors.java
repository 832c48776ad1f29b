package color;

import android.view.View;

/**
 * The copies' name for material's MaterialColors.
 */
public final class MaterialColors {

    public static int getColor(View view, int colorAttributeResId) {
        return com.google.android.material.color.MaterialColors.getColor(view, colorAttributeResId);
    }
}
