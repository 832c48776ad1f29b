package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import java.io.DataInputStream;
import java.util.Set;
import java.util.function.BooleanSupplier;
import obtara.BluetoothClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import prefs.PreferenceHelper;

/** An Android TV reached over Bluetooth; Robolectric's Bluetooth shadows stand in for the TV. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvBluetoothTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A shadow device bonded to the default adapter, so it counts as paired.
     */
    final BluetoothDevice tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");

    {
        shadowOf(tv).setName("Bedroom TV");
        // BluetoothClass has no public constructor, so ReflectionHelpers builds one.
        shadowOf(tv).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, 0x0400)));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(tv));
    }

    /**
     * Polls every 20 ms, idling the main looper so posted work runs; fails after 10 s.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aBluetoothTvFoundByTheScanIsListed() throws Exception {
        ActivityController<SearchAndroidRemote_Activity> screen = Robolectric.buildActivity(SearchAndroidRemote_Activity.class).setup();
        // A scan result delivered as the system's ACTION_FOUND broadcast.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, tv));
        ListView list = screen.get().findViewById(R.id.atv_device_list);
        // The list fills after the broadcast, so it is waited for.
        waitFor(() -> list.getCount() == 1);
        // Builds the first row to read the name it shows.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        assertEquals("Bedroom TV", row.getText().toString());
        // Tears the screen down so it does not carry into the next test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aKeyGoesToTheRfcommSocketAsTheSamePacketAsOverWifi() throws Exception {
        PreferenceHelper.getPrefs(app).edit().putString(PreferenceHelper.KEY_DEVICE_URI, "bt://00:11:22:33:44:55#Bedroom%20TV").commit();
        Client_Service service = Robolectric.buildService(Client_Service.class).create().get();
        // Binding returns this service's binder, so the screen uses the same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Client_Service.class), service.onBind(null));
        ActivityController<Android_Remote_Activity> screen = Robolectric.buildActivity(Android_Remote_Activity.class).setup();
        // Waits until a connect thread exists, as its socket carries the shadow streams.
        waitFor(() -> service.channel instanceof BluetoothClient && ((BluetoothClient) service.channel).connection.connectThread != null);
        BluetoothSocket socket = ((BluetoothClient) service.channel).connection.connectThread.socket;
        DataInputStream sent = new DataInputStream(shadowOf(socket).getOutputStreamSink());
        // Bytes from the TV; the screen must become ready on them before keys are sent.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{1, 1, 0, 1, 0});
        waitFor(() -> screen.get().isReady);

        View ok = screen.get().findViewById(R.id.atv_key_ok);
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Two 20-byte frames, one for the press and one for the release.
        byte[] keys = new byte[40];
        sent.readFully(keys);
        // The first frame matches, byte for byte, the frame RemotePacketsTest expects for key 23
        // over TCP.
        assertArrayEquals(new byte[]{1, 2, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 23,
                1, 2, 0, 16, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 23}, keys);
        screen.pause().stop().destroy();
        // Built without a bind, so the service is destroyed by hand.
        service.onDestroy();
    }
}
