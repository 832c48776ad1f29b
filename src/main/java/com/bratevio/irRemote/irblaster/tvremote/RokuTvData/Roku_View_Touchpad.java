package com.bratevio.irRemote.irblaster.tvremote.RokuTvData;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.HandlerDispatcher;

/**
 * The Roku twin of Lg_touchpad_view and Android_touchpad_View: a square pad that follows one
 * finger. Leaving the tap radius fixes the gesture's direction, which is sent as the ECP key
 * Up/Down/Left/Right and repeated by HandlerDispatcher (kind 6) at a rate that grows with the drag;
 * lifting the finger without a direction sends Select.
 */
public class Roku_View_Touchpad extends View {
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_UP = 3;
    private static final int DIRECTION_DOWN = 4;

    /**
     * Squaring once lets the move test skip the square root; for example, a 20 px radius gives
     * 400.
     */
    public final int tapRadius, tapRadiusSquared;
    public final int shortSwipeDistance, longSwipeDistance;
    public final int intervalLong, intervalNormal, intervalShort;
    public float downX, downY;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int gestureDirection = DIRECTION_NONE;
    public int timerInterval = 0;
    public boolean vibrated = false;
    public Roku_Remote_Activity listener;
    public final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    public final HandlerDispatcher handler;

    public Roku_View_Touchpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        tapRadius = resources.getDimensionPixelSize(R.dimen.touchpad_tap_rad);
        tapRadiusSquared = tapRadius * tapRadius;
        shortSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_short_swipe_dis);
        longSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_long_swipe_dis);
        intervalLong = resources.getInteger(R.integer.touchpad_interval_long);
        intervalNormal = resources.getInteger(R.integer.touchpad_interval_normal);
        intervalShort = resources.getInteger(R.integer.touchpad_interval_short);
        handler = new HandlerDispatcher(this);
    }

    public void setListener(Roku_Remote_Activity listener) {
        this.listener = listener;
    }

    /**
     * Clears the tracked pointer and direction and drops any pending repeat, so the next
     * ACTION_DOWN is tracked afresh.
     */
    public final void resetTouch() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        gestureDirection = DIRECTION_NONE;
        timerInterval = 0;
        handler.removeMessages(0);
    }

    /**
     * Sends the key of a direction; with no direction yet nothing is sent (the tap is sent on
     * lift).
     */
    public final void dispatchGesture(int direction, boolean longPress) {
        switch (direction) {
            case DIRECTION_UP:
                listener.sendKey("Up");
                break;
            case DIRECTION_DOWN:
                listener.sendKey("Down");
                break;
            case DIRECTION_LEFT:
                listener.sendKey("Left");
                break;
            case DIRECTION_RIGHT:
                listener.sendKey("Right");
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the first finger down is tracked; other fingers are ignored until it lifts
                // or the gesture is cancelled.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    int pointerIndex = ev.getActionIndex();
                    activePointerId = ev.getPointerId(pointerIndex);
                    downX = ev.getX(pointerIndex);
                    downY = ev.getY(pointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < ev.getPointerCount(); i++) {
                    if (ev.getPointerId(i) != activePointerId) {
                        continue;
                    }
                    float x = ev.getX(i);
                    float y = ev.getY(i);
                    // The direction is chosen once per gesture; later moves change only the
                    // distance.
                    if (gestureDirection == DIRECTION_NONE) {
                        float dx = x - downX;
                        float dy = y - downY;
                        if (dx * dx + dy * dy > tapRadiusSquared) {
                            // Ties go to the horizontal axis, and zero counts as positive; for
                            // example, dx = -30 and dy = 30 give Left.
                            if (Math.abs(dx) >= Math.abs(dy)) {
                                gestureDirection = dx >= 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
                            } else {
                                gestureDirection = dy >= 0 ? DIRECTION_DOWN : DIRECTION_UP;
                            }
                        }
                    }
                    // The anchor follows a finger that moves back, so the distance never goes
                    // negative.
                    float distance = 0;
                    switch (gestureDirection) {
                        case DIRECTION_RIGHT:
                            if (x - downX < 0) downX = x;
                            distance = x - downX;
                            break;
                        case DIRECTION_LEFT:
                            if (downX - x < 0) downX = x;
                            distance = downX - x;
                            break;
                        case DIRECTION_DOWN:
                            if (y - downY < 0) downY = y;
                            distance = y - downY;
                            break;
                        case DIRECTION_UP:
                            if (downY - y < 0) downY = y;
                            distance = downY - y;
                            break;
                        default:
                            break;
                    }
                    // A key goes out only while no repeat is pending, which paces the keys.
                    if (!handler.hasMessages(0)) {
                        dispatchGesture(gestureDirection, false);
                    }
                    // Runs on every move, so each move past the tap radius queues another delayed
                    // message; a move back inside the radius clears them all.
                    setTimer(distance);
                }
                // One vibration each time the finger leaves the pad.
                if (ev.getX() < 0 || ev.getY() < 0 || ev.getX() >= getWidth() || ev.getY() >= getHeight()) {
                    if (!vibrated) {
                        vibrator.vibrate(100);
                        vibrated = true;
                    }
                } else {
                    vibrated = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                // Lifting any other finger leaves the gesture running.
                if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
                    // Select goes out only if the finger never left the tap radius; a drag that
                    // returns to its start sends nothing on lift.
                    if (gestureDirection == DIRECTION_NONE) {
                        listener.sendKey("Select");
                    }
                    resetTouch();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends nothing; the next touch starts afresh.
                resetTouch();
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of each gesture coming to the pad.
        return true;
    }

    private void setTimer(float distance) {
        // Below the tap radius no repeat stays pending; up to shortSwipeDistance intervalLong
        // applies, up to longSwipeDistance intervalNormal, and beyond that intervalShort.
        if (distance < tapRadius) {
            timerInterval = 0;
            handler.removeMessages(0);
        } else {
            int nextInterval;
            if (distance < shortSwipeDistance) {
                nextInterval = intervalLong;
            } else if (distance < longSwipeDistance) {
                nextInterval = intervalNormal;
            } else {
                nextInterval = intervalShort;
            }
            timerInterval = nextInterval;
            handler.sendEmptyMessageDelayed(0, nextInterval);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps parent views from intercepting the drag while the pad is attached.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getParent().requestDisallowInterceptTouchEvent(false);
        // A pending repeat would otherwise keep sending keys after the view is gone.
        handler.removeMessages(0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side is used for both sides, which keeps the pad square.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
