package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * ViewPropertyAnimatorListenerAdapter whose start and end callbacks take no view: reverse() runs
 * at the start, execute() at the end.
 */
public abstract class AnimationListenerBase extends ViewPropertyAnimatorListenerAdapter {

    public void execute() {
    }

    public void reverse() {
    }

    @Override
    public void onAnimationStart(View view) {
        // The view is dropped. Subclasses override reverse() for work at the start.
        reverse();
    }

    @Override
    public void onAnimationEnd(View view) {
        // Subclasses override execute() for work at the end. By default nothing runs.
        execute();
    }
}
