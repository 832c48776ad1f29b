package app.adapter;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * An activity's AppCompatDelegate, as the drawer toggle holds it.
 */
public final class ActivityDelegate {

    public final AppCompatDelegate delegate;

    /**
     * The delegate is fixed at construction and never replaced.
     */
    public ActivityDelegate(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }
}
