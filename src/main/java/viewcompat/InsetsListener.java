package viewcompat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Told when window insets are applied to a view (OnApplyWindowInsetsListener).
 */
public interface InsetsListener {
    /**
     * Return the insets left after this view's handling; returning the argument passes them on
     * unchanged.
     */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
