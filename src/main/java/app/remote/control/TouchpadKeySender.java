package app.remote.control;

import android.view.KeyEvent;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

import app.remote.control.RemoteController;
import keyboard.ClientSession;
import touchpad.TouchpadListener;

/**
 * The touchpad's listener on the remote screen: each key code is pressed and released on the TV.
 */
public final class TouchpadKeySender implements TouchpadListener {
    public final RemoteController host;

    public TouchpadKeySender(RemoteController host) {
        this.host = host;
    }

    @Override
    public final void sendKeyCode(int keyCode) {
        ClientSession session = host.clientSession;
        // With no session, the key code is dropped. Otherwise down and up are sent back to back,
        // so each touchpad key is one full press.
        if (session != null) {
            ((Client_Service) session).sendKeyEvent(keyCode, KeyEvent.ACTION_DOWN);
            ((Client_Service) session).sendKeyEvent(keyCode, KeyEvent.ACTION_UP);
        }
    }
}
