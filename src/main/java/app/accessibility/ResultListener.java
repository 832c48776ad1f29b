package app.accessibility;

import android.view.View;

/**
 * The accessibility "dismiss" command of a view (an AccessibilityViewCommand): true when it acted.
 */
public interface ResultListener {
    /**
     * Returning false tells the caller that the dismiss was not performed.
     */
    boolean onSwipeDismiss(View view);
}
