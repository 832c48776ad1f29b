/*
 * Ends or reverses an action-mode view's fade animation for one of three owners chosen by kind: 0
 * a PopupShowTask, 1 an ActionModeHost, any other value an ActionModeCallbackWrapper. Kinds 0 and
 * 1 end a show by forcing full opacity; the default ends a hide by removing the view and either
 * dismissing its popup or refreshing insets. Every execute path detaches the listener from
 * fadeAnimation and nulls the field, so the host keeps no finished animation.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class TransitionEndTask extends viewcompat.AnimationListenerBase {
    public final int kind;

    public final Object target;

    public TransitionEndTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                PopupShowTask owner = (PopupShowTask) target;
                owner.host.actionModeView.setAlpha(1.0f);
                ActionModeHost bar = owner.host;
                bar.fadeAnimation.setListener(null);
                bar.fadeAnimation = null;
                return;
            }
            case 1: {
                ActionModeHost bar = (ActionModeHost) target;
                bar.actionModeView.setAlpha(1.0f);
                bar.fadeAnimation.setListener(null);
                bar.fadeAnimation = null;
                return;
            }
            default: {
                ActionModeCallbackWrapper owner = (ActionModeCallbackWrapper) target;
                owner.host.actionModeView.setVisibility(View.GONE);
                ActionModeHost bar = owner.host;
                PopupWindow popup = bar.actionModePopup;
                if (popup != null) {
                    popup.dismiss();
                } else {
                    android.view.ViewParent parent = bar.actionModeView.getParent();
                    if (parent instanceof View) {
                        View bare = (View) parent;
                        androidx.core.view.ViewCompat.requestApplyInsets(bare);
                    }
                }
                bar.actionModeView.reset();
                bar.fadeAnimation.setListener(null);
                bar.fadeAnimation = null;
                ViewGroup last = bar.subDecor;
                // The subDecor gets an insets request on every hide, popup or not.
                androidx.core.view.ViewCompat.requestApplyInsets(last);
                return;
            }
        }
    }

    @Override
    public final void reverse() {
        // Only kinds 0 and 1 make the view visible, and kind 1 also refreshes the parent's insets;
        // the default does nothing.
        switch (kind) {
            case 0: {
                ((PopupShowTask) target).host.actionModeView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ActionModeHost bar = (ActionModeHost) target;
                bar.actionModeView.setVisibility(View.VISIBLE);
                android.view.ViewParent parent = bar.actionModeView.getParent();
                if (parent instanceof View) {
                    View bare = (View) parent;
                    androidx.core.view.ViewCompat.requestApplyInsets(bare);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
