/*
 * Routes Handler messages to one of several targets chosen by the kind code fixed at construction:
 * a dialog held weakly, a media codec input queue, a remote-control activity, a client service, or
 * one of three touchpad views. handleMessage switches on kind first and on message.what second, so
 * the same what value means different things for each kind. Codec messages carry a buffer holder
 * that goes back to a shared static pool after use. Touchpad kinds reschedule their own what-0
 * message to form a repeating timer. Constructors without a Looper bind to the calling thread's
 * Looper.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.gms.internal.ads.pq1;
import com.google.android.gms.internal.ads.qq1;
import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils.Android_touchpad_View;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils.Lg_touchpad_view;
import com.bratevio.irRemote.irblaster.tvremote.RokuTvData.Roku_View_Touchpad;

import errors.ErrorHandler;
import prefs.PreferenceHelper;
import obtara.BluetoothAgent;
import obtara.BluetoothClient;
import obtara.ChannelBase;
import obtara.Endpoint;
import obtara.NsdSession;
import app.remote.RemoteClientCallback;
import app.tcp.CommandSink;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * kind picks the branch in handleMessage, and target is cast to the type that branch expects; a
 * mismatched pair fails with ClassCastException only when a message arrives.
 */
public final class HandlerDispatcher extends Handler {
    /**
     * Read on every message, so changing it redirects later messages; every value above 5 reaches
     * the last touchpad branch.
     */
    public int kind;
    /**
     * For kind 0 this holds a WeakReference to the dialog rather than the dialog itself.
     */
    public final Object target;

