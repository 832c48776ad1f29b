/*
 * Performs one of five actions for a control on the remote screen, chosen by the index fixed at
 * construction. The actions are opening the system cast settings, swapping the main button layout
 * for the overlay and back, turning advanced mode off, connecting or disconnecting the client
 * session, or deactivating the keyboard view. It keeps no state of its own and reads and writes
 * RemoteController's fields directly, so the panels' visibility and the mode flag are shared with
 * the controller.
 */
package app.remote.control;

import android.content.Intent;
import android.view.View;

import obtara.BluetoothAgent;
import obtara.ChannelBase;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

import keyboard.ClientSession;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick a specific action; any other value, negative ones included, falls to the
     * default and deactivates the keyboard view.
     */
    public final int index;
    public final RemoteController remote;

    public ControlClickListener(RemoteController remote, int index) {
        this.index = index;
        this.remote = remote;
    }

    @Override
    public void onClick(View view) {
        int index = this.index;
        RemoteController remote = this.remote;
        switch (index) {
            case 0:
                Intent castSettings = new Intent(android.provider.Settings.ACTION_CAST_SETTINGS);
                // startActivity can throw, for instance when no activity handles the intent; the
                // exception is only printed and the click then ends.
                try {
                    remote.startActivity(castSettings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // Mode 0 shows the overlay, hides the rows and sets mode 1; any other value, not
                // just 1, restores the main layout and sets mode 0. extraPanel is hidden both
                // ways.
                if (remote.mode == 0) {
                    remote.overlay.setVisibility(View.VISIBLE);
                    remote.overlay.refresh();
                    remote.buttonsRow.setVisibility(View.INVISIBLE);
                    remote.numberPad.setVisibility(View.INVISIBLE);
                    remote.extraPanel.setVisibility(View.INVISIBLE);
                    remote.mode = 1;
                    remote.mainPanel.setVisibility(View.INVISIBLE);
                } else {
                    remote.mainPanel.setVisibility(View.VISIBLE);
                    remote.buttonsRow.setVisibility(View.VISIBLE);
                    remote.numberPad.setVisibility(View.VISIBLE);
                    remote.extraPanel.setVisibility(View.INVISIBLE);
                    remote.mode = 0;
                    remote.overlay.setVisibility(View.INVISIBLE);
                    remote.overlay.refresh();
                }
                return;
            case 2:
                remote.setAdvancedMode(false);
                return;
            case 3:
                ClientSession session = remote.clientSession;
                // With no session the click does nothing.
                if (session != null) {
                    Client_Service service = (Client_Service) session;
                    ChannelBase channel = service.channel;
                    boolean alive = false;
                    // The session counts as live only when the channel exists, reports connected
                    // and its agent settings are enabled; the channel must then be a
                    // BluetoothAgent for the cast. A live session is disconnected and anything
                    // else is connected.
                    if (channel != null && channel.isConnected()) {
                        alive = ((BluetoothAgent) service.channel).settings.enabled;
                    }
                    if (alive) {
                        remote.disconnectSession();
                    } else {
                        remote.connectSession();
                    }
                }
                return;
            default:
                remote.keyboardView.setActive(false);
                return;
        }
    }
}
