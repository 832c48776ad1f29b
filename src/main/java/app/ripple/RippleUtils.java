package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.MaterialAttributes;

import com.bratevio.irRemote.irblaster.tvremote.R;

public abstract class RippleUtils {

    // methods

    public static Drawable createRipple(android.content.Context context, int inset) {
        return buildRipple(context, inset);
    }

    // static

    private static Drawable buildRipple(android.content.Context context, int i) {
        /**
         * 1. create a gradient drawable
         * 2. create an inset drawable
         * 3. create a color state list
         * 4. initialize RippleDrawable*/
        GradientDrawable gradientDrawable = new GradientDrawable();
        // -1 is opaque white.
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) gradientDrawable, i, i, i, i);
        // Color 0 is fully transparent; it is the fallback ripple color.
        ColorStateList unpressedColor = ColorStateList.valueOf(0);
        ColorStateList pressedColor = null;

        // looks up the theme's colorControlHighlight attribute
        TypedValue colorControlHighlight = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
        // The theme attribute may be missing, in which case the transparent fallback is used.
        if (colorControlHighlight != null) {
            int resIdColorControlHighlight = colorControlHighlight.resourceId;
            // A nonzero resource id means the attribute points to a color resource, not a raw
            // color value.
            if (resIdColorControlHighlight != 0) {
                // initialize pressed color with a color state list
                pressedColor = AppCompatResources.getColorStateList(context, resIdColorControlHighlight);
            } else {
                // this will be the pressed state color
                pressedColor = ColorStateList.valueOf(colorControlHighlight.data);
            }
        }
        // if pressedColor is still null
        // fall back to the transparent color state list
        if (pressedColor == null) {
            pressedColor = unpressedColor;
        }
        // No separate mask is passed, so the inset oval serves as both content and mask.
        return new RippleDrawable(pressedColor, null, insetDrawable);
    }
}
