package app.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import app.remote.control.RemoteController;
import app.remote.control.RemoteInputConnection;
import client.ClientListener;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import obtara.BluetoothAgent;
import obtara.ChannelBase;
import obtara.TcpEndpoint;
import obtara.VoiceSession;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remote packets on bytes: what the app writes (keys, editor calls) and what it reads from the TV. */
@RunWith(RobolectricTestRunner.class)
public class RemotePacketsTest {
    /** A channel that keeps what it would write. */
    static final class Recorder extends BluetoothAgent {
        final List<String> sent = new ArrayList<>();

        Recorder(Client_Service service) {
            super(service, new TcpEndpoint("TV", "127.0.0.1", 6466), service.commandSink, new Handler(Looper.getMainLooper()));
        }

        /**
         * Records each frame as upper-case hex, two digits a byte, so expectations compare as
         * strings.
         */
        @Override
        public void write(byte[] bytes) {
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02X", b));
            }
            sent.add(hex.toString());
        }

        /**
         * No socket is opened; the endpoint address is never dialled.
         */
        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override
        public void onCommand(String code) {
        }
    }

    final Client_Service service = Robolectric.buildService(Client_Service.class).create().get();
    final Recorder tv = new Recorder(service);
    final RemoteController remote = new RemoteController();
    final RemoteInputConnection ime = new RemoteInputConnection(remote);
    /**
     * Shares tv's callbacks and packet state, so bytes parsed by client change tv and reach tv's
     * listener.
     */
    final TcpClient client = new TcpClient("127.0.0.1", 6466, null, new VoiceSession(tv, service.commandSink, tv.callbacks, tv.packets));

    {
        // Routes the service's and the remote's output into the recorder.
        service.channel = tv;
        remote.clientSession = service;
    }

    @After
    public void stopWorker() {
        // The client's worker thread is stopped after each test so none outlives it.
        client.worker.quit();
    }

    /**
     * Two hex digits a byte; e.g. "0A10" gives {10, 16}. An odd last digit is ignored.
     */
    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void keysAndEditorCallsAreFramedAsTheTvReadsThem() {
        // Ready, so keys and text go out; the four frames come in call order.
        tv.ready = true;
        service.sendKeyEvent(23, 0);
        ime.commitText("hi", 1);
        ime.deleteSurroundingText(2, 0);
        ime.setComposingRegion(1, 3);
        assertEquals(List.of("01020010" + "0000000000000000" + "00000000" + "00000017",
                "0112000C" + "03" + "00" + "00000002" + "6869" + "00000001",
                "01120009" + "04" + "00000002" + "00000000",
                "01120009" + "0A" + "00000001" + "00000003"), tv.sent);
    }

    @Test
    public void beforeTheTvIsReadyOnlyTheEditorActionGoesOut() {
        // Not ready: the key and the text are dropped, and only the editor action is written.
        service.sendKeyEvent(23, 0);
        ime.commitText("hi", 1);
        ime.performEditorAction(3);
        assertEquals(List.of("01120005" + "01" + "00000003"), tv.sent);
    }

    @Test
    public void theTvsReadyAndEditorStartReachTheListener() {
        List<Object> events = new ArrayList<>();
        tv.callbacks.listener = new ClientListener(0) {
            @Override
            public void onClientReady(ChannelBase channel) {
                events.add("ready");
            }

            @Override
            public void onEditorStarted(ChannelBase channel, EditorInfo info, boolean restarting, ExtractedText text) {
                events.add(info.hintText + " " + info.inputType + " " + text.text + " " + text.selectionEnd);
            }
        };
        // parse returns 1 here; the listener runs only once the main looper is idled.
        assertEquals(1, client.parser.parse(bytes("0101000101")));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns 0x13 for this frame; the next two give -1.
        assertEquals(0x13, client.parser.parse(bytes("01130020" + "00000001" + "00000003" + "00000000024869" + "0000"
                + "00000000026162" + "00000002" + "00000002")));
        assertEquals(-1, client.parser.parse(bytes("0101000501")));
        assertEquals(-1, client.parser.parse(bytes("01630000")));
        shadowOf(Looper.getMainLooper()).idle();
        // Parsing alone sets both flags on tv, through the state shared at construction.
        assertTrue(tv.ready && tv.supportsResults);
        assertEquals(List.of("ready", "Hi 1 ab 2"), events);
    }

    @Test
    public void aQueryTakesTheReplyCarryingItsIdAndFallsBackWithoutOne() throws Exception {
        tv.ready = true;
        tv.supportsResults = true;
        // Run on another thread, as the call waits for a reply the test thread must feed.
        CompletableFuture<CharSequence> before = CompletableFuture.supplyAsync(() -> ime.getTextBeforeCursor(3, 0));
        // Polls up to 2 s until the query frame is written.
        for (long end = System.currentTimeMillis() + 2000; tv.sent.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals("01120011" + "0C" + "0000000000000000" + "00000003" + "00000000", tv.sent.get(0));
        // Parsed while the query waits; the query's result is the reply's text.
        client.parser.parse(bytes("01160011" + "0000000000000000" + "02" + "00000000036E6577"));
        assertEquals("new", before.get().toString());

        // No reply is fed, so -1 comes back.
        assertEquals(-1, ime.getCursorCapsMode(0x4000));
    }
}
