package client;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import obtara.RemoteDeviceInfo;

import obtara.BluetoothAgent;
import obtara.ChannelBase;

/**
 * Receives what happens on the remote channels: connection state, pairing, the remote editor and the
 * voice input. Every callback runs on the main thread and does nothing unless overridden.
 */
public abstract class ClientListener {
    /**
     * Kept for subclasses; no method here reads it.
     */
    public final int kind;

    public ClientListener(int kind) {
        this.kind = kind;
    }

    /**
     * The no-op defaults let a subclass override only the events it needs.
     */
    public void onServiceReady(ChannelBase channel) {
    }

    public void onClientConnected(ChannelBase channel) {
    }

    public void onClientDisconnected(ChannelBase channel) {
    }

    public void onClientError(ChannelBase channel, Exception e) {
    }

    public void onClientReject(ChannelBase channel, int numAttempts) {
    }

    public void onClientConnectFailed(ChannelBase channel) {
    }

    public void onClientReady(ChannelBase channel) {
    }

    /**
     * The Bluetooth-side events, this one and onDeviceEvent, take a BluetoothAgent rather than any
     * ChannelBase.
     */
    public void onDeviceChanged(BluetoothAgent channel, boolean wasChanged) {
    }

    public void onEditorStarted(ChannelBase channel, EditorInfo info, boolean restarting, ExtractedText extractedText) {
    }

    /**
     * Attach and detach take no channel, so a listener cannot tell from them which channel it
     * serves.
     */
    public void onListenerAttached() {
    }

    public void onListenerDetached() {
    }

    public void onTextInputStarted(ChannelBase channel) {
    }

    public void onTextInputFinished(ChannelBase channel) {
    }

    public void onDeviceEvent(BluetoothAgent channel, int error, Bundle args) {
    }

    public void onCompletionsUpdated(ChannelBase channel, CompletionInfo[] completions) {
    }

    public void onPairingRequested(ChannelBase channel) {
    }

    public void onPairingCancelled(ChannelBase channel) {
    }

    public void onSoundLevelChanged(ChannelBase channel, int soundLevel) {
    }

    public void onDeviceInfoUpdated(ChannelBase channel, RemoteDeviceInfo deviceInfo) {
    }
}