    /**
     * Kind 4: the repeating direction timer for the Android touchpad view.
     */
    public HandlerDispatcher(Android_touchpad_View view) {
        this(view, 4);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int what = message.what;
                // Values -1, -2 and -3 are the DialogInterface button codes (positive, negative,
                // neutral). For these, message.obj is the click listener, which is called with the
                // dialog taken from the weak reference; that dialog is null once it has been
                // collected.
                if (what != -3 && what != -2 && what != -1) {
                    // For what 1, message.obj is the dialog itself, which is dismissed; any other
                    // what is ignored.
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                return;
            case 1:
                // Kind 1: what 0 queues a plain input buffer, 1 a secure one with crypto info, 2
                // calls e.l() on the queue, 3 applies a parameter Bundle, and any other what is
                // reported as an IllegalStateException carrying that value.
                qq1 codecQueue = (qq1) this.target;
                ArrayDeque bufferPool = qq1.g;
                int messageType = message.what;
                // Stays null for what 2 and 3, so only the buffer-carrying messages return a
                // holder to the pool.
                pq1 pendingBuffer = null;
                if (messageType == 0) {
                    pendingBuffer = (pq1) message.obj;
                    int index = pendingBuffer.a;
                    int size = pendingBuffer.b;
                    long timeUs = pendingBuffer.d;
                    int flags = pendingBuffer.e;
                    // Codec failures are reported through ErrorHandler with the queue's d field
                    // rather than thrown, so they do not propagate out of handleMessage.
                    try {
                        codecQueue.a.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e) {
                        ErrorHandler.report(codecQueue.d, e);
                    }
                } else if (messageType != 1) {
                    if (messageType == 2) {
                        codecQueue.e.l();
                    } else if (messageType != 3) {
                        ErrorHandler.report(codecQueue.d, new IllegalStateException(String.valueOf(message.what)));
                    } else {
                        Bundle parameters = (Bundle) message.obj;
                        try {
                            codecQueue.a.setParameters(parameters);
                        } catch (RuntimeException e) {
                            ErrorHandler.report(codecQueue.d, e);
                        }
                    }
                } else {
                    pendingBuffer = (pq1) message.obj;
                    int index = pendingBuffer.a;
                    MediaCodec.CryptoInfo cryptoInfo = pendingBuffer.c;
                    long timeUs = pendingBuffer.d;
                    int flags = pendingBuffer.e;
                    try {
                        // Secure queuing is serialized on the static lock qq1.h, which is shared
                        // by every instance of the queue class.
                        synchronized (qq1.h) {
                            codecQueue.a.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        ErrorHandler.report(codecQueue.d, e);
                    }
                }
                // The holder goes back to the static pool under the pool's own lock, because
                // ArrayDeque is not synchronized and the pool is shared through a static field.
                if (pendingBuffer != null) {
                    ArrayDeque returnPool = qq1.g;
                    synchronized (returnPool) {
                        returnPool.add(pendingBuffer);
                        break;
                    }
                }
                break;
            case 2:
                // Kind 2: what 1 marks the client service active and 2 marks it inactive, but only
                // while the activity holds a bound, non-null service; otherwise the message is
                // dropped.
                int activeEvent = message.what;
                Object screen = this.target;
                if (activeEvent != 1) {
                    if (activeEvent == 2) {
                        Android_Remote_Activity activity = (Android_Remote_Activity) screen;
                        Client_Service service = activity.clientService;
                        if (service != null && activity.bound) {
                            service.setActive(false);
                            break;
                        }
                    }
                } else {
                    Android_Remote_Activity activity = (Android_Remote_Activity) screen;
                    Client_Service service = activity.clientService;
                    if (service != null && activity.bound) {
                        service.setActive(true);
                        break;
                    }
                }
                break;
            case 3:
                // Kind 3, what 2, reconnects the service to the endpoint saved in preferences. A
                // connected, active channel to an equal endpoint is kept and the callback is told
                // it is ready (state 1). A connect already under way (state 2) is left alone. Any
                // other channel is disconnected and cleared before a new one is built.
                int serviceEvent = message.what;
                Object serviceObj = this.target;
                if (serviceEvent != 1) {
                    if (serviceEvent == 2) {
                        int serviceFlag = Client_Service.serviceFlag;
                        Client_Service clientService = (Client_Service) serviceObj;
                        Endpoint endpoint = PreferenceHelper.getEndpoint(clientService.getApplicationContext());
                        ChannelBase channelBase = clientService.channel;
                        if (channelBase != null) {
                            if (channelBase.isConnected()) {
                                // The cast assumes the channel is a BluetoothAgent; its active
                                // flag decides whether the live connection is reused.
                                if (((BluetoothAgent) clientService.channel).active) {
                                    Endpoint currentEndpoint = clientService.endpoint;
                                    if (currentEndpoint != null && currentEndpoint.equals(endpoint)) {
                                        RemoteClientCallback remoteClientCallback = clientService.remoteClient;
                                        if (remoteClientCallback != null) {
                                            remoteClientCallback.onClientReady(clientService.channel);
                                        }
                                        clientService.connectionState = 1;
                                        break;
                                    }
                                } else if (clientService.connectionState == 2) {
                                    break;
                                }
                            } else if (clientService.connectionState == 2) {
                                break;
                            }
                            ChannelBase previousChannel = clientService.channel;
                            if (previousChannel != null) {
                                previousChannel.disconnect();
                                clientService.endpoint = null;
                                clientService.channel = null;
                            }
                        }
                        // State 2 is set before the new channel exists, so further what-2 messages
                        // that arrive while it connects return early above. A null saved endpoint
                        // leaves state 2 with no channel.
                        clientService.connectionState = 2;
                        clientService.endpoint = endpoint;
                        if (endpoint != null) {
                            Context applicationContext = clientService.getApplicationContext();
                            Endpoint newEndpoint = clientService.endpoint;
                            CommandSink commandSink = clientService.commandSink;
                            Handler handler = clientService.handler;
                            // The endpoint URI's scheme picks the transport: tcp builds an
                            // NsdSession and bt a BluetoothClient, both sharing the service's
                            // command sink and handler. Any other scheme throws
                            // IllegalArgumentException out of handleMessage.
                            String scheme = newEndpoint.getUri().getScheme();
                            if ("tcp".equals(scheme)) {
                                clientService.channel = new NsdSession(applicationContext, newEndpoint, commandSink, handler);
                                break;
                            } else if ("bt".equals(scheme)) {
                                clientService.channel = new BluetoothClient(applicationContext, newEndpoint, commandSink, handler);
                                break;
                            } else {
                                throw new IllegalArgumentException("Unsupported connection info");
                            }
                        }
                    }
                } else {
                    int serviceFlag = Client_Service.serviceFlag;
                    ((Client_Service) serviceObj).getClass();
                    break;
                }
                break;
            case 4:
                // Kind 4: each what-0 message sends the current gesture direction once, then
                // re-posts itself after timerInterval ms. For example, an interval of 100 repeats
                // ten times a second, while an interval of 0 or less ends the chain.
                if (message.what == 0) {
                    Android_touchpad_View android_touchpad_View = (Android_touchpad_View) this.target;
                    android_touchpad_View.sendDirection(android_touchpad_View.gestureDirection, false);
                    // Removing queued what-0 messages first leaves only the one re-posted below,
                    // even if another tick was posted from elsewhere.
                    removeMessages(0);
                    int interval = android_touchpad_View.timerInterval;
                    if (interval > 0) {
                        sendEmptyMessageDelayed(0, (long) interval);
                        break;
                    }
                }
                break;
            case 5:
                if (message.what == 0) {
                    // Kind 5 uses the same repeating pattern, timed by currentDelay.
                    Lg_touchpad_view lg_touchpad_view = (Lg_touchpad_view) this.target;
                    lg_touchpad_view.handleSwipeStep(lg_touchpad_view.swipeDirection, false);
                    removeMessages(0);
                    int interval = lg_touchpad_view.currentDelay;
                    if (interval > 0) {
                        sendEmptyMessageDelayed(0, (long) interval);
                        break;
                    }
                }
                break;
            default:
                if (message.what == 0) {
                    // Any other kind (6 from the Roku constructor) repeats dispatchGesture with
                    // timerInterval.
                    Roku_View_Touchpad roku_View_Touchpad = (Roku_View_Touchpad) this.target;
                    roku_View_Touchpad.dispatchGesture(roku_View_Touchpad.gestureDirection, false);
                    removeMessages(0);
                    int interval = roku_View_Touchpad.timerInterval;
                    if (interval > 0) {
                        sendEmptyMessageDelayed(0, (long) interval);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the constructing
     * thread, which must have one.
     */
    public HandlerDispatcher(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    /**
     * Binds to the given Looper, so handleMessage runs on that Looper's thread whichever thread
     * posts the message.
     */
    public HandlerDispatcher(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    public HandlerDispatcher(Lg_touchpad_view lg_touchpad_view) {
        this(lg_touchpad_view, 5);
    }

    public HandlerDispatcher(Roku_View_Touchpad roku_View_Touchpad) {
        this(roku_View_Touchpad, 6);
    }

    /**
     * The dialog is held through a WeakReference so that pending messages do not keep it
     * reachable; kind 0 unwraps it when a button is clicked.
     */
    public HandlerDispatcher(DialogInterface dialogInterface) {
        this.kind = 0;
        this.target = new WeakReference<>(dialogInterface);
    }
}
