/*
 * Turns single-finger touches into remote-control D-pad keys. A lift with no direction chosen
 * sends one center click. A drag past the tap radius locks one of four directions and sends that
 * arrow key. A move arriving after the long-press timeout with no direction sends a center
 * key-down, which is released on lift. onTouchEvent keeps one pointer's state in shared fields,
 * sendDirection turns a direction into a key, and setTimer queues message 0 on the handler with a
 * delay chosen by drag length. resetTouch must end every gesture so that state and any queued
 * message are cleared.
 */
package com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.R;

import app.adapter.HandlerDispatcher;

import app.remote.control.TouchpadKeySender;

import keyboard.ClientSession;

import touchpad.TouchpadListener;

import app.remote.control.RemoteController;

public class Android_touchpad_View extends View
{

    /**
     * -1 equals MotionEvent.INVALID_POINTER_ID and means no finger is being tracked; onTouchEvent
     * compares against that constant.
     */
    public int activePointerId = -1;
    public float downX;
    public float downY;
    public long  touchStartTime;
    public final int tapRadius;
    /**
     * Squared so onTouchEvent can compare squared drag length without a square root; a 20 px
     * radius gives 400.
     */
    public final int tapRadiusSquared;
    public final int shortSwipeDistance;
    public final int longSwipeDistance;
    public final int intervalLong;
    public final int intervalNormal;
    public final int intervalShort;
    /**
     * Holds the last delay setTimer queued, or 0 when the drag fell back inside the tap radius.
     */
    public int timerInterval = 0;
    public boolean tapSent = false; // Flag to indicate if a tap has been sent
    /**
     * These codes are stored in gestureDirection and matched in sendDirection; NONE is 0, which is
     * also the value resetTouch restores.
     */
    private static final int DIRECTION_UP = 3;
    private static final int DIRECTION_DOWN = 4;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    public final int longPressTimeout;

    public TouchpadListener listener;

    public int gestureDirection = 0;

    public final HandlerDispatcher handler;

    public void setListener(TouchpadListener listener) {
        this.listener = listener;
    }

