package touchpad;

/**
 * The receiver of Lg_touchpad_view's gestures; app.adapter.MultiHandler implements it, with the
 * LG screen as its target.
 */
public interface LgTouchpadListener {
}
