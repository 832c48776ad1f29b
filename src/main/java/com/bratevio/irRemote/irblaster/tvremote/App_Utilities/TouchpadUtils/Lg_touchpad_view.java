/*
 * Turns single-finger gestures on a square touchpad view into LG remote key presses. A down event
 * records the start point and time of one tracked pointer. Moves beyond the tap radius lock a
 * direction, and a move step sends that arrow key only while no message 0 is queued in the
 * handler; setTimer then queues message 0 with a delay chosen from how far the finger has
 * travelled. Lifting without a direction sends ENTER unless a long-press vibration already fired.
 * resetTouchState clears the shared gesture state between gestures. The listener must be a
 * MultiHandler whose target is an Lg_Wifi_Remote_Activity.
 */
package com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.HandlerDispatcher;
import app.adapter.MultiHandler;

import touchpad.LgTouchpadListener;

public class Lg_touchpad_view extends View {
    /**
     * Direction codes. NONE means the finger has not yet left the tap radius; once another value
     * is set it holds until resetTouchState.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_UP = 3;
    private static final int DIRECTION_DOWN = 4;

    /**
     * The squared radius lets the move check skip a square root. With a radius of 10 px it is 100,
     * so a move of (6, 8) gives 36 + 64 = 100, which is not greater than 100 and still counts as a
     * tap.
     */
    public final int tapRadius, tapRadiusSquared;
    public final int shortSwipeDistance, longSwipeDistance;
    /**
     * In setTimer the bands pair up in reverse: longSwipeInterval is used for the shortest drags
     * and shortSwipeInterval for drags beyond longSwipeDistance.
     */
    public final int longSwipeInterval, normalSwipeInterval, shortSwipeInterval;
    public final int longPressTimeout;
    public float startX, startY;
    /**
     * Holds the last delay picked by setTimer, and 0 while no repeat is queued.
     */
    public int currentDelay = 0;
    public long touchStartTime;
    /**
     * Only one pointer is tracked. INVALID_POINTER_ID means no gesture is in progress, so extra
     * fingers are ignored until the tracked one lifts.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Set once the long-press vibration fires, so that lifting the finger then vibrates without
     * sending ENTER.
     */
    public boolean commandSent = false;
    public int swipeDirection = DIRECTION_NONE;
    public LgTouchpadListener listener;
    /**
     * Latches so that leaving the view vibrates once, and can vibrate again only after the pointer
     * comes back inside.
     */
    public boolean edgeVibrated = false;
    public final Vibrator vibrator =
            (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

    public final HandlerDispatcher handler;

    /**
     * Called when the tracked pointer lifts and on cancel. Removing message 0 keeps the next
     * gesture's first step from being held back by a repeat still queued from this one.
     */
    public final void resetTouchState() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        swipeDirection = DIRECTION_NONE;
        currentDelay = 0;
        handler.removeMessages(0);
        commandSent = false;
    }

