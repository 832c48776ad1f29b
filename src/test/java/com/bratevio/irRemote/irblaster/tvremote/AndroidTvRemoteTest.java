package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import app.adapter.MultiRoleHelper;
import app.remote.control.PairingFragment;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.LocalUtils.Ime_Util;
import errors.ProtocolException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;
import obtara.NsdSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import prefs.PreferenceHelper;
import standin.AndroidTv;
import tls.TlsCredentials;
import wire.Packet;

/** The remote screen against the stand-in TV on 127.0.0.1: pairing, keys, text, reconnecting. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {
    final Application app = RuntimeEnvironment.getApplication();
    AndroidTv tv;
    Client_Service service;
    ActivityController<Android_Remote_Activity> screen;

    @Before
    public void startTv() throws Exception {
        // A local TV; its remotePort goes into the saved device URI.
        tv = new AndroidTv("Den TV", 0, 0);
        PreferenceHelper.getPrefs(app).edit().putString(PreferenceHelper.KEY_DEVICE_URI, "tcp://127.0.0.1:" + tv.remotePort + "#Den%20TV")
                .putString(PreferenceHelper.KEY_DEVICE_NAME, "Den TV").commit();
        service = Robolectric.buildService(Client_Service.class).create().get();
        // Binding returns this service's binder, so the screen and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Client_Service.class), service.onBind(null));
    }

    @After
    public void stop() {
        // null for tests that never open the screen.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Screen first, then the service, then the TV it was talking to.
        service.onDestroy();
        tv.close();
    }

    void open() {
        screen = Robolectric.buildActivity(Android_Remote_Activity.class).setup();
    }

    /** As a TV that paired with this phone before. */
    void pairedBefore() throws Exception {
        // Adds this phone's certificate key to the TV's paired set, so it connects without a
        // pairing code.
        tv.paired.add(TlsCredentials.load(app).keyStore.getCertificate(TlsCredentials.ALIAS).getPublicKey());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 s, idling the main looper each time.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View pairingScreen() throws InterruptedException {
        // The fragment's view exists later than the fragment itself, so both are waited for.
        waitFor(() -> screen.get().currentFragment instanceof PairingFragment && screen.get().currentFragment.getView() != null);
        return screen.get().currentFragment.getView();
    }

    void typeCode(String code) throws InterruptedException {
        View pairing = pairingScreen();
        ((EditText) pairing.findViewById(R.id.txt_pair)).setText(code);
        // Typed into the pairing field, then submitted.
        pairing.findViewById(R.id.btn_pair).performClick();
    }

    /** The status line's text, once the screen has handled what is queued. */
    String status() {
        // Idled first so queued status updates are shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.get().findViewById(R.id.atv_status)).getText().toString();
    }

    static void touch(View key) {
        // Down then up at (0, 0): a tap.
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void pairsWithTheCodeTheTvShowsThenAKeyReachesItAsDownAndUp() throws Exception {
        open();
        // Enters the code the TV published.
        typeCode(tvCode());
        waitFor(() -> screen.get().isReady);
        assertEquals(1, tv.paired.size());
        assertEquals(app.getString(R.string.atv_state_connected), status());

        touch(screen.get().findViewById(R.id.atv_key_ok));
        // The TV logs down as #0 and up as #1 for the one tap.
        waitFor(() -> tv.log.contains("key 23 up #1"));
        assertTrue(tv.log.contains("key 23 down #0"));
    }

    String tvCode() throws InterruptedException {
        // Null until the TV has started pairing.
        waitFor(() -> tv.pairingCode != null);
        return tv.pairingCode;
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsPaired() throws Exception {
        open();
        String code = tvCode();
        // Flips the first two hex digits: "A1" is 161, XOR 255 gives 94, written "5E"; the rest
        // stays.
        typeCode(String.format("%02X", Integer.parseInt(code.substring(0, 2), 16) ^ 0xFF) + code.substring(2));
        // The TV logs that the client ended pairing.
        waitFor(() -> tv.log.contains("the client ended pairing"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tv.paired.isEmpty());
        assertFalse(screen.get().isReady);
        // The pairing screen is gone and the status reads disconnected.
        assertFalse(screen.get().currentFragment instanceof PairingFragment);
        assertEquals(app.getString(R.string.atv_state_disconnected), status());
    }

    @Test
    public void aPairingMessageOfAnUnknownTypeIsAProtocolError() throws Exception {
        ByteArrayOutputStream fromTv = new ByteArrayOutputStream();
        // One helper writes a packet with msg_type 99 into a buffer, and a second helper reads it
        // back.
        new MultiRoleHelper(new ByteArrayInputStream(new byte[0]), fromTv).writePacket(new Packet("tv", 1, (byte) 0,
                "<pairing_msg><status>1</status><msg_type>99</msg_type></pairing_msg>".getBytes()));
        MultiRoleHelper channel = new MultiRoleHelper(new ByteArrayInputStream(fromTv.toByteArray()), new ByteArrayOutputStream());
        // An unknown message type is rejected when read, not when written.
        assertThrows(ProtocolException.class, channel::receive);
    }

    @Test
    public void cancelEndsThePairingAndShowsTheRemoteAgain() throws Exception {
        open();
        tvCode();
        View pairing = pairingScreen();
        // Taken before the click so the thread can still be waited on afterwards.
        Thread pairingThread = ((NsdSession) service.channel).pairingClient.pairingThread;
        pairing.findViewById(R.id.btn_pCancel).performClick();
        waitFor(() -> !pairingThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tv.paired.isEmpty());
        // Cancel brings back the remote fragment.
        assertEquals(screen.get().remoteFragment, screen.get().currentFragment);
    }

    View touchpad() throws Exception {
        // Pairs in advance so the screen gets ready without a code; the pad button shows the
        // touchpad.
        pairedBefore();
        open();
        waitFor(() -> screen.get().isReady);
        screen.get().findViewById(R.id.atv_ctrl_pad).performClick();
        return screen.get().findViewById(R.id.atv_touchpad);
    }

    @Test
    public void aSwipeOnTheTouchpadTheControlBarShowsSendsADpadKey() throws Exception {
        View pad = touchpad();
        assertEquals(View.VISIBLE, pad.getVisibility());
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A 290 px move right on one row, sent as key 22.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 10, 0));
        waitFor(() -> tv.log.contains("key 22 up #1"));
        assertTrue(tv.log.contains("key 22 down #0"));
    }

    @Test
    public void aLongPressThenASwipeReleasesTheCenterKeyOnLift() throws Exception {
        View pad = touchpad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Held past the long-press timeout before moving.
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 100);
        // A 2 px move, then a long swipe.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 12, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 10, 0));
        // The center key is released only on the lift, logged as up #3.
        waitFor(() -> tv.log.contains("key 23 up #3"));
        assertTrue(tv.log.contains("key 23 down #0"));
    }

    @Test
    public void aTapAfterACancelledSwipeSendsTheCenterClick() throws Exception {
        View pad = touchpad();
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 10, 0));
        // A cancelled swipe must not stop the next tap from counting.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 300, 10, 0));
        touch(pad);
        waitFor(() -> tv.log.contains("key 23 up #3"));
    }

    @Test
    public void textTypedWhileTheTvAsksForItReachesTheTvField() throws Exception {
        pairedBefore();
        open();
        waitFor(() -> screen.get().isReady);
        // The TV opens a text field and the phone is told of it.
        tv.startEditor();
        Ime_Util field = screen.get().findViewById(R.id.atv_input);
        waitFor(() -> field.remoteEditorInfo != null);
        assertEquals("Search", field.remoteEditorInfo.hintText.toString());

        // Text committed through the input connection reaches the TV's text.
        field.onCreateInputConnection(new EditorInfo()).commitText("news", 1);
        waitFor(() -> tv.text.toString().equals("news"));
    }

    @Test
    public void aDroppedConnectionIsMadeAgainWhenTheNetworkComesBack() throws Exception {
        pairedBefore();
        open();
        waitFor(() -> screen.get().isReady);
        // The TV drops the connection, and the screen stops being ready.
        tv.drop();
        waitFor(() -> !screen.get().isReady);

        // A connectivity change triggers the reconnect.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> screen.get().isReady);
        // One connection at start and one after the drop.
        assertEquals(2, tv.log.stream().filter("remote connection"::equals).count());
    }
}