    /**
     * Limits vibration to one pulse each time the finger leaves the view; it is cleared once a
     * move lands inside again.
     */
    public boolean vibrated= false;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    public final Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);

    public Android_touchpad_View(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();
        tapRadius = resources.getDimensionPixelSize(R.dimen.touchpad_tap_rad);
        tapRadiusSquared = tapRadius * tapRadius;

        shortSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_short_swipe_dis);
        longSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_long_swipe_dis);

        intervalLong = resources.getInteger(R.integer.touchpad_interval_long);
        intervalNormal = resources.getInteger(R.integer.touchpad_interval_normal);
        intervalShort = resources.getInteger(R.integer.touchpad_interval_short);

        longPressTimeout = ViewConfiguration.get(context).getLongPressTimeout();

        handler = new HandlerDispatcher(this);
    }

    /**
     * Ends a gesture: frees the pointer slot, unlocks the direction, drops queued message 0 and
     * allows a new center key-down; downX/downY are simply overwritten by the next down.
     */
    public final void resetTouch() {
        activePointerId = -1;
        gestureDirection = 0;
        timerInterval = 0;
        handler.removeMessages(0);
        tapSent = false;
    }

    /**
     * Drops any gesture in progress and redraws, for when the touchpad is shown or hidden.
     */
    public final void refresh() {
        resetTouch();
        invalidate();
    }

    /**
     * Arrow directions always send through the listener, which must be a TouchpadKeySender or the
     * cast throws. NONE sends only a center key-down straight to the session, and tapSent then
     * blocks more key-downs until resetTouch, so the center key is held rather than repeated.
     */
    public final void sendDirection(int direction, boolean allowTap) {
        switch (direction) {
            case DIRECTION_UP:
                ((TouchpadKeySender) listener).sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case DIRECTION_DOWN:
                ((TouchpadKeySender) listener).sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case DIRECTION_LEFT:
                ((TouchpadKeySender) listener).sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case DIRECTION_RIGHT:
                ((TouchpadKeySender) listener).sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case DIRECTION_NONE:
                if (allowTap && !tapSent) {
                    // Long press: hold KEYCODE_DPAD_CENTER down
                    ClientSession clientSession = ((RemoteController) ((TouchpadKeySender) listener).host).clientSession;
                    if (clientSession != null) {
                        ((Client_Service) clientSession).sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
                    }
                    tapSent = true; // Set the flag to true after sending a tap
                }
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the first finger is tracked; extra fingers are ignored while one is active.
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    // Ignore multi-touch event
                    break;
                }

                int pointerIndex = ev.getActionIndex();
                float x = ev.getX(pointerIndex);
                float y = ev.getY(pointerIndex);

                activePointerId = ev.getPointerId(pointerIndex);
                downX = x;
                downY = y;
                // Start time used by ACTION_MOVE to decide whether a still finger counts as a long
                // press.
                touchStartTime = getTime();

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerCount = ev.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    int pointerId = ev.getPointerId(i);
                    if (pointerId != activePointerId)
                        continue;

                    float x = ev.getX(i);
                    float y = ev.getY(i);

                    // The direction is chosen once and kept for the rest of the gesture. From
                    // (100,100) to (130,110): dx=30, dy=10, dd=1000 > 400, |dx|>=|dy| and dx>=0,
                    // so RIGHT; ties go horizontal.
                    if (gestureDirection == DIRECTION_NONE) {
                        float dx = x - downX;
                        float dy = y - downY;
                        float dd = dx * dx + dy * dy;

                        if (dd > tapRadiusSquared) {
                            if (Math.abs(dx) >= Math.abs(dy)) {
                                if (dx >= 0)
                                    gestureDirection = DIRECTION_RIGHT;
                                else
                                    gestureDirection = DIRECTION_LEFT;
                            } else {
                                if (dy >= 0)
                                    gestureDirection = DIRECTION_DOWN;
                                else
                                    gestureDirection = DIRECTION_UP;
                            }
                        }
                    }

                    float distance = 0;
                    switch (gestureDirection) {
                        case DIRECTION_NONE:
                            break;
                        case DIRECTION_RIGHT:
                            // don't move back
                            if (x - downX < 0)
                                downX = x;
                            // Distance is measured from an anchor that follows any backward
                            // motion, so it is never negative: downX 100 and x 90 move downX to
                            // 90, giving 0.
                            distance = x - downX;
                            break;
                        case DIRECTION_LEFT:
                            // Same anchor rule as RIGHT, mirrored; the vertical cases below apply
                            // it to downY.
                            if (downX - x < 0)
                                downX = x;
                            distance = downX - x;
                            break;
                        case DIRECTION_DOWN:
                            if (y - downY < 0)
                                downY = y;
                            distance = y - downY;
                            break;
                        case DIRECTION_UP:
                            if (downY - y < 0)
                                downY = y;
                            distance = downY - y;
                            break;
                    }

                    // A key is sent only when no message 0 is queued. With a 500 ms timeout, a
                    // move 600 ms after down gives allowTap true.
                    if (!handler.hasMessages(0)) {
                        boolean allowTap = (getTime() - touchStartTime) > longPressTimeout;
                        sendDirection(gestureDirection, allowTap);
                    }
                    // With no direction the distance stays 0, which cancels queued messages, so
                    // each later move re-checks the long press.
                    setTimer(distance);
                }

                // getX()/getY() without an index read pointer 0; leaving the bounds gives one 100
                // ms vibration.
                if (ev.getX()<0 || ev.getY() <0 || ev.getX() >= getWidth() || ev.getY() >= getHeight()){
                    if (!vibrated){
                        vibrator.vibrate(100);
                        vibrated= true;
                    }
                }
                else {
                    vibrated= false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pointerId = ev.getPointerId(ev.getActionIndex());
                if (pointerId == activePointerId) {
                    // Lifting without any direction sends a single center click; a cancelled
                    // gesture sends none. The center key that a long press held down is released,
                    // even after a swipe followed it.
                    boolean cancelled = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    if ((gestureDirection == DIRECTION_NONE && !cancelled) || tapSent) {
                        if (!tapSent) {
                            ((TouchpadKeySender) listener).sendKeyCode(KeyEvent.KEYCODE_DPAD_CENTER);
                        } else {
                            // Release the KEYCODE_DPAD_CENTER held by the long press
                            ClientSession clientSession = ((RemoteController) ((TouchpadKeySender) listener).host).clientSession;
                            if (clientSession != null) {
                                ((Client_Service) clientSession).sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP);
                            }
                        }
                    }
                    // Runs only for the tracked pointer, so lifting another finger leaves the
                    // gesture intact.
                    resetTouch();
                }
                break;
            }
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Below tapRadius the repeat is cancelled. From tapRadius up to shortSwipeDistance the delay
     * is intervalLong, up to longSwipeDistance it is intervalNormal, and beyond that
     * intervalShort. With radius 20, short 100 and long 200, a distance of 150 uses
     * intervalNormal.
     */
    private void setTimer(float distance) {
        if (distance < tapRadius) {
            timerInterval = 0;
            handler.removeMessages(0);
        }
        else {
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

    /**
     * Wall-clock milliseconds, compared only against touchStartTime.
     */
    private long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops the parent from intercepting drags, so swipes reach this view.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Gives touch interception back to the parent once the view is gone.
        getParent().requestDisallowInterceptTouchEvent(false);
        // A pending repeat would otherwise keep sending keys after the view is gone.
        handler.removeMessages(0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Both sides take the smaller measured size: 1080x900 becomes 900x900.
        int base = (height < width ? height : width);
        setMeasuredDimension(base, base);
    }
}
