package com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.google.android.gms.internal.icing.t;

import app.adapter.HandlerDispatcher;
import app.adapter.TaggedHolder;
import app.remote.RemoteClientCallback;
import app.tcp.CommandSink;
import app.tcp.LocalBinder;
import app.tcp.PacketConstants;
import client.ClientListener;
import keyboard.ClientSession;
import obtara.BluetoothAgent;
import obtara.ChannelBase;
import obtara.Endpoint;

/**
 * Holds the connection to the saved Android TV for the remote screen that binds it: message 2 of its
 * handler (HandlerDispatcher kind 3) connects to the saved device, keys go out through sendKeyEvent,
 * and the channel's events reach the bound screen's listener after the service has noted the state
 * (connectionState 0 none, 1 ready, 2 connecting).
 */
public class Client_Service extends Service implements ClientSession {
    public static int serviceFlag;

    public final LocalBinder connection = new LocalBinder(this);
    /**
     * Built from connection in a field initializer, so connection must stay declared above it.
     */
    public final CommandSink commandSink = new CommandSink(connection.callbacks);
    public HandlerDispatcher handler;
    public ChannelBase channel;
    public Endpoint endpoint;
    public int connectionState;
    public RemoteClientCallback remoteClient;
    public boolean foreground;
    public boolean active;
    public long keySequence;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new HandlerDispatcher(this, Looper.getMainLooper(), 3);
        // Set in onCreate, before any client can bind, so no channel event is missed.
        connection.callbacks.listener = new StateListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return connection;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The listeners go first, so the channel stops calling into the screen. Returning false
        // means onRebind is not called on a later bind.
        setListener(null, null);
        return false;
    }

    @Override
    public void onDestroy() {
        // Drops a queued connect (message 2), so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        ChannelBase current = channel;
        channel = null;
        endpoint = null;
        // Fields are cleared before the disconnect, so anything it triggers finds no channel and
        // state 0.
        connectionState = 0;
        if (current != null) {
            current.disconnect();
        }
        super.onDestroy();
    }

    /**
     * The bound screen's listeners; null when it unbinds.
     */
    public void setListener(RemoteClientCallback listener, ServiceConnection serviceConnection) {
        remoteClient = listener;
        connection.callbacks.serviceListener = serviceConnection;
    }

    /**
     * Connects to the saved device, or keeps the connection to it.
     */
    public void connectToSavedDevice() {
        // Asynchronous; each call queues another message 2.
        handler.sendEmptyMessage(2);
    }

    /**
     * Whether the remote screen is in the foreground.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void sendKey(int keyCode, int action) {
        sendKeyEvent(keyCode, action);
    }

    /**
     * One key event (action 0 down, 1 up) as a type-0x02 packet: int64 sequence number, int32 action,
     * int32 Android key code.
     */
    public void sendKeyEvent(int keyCode, int action) {
        ChannelBase current = channel;
        // Keys pressed while not connected are dropped and only logged.
        if (current == null || !current.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send key " + keyCode);
            return;
        }
        // Assumes a connected channel is a BluetoothAgent; any other ChannelBase throws
        // ClassCastException.
        BluetoothAgent agent = (BluetoothAgent) current;
        // Keys sent while the agent is not ready are dropped as well.
        if (!agent.ready) {
            t.reportNotReady(agent);
            return;
        }
        TaggedHolder holder = new TaggedHolder(agent.packets, (byte) 2);
        // Post-increment: the first key of this service instance sends 0, the next 1, and the
        // count never resets while the service lives.
        PacketConstants.packetBuffer.putLong(keySequence++);
        PacketConstants.packetBuffer.putInt(action);
        holder.writeInt(keyCode);
        // Payload is 8 + 4 + 4 = 16 bytes after the type byte 0x02.
        agent.send(TaggedHolder.finishPacket());
    }

    /**
     * Notes each state change of the channel, then passes each event the channels report on to the
     * bound screen.
     */
    public static final class StateListener extends ClientListener {
        /**
         * Each state is noted before forwarding, so a screen reading connectionState inside a
         * callback sees the new value.
         */
        public final Client_Service service;

        public StateListener(Client_Service service) {
            super(1);
            this.service = service;
        }

        @Override
        public void onClientConnected(ChannelBase channel) {
            // Connected is state 2, shown as connecting; state 1 comes only with onClientReady.
            service.connectionState = 2;
            if (service.remoteClient != null) {
                service.remoteClient.onClientConnected(channel);
            }
        }

        @Override
        public void onClientDisconnected(ChannelBase channel) {
            service.connectionState = 0;
            if (service.remoteClient != null) {
                service.remoteClient.onClientDisconnected(channel);
            }
        }

        @Override
        public void onClientError(ChannelBase channel, Exception e) {
            // Errors leave connectionState as it was.
            if (service.remoteClient != null) {
                service.remoteClient.onClientError(channel, e);
            }
        }

        @Override
        public void onClientConnectFailed(ChannelBase channel) {
            service.connectionState = 0;
            if (service.remoteClient != null) {
                service.remoteClient.onClientConnectFailed(channel);
            }
        }

        @Override
        public void onClientReady(ChannelBase channel) {
            service.connectionState = 1;
            if (service.remoteClient != null) {
                service.remoteClient.onClientReady(channel);
            }
        }

        @Override
        public void onEditorStarted(ChannelBase channel, EditorInfo info, boolean restarting, ExtractedText extractedText) {
            if (service.remoteClient != null) {
                service.remoteClient.onEditorStarted(channel, info, restarting, extractedText);
            }
        }

        @Override
        public void onCompletionsUpdated(ChannelBase channel, CompletionInfo[] completions) {
            if (service.remoteClient != null) {
                service.remoteClient.onCompletionsUpdated(channel, completions);
            }
        }

        @Override
        public void onPairingRequested(ChannelBase channel) {
            // A pairing request leaves the state as it is; only a cancel resets it to 0.
            if (service.remoteClient != null) {
                service.remoteClient.onPairingRequested(channel);
            }
        }

        @Override
        public void onPairingCancelled(ChannelBase channel) {
            service.connectionState = 0;
            if (service.remoteClient != null) {
                service.remoteClient.onPairingCancelled(channel);
            }
        }
    }
}
