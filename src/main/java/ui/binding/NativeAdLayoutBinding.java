/*
 * Holds already-found views of an ad layout as final fields; it does no lookup or null checking of
 * its own.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NativeAdLayoutBinding {
  public final LinearLayout actionsLayout;
  public final FrameLayout contentFrame;
  public final LinearLayout headerLayout;
  public final ImageView thumbnailView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView badgeView;
  public final ProgressBar progressBar;

  /**
   * The rootView argument is accepted but not stored. actionsLayout is the last parameter although
   * it is the first field declared, so callers must follow this parameter order, not the field
   * order.
   */
  public NativeAdLayoutBinding(
       RelativeLayout rootView,
       FrameLayout contentFrame1,
       LinearLayout headerLayout1,
       ImageView thumbnailView2,
       TextView titleView,
       TextView subtitleView,
       ImageView badgeView,
       ProgressBar progressBar,
       LinearLayout actionsLayout) {
    this.contentFrame = contentFrame1;
    this.headerLayout = headerLayout1;
    this.thumbnailView = thumbnailView2;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
    this.progressBar = progressBar;
    this.actionsLayout = actionsLayout;
  }
}