    /**
     * Every direction casts the listener to MultiHandler and its target to
     * Lg_Wifi_Remote_Activity, so any other listener type throws ClassCastException here, and sends
     * its arrow key. With no direction, the long-press vibration fires at most once per gesture
     * because of commandSent; a tap (no long press) sends OK when the finger lifts.
     */
    public final void handleSwipeStep(int direction, boolean isLongPress) {
        switch (direction) {
            case DIRECTION_UP:
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).vibrator.vibrate(50L);
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).lg.button("UP");
                break;
            case DIRECTION_DOWN:
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).vibrator.vibrate(50L);
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).lg.button("DOWN");
                break;
            case DIRECTION_LEFT:
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).vibrator.vibrate(50L);
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).lg.button("LEFT");
                break;
            case DIRECTION_RIGHT:
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).vibrator.vibrate(50L);
                ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).lg.button("RIGHT");
                break;
            case DIRECTION_NONE:
                if (isLongPress && !commandSent) {
                    ((MultiHandler) listener).vibrateDevice();
                    commandSent = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int pointerIndex;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger going down while one is tracked does not move the start point.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    pointerIndex = ev.getActionIndex();
                    float x = ev.getX(pointerIndex);
                    float y = ev.getY(pointerIndex);

                    activePointerId = ev.getPointerId(pointerIndex);

                    startX = x;
                    startY = y;
                    // Wall-clock start time, compared with longPressTimeout on each move step.
                    touchStartTime = getTime();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int count = ev.getPointerCount();

                // The tracked pointer is matched by id because its index can shift as other
                // fingers go down or lift.
                for (int i = 0; i < count; i++) {
                    int id = ev.getPointerId(i);
                    if (id == activePointerId) {
                        float x = ev.getX(i);
                        float y = ev.getY(i);

                        if (swipeDirection == DIRECTION_NONE) {
                            float distX = x - startX;
                            float distY = y - startY;
                            float distSquared = distX * distX + distY * distY;

                            // The larger axis wins, and a tie goes horizontal. Start (100,100) and
                            // finger at (130,110) give distX 30, distY 10 and a squared distance
                            // of 1000; with a 10 px radius that exceeds 100, so the direction
                            // becomes RIGHT.
                            if (distSquared > tapRadiusSquared) {
                                if (Math.abs(distX) >= Math.abs(distY)) {
                                    swipeDirection = (distX < 0.0F) ? DIRECTION_LEFT : DIRECTION_RIGHT;
                                } else {
                                    swipeDirection = (distY < 0.0F) ? DIRECTION_UP : DIRECTION_DOWN;
                                }
                            }
                        }

                        // Stays 0 while no direction is locked, so setTimer clears any queued
                        // repeat during a tap or long press.
                        float distance = 0;

                        switch (swipeDirection) {
                            case DIRECTION_LEFT:
                                // Moving back against the locked direction drags the start point
                                // along, so distance never goes negative. For RIGHT with startX
                                // 100 and the finger at 90, startX becomes 90 and distance becomes
                                // 0.
                                if (startX - x < 0.f) startX = x;
                                distance = startX - x;
                                break;

                            case DIRECTION_RIGHT:
                                if (x - startX < 0.f) startX = x;
                                distance = x - startX;
                                break;

                            case DIRECTION_UP:
                                if (startY - y < 0.f) startY = y;
                                distance = startY - y;
                                break;

                            case DIRECTION_DOWN:
                                if (y - startY < 0.f) startY = y;
                                distance = y - startY;
                                break;
                        }

                        // A step runs only when no message 0 is queued, and setTimer queues one
                        // after each move, so the chosen delay spaces out the steps. With no
                        // direction yet, the step only checks for a long press.
                        if (!handler.hasMessages(0)) {
                            // A long press means more than the system long-press timeout has
                            // passed since the down event.
                            boolean isLongPress = getTime() - touchStartTime > longPressTimeout;
                            handleSwipeStep(swipeDirection, isLongPress);
                        }

                        setTimer(distance);
                    }
                }
                // The unindexed getX/getY read pointer index 0. Coordinates are relative to the
                // view, so a negative value or one at least the view's size means the finger is
                // outside it.
                if (ev.getX() < 0 || ev.getY() < 0 ||
                        ev.getX() >= getWidth() || ev.getY() >= getHeight()) {
                    if (!edgeVibrated) {
                        vibrator.vibrate(100);
                        edgeVibrated = true;
                    }
                } else {
                    edgeVibrated = false;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                pointerIndex = ev.getActionIndex();

                // Only lifting the tracked finger ends the gesture; other fingers lifting change
                // nothing.
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    // No direction means a tap. It sends ENTER if no long press fired, and
                    // otherwise only vibrates.
                    if (swipeDirection == DIRECTION_NONE) {
                        if (!commandSent) {
                            ((MultiHandler) listener).vibrateDevice();
                            ((Lg_Wifi_Remote_Activity) ((MultiHandler) listener).target).lg.button("ENTER");
                        } else {
                            ((MultiHandler) listener).vibrateDevice();
                        }
                    }
                    resetTouchState();
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture sends nothing; the next touch starts afresh.
                resetTouchState();
                break;

            default:
        }
        return true;
    }

    public void setListener(LgTouchpadListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the distances as pixel sizes and the intervals as integers from resources, and takes
     * the long-press timeout from the system ViewConfiguration.
     */
    public Lg_touchpad_view(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        final Resources res = context.getResources();
        tapRadius = res.getDimensionPixelSize(R.dimen.touchpad_tap_rad);
        tapRadiusSquared = tapRadius * tapRadius;
        shortSwipeDistance = res.getDimensionPixelSize(R.dimen.touchpad_short_swipe_dis);
        longSwipeDistance = res.getDimensionPixelSize(R.dimen.touchpad_long_swipe_dis);
        longSwipeInterval = res.getInteger(R.integer.touchpad_interval_long);
        normalSwipeInterval = res.getInteger(R.integer.touchpad_interval_normal);
        shortSwipeInterval = res.getInteger(R.integer.touchpad_interval_short);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        longPressTimeout = viewConfiguration.getLongPressTimeout();
        handler = new HandlerDispatcher(this);
    }

    private long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Chooses a delay band by distance. For example, with tap 10, short 50 and long 150 px, a
     * distance of 5 clears the timer, 30 queues longSwipeInterval, 100 queues normalSwipeInterval
     * and 200 queues shortSwipeInterval.
     */
    private void setTimer(float distance) {
        if (distance < tapRadius) {
            // When the pointer is still (the distance is smaller than the radius), remove timer.
            currentDelay = 0;
            handler.removeMessages(0);
        } else {
            int delay;
            if (distance < shortSwipeDistance) {
                delay = longSwipeInterval;
            } else if (distance < longSwipeDistance) {
                delay = normalSwipeInterval;
            } else {
                delay = shortSwipeInterval;
            }
            currentDelay = delay;
            handler.sendEmptyMessageDelayed(0, delay);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops a parent such as a scroll container from taking over move events partway through a
        // swipe.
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
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // Forces a square using the smaller side; a measured 400×600 becomes 400×400.
        int size = width < height ? width : height;

        setMeasuredDimension(size, size);
    }
}
