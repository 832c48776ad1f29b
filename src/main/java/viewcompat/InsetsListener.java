package viewcompat;

import android.view.View;

/**
 * Told when window insets are applied to a view (OnApplyWindowInsetsListener).
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
