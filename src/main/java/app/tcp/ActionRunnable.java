/*
 * Runs one of twelve small actions chosen by opcode, casting target to whatever type that action
 * needs, so a target of the wrong type fails with ClassCastException. Opcode 2 is a blocking loop
 * that reads framed packets from a TcpClient and feeds them to its parser, reporting rejected or
 * failed frames to the client's handler as message 6. The other opcodes are one-shot session or UI
 * steps, such as dismissing a loading dialog and then showing an interstitial when
 * AppClass.showAds is set.
 */
package app.tcp;

import android.util.Log;
import android.view.View;

import app.remote.control.DeviceListHolder;

import com.bratevio.irRemote.irblaster.tvremote.AppClass;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.Fragments.Fragment_Navigation;
import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;
import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import app.adapter.MultiHandler;

import app.remote.control.DeviceListFragment;

import obtara.OwnerTask;
import obtara.NsdSession;

import remote.RemoteControlFragment;

import ui.ProgressHolder;

public final class ActionRunnable implements Runnable {
    /**
     * Any value other than 0 to 10 takes the default branch.
     */
    public final int opcode;
    public final Object target;

    public ActionRunnable(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0 -> ((Client_Service) target).connection.callbacks.serviceListener.onServiceDisconnected(null);
            case 1 -> {
                // The MultiHandler's own target must be the PairingThread. Its remote's callback
                // carries the task whose owner is an NsdSession, and that session runs OwnerTask 1
                // for the callback.
                PairingThread bridge = (PairingThread) ((MultiHandler) target).target;
                PairingCallback fragment = bridge.remote.callback;
                ((NsdSession) fragment.task.owner).runTask(new OwnerTask(fragment, 1));
            }
            case 2 -> {
                // One 64 KiB buffer is reused for every frame. Each frame is therefore copied into
                // its own array of exact length, so the parser gets bytes that the next read won't
                // overwrite.
                byte[] buffer = new byte[65536];
                while (true) {
                    TcpClient client = (TcpClient)target;
                    // The loop runs only while the socket exists and is connected. Each pass reads
                    // one frame.
                    if (client.socket != null && client.socket.isConnected())
                        try {
                            int bytesRead = PairingCallback.readFrame(((TcpClient)target).inputStream, buffer);
                            // A readFrame result of -5 closes the client and ends the loop. Any
                            // other negative value is sent as message 6 with that value in arg1,
                            // and reading goes on. A non-negative value is the frame length, so a
                            // result of 3 copies 3 bytes.
                            if (-5 != bytesRead) {
                                if (bytesRead >= 0) {
                                    byte[] data = new byte[bytesRead];
                                    System.arraycopy(buffer, 0, data, 0, bytesRead);
                                    // A negative parse result reports the frame as message 6 with
                                    // its length in arg1. For example, a 12-byte frame the parser
                                    // rejects gives arg1 = 12.
                                    if (((TcpClient)target).parser.parse(data) >= 0)
                                        continue;
                                    ((TcpClient)target).handler.sendMessage(((TcpClient)target).handler.obtainMessage(6, bytesRead, 0));
                                    continue;
                                }
                                ((TcpClient)target).handler.sendMessage(((TcpClient)target).handler.obtainMessage(6, bytesRead, 0));
                                continue;
                            }
                            ((TcpClient)target).close();
                            break;
                        } catch (Exception exception) {
                            // An exception closes the client and loops back, so the connection
                            // check above decides whether reading stops.
                            Log.e("TcpClient", "Packet parser threw an exception", exception);
                            client.close();
                            continue;
                        }
                    break;
                }
            }
            case 3 -> {
                keyboard.NetworkMonitor controller = (keyboard.NetworkMonitor) target;
                // The closed flag makes this step idempotent: only the first run releases the
                // monitor and calls notifyState(2).
                if (!controller.closed) {
                    controller.closed = true;
                    controller.release();
                    controller.notifyState(2);
                }
            }
            case 4 -> DeviceListFragment.refresh((DeviceListFragment) target);
            case 5 -> ((DeviceListHolder) target).deviceList.statusView.setVisibility(View.GONE);
            case 6 -> ((Fragment_Navigation) target).navigator.update();
            case 7 -> {
                // Cases 7, 8, 9 and the default all dismiss their activity's dialog first. They
                // show an interstitial only when AppClass.showAds is true, and cases 8 and default
                // also pass a follow-up action.
                IR_Start_Activity activity1 = (IR_Start_Activity) target;
                activity1.loadingDialog.dismiss();
                if (AppClass.showAds) activity1.showInterstitialAd();
            }
            case 8 -> {
                Lg_Wifi_Remote_Activity activity2 = (Lg_Wifi_Remote_Activity) target;
                activity2.loadingDialog.dismiss();
                if (AppClass.showAds) activity2.adManager.showInterstitial(activity2, new RemoteControlFragment(28, activity2));
            }
            case 9 -> {
                MainUIActivitywithDb activity3 = (MainUIActivitywithDb) target;
                activity3.loadingDialog.dismiss();
                if (AppClass.showAds) activity3.showInterstitialAd();
            }
            case 10 -> ((ProgressHolder) target).owner.panel.progressBar.setVisibility(View.GONE);
            default -> {
                // Every opcode outside 0 to 10 lands here, so the target must then be a
                // SearchAndroidRemote_Activity.
                SearchAndroidRemote_Activity activity4 = (SearchAndroidRemote_Activity) target;
                activity4.dialog.dismiss();
                if (AppClass.showAds) activity4.interstitialAd.showInterstitial(activity4, new dispatch.LaunchAction(1, activity4));
            }
        }
    }
}
