/*
 * Bottom bar that hands its views to TransientBottomBar and fetches the accessibility manager from
 * the parent's context at construction.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.bratevio.irRemote.irblaster.tvremote.R;

public  final class CustomSnackbar extends TransientBottomBar {
  /**
   * Theme attributes for the snackbar button and text view styles, in that order.
   */
  public final static int[] styleAttrs = new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
  public final AccessibilityManager accessibilityManager;
  public boolean hasAccessibilityEnabled;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super( context,  parent,  content,  contentViewCallback);
        // The service is looked up through the parent's context, not the context argument.
        this.accessibilityManager = (AccessibilityManager)parent.getContext().getSystemService("accessibility");
    }
}
