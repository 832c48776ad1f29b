/*
 * Forwards Android input-method editing calls from the keyboard to the remote device. Most methods
 * read the controller's client session, give false or an empty result when there is none, and only
 * log and return when the channel is not connected. Otherwise they serialize the call, in most
 * methods only if the BluetoothAgent is ready: a TaggedHolder with tag 18 is created, a byte
 * unique to the method goes into the static PacketConstants.packetBuffer, the arguments follow in
 * order, and TaggedHolder.finishPacket yields the bytes for agent.send. The five query methods
 * also take an id from agent.requestIds and return what agent.awaitResult gives for that id.
 * Because the buffer is static and shared, the writes of two packets must never interleave.
 */
package app.remote.control;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;

import obtara.BluetoothAgent;
import obtara.ChannelBase;

import app.adapter.TaggedHolder;

import app.tcp.PacketConstants;

import com.google.android.gms.internal.icing.t;
import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.ClientUtils.Client_Service;

import keyboard.ClientSession;
import keyboard.KeyboardInputConnection;

import java.nio.ByteBuffer;

public final class RemoteInputConnection implements KeyboardInputConnection {
    /**
     * Read on every call for clientSession, and for inputView in performContextMenuAction, so a
     * session set or cleared later takes effect on the next call.
     */
    public final RemoteController remote;

    public RemoteInputConnection(RemoteController remote) {
        this.remote = remote;
    }

    /**
     * With no session the call returns false. When the channel is down it only logs and still
     * returns true. When the agent is not ready, t.reportNotReady is called instead of sending.
     */
    @Override
    public boolean beginBatchEdit() {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send beginBatchEdit");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            // getClass() throws NullPointerException when agent.packets is null, before the holder
            // is created or any byte reaches the shared buffer.
            packets.getClass();
            // The holder itself is not kept; fields go into the shared static packetBuffer, then
            // finishPacket produces the bytes to send.
            new TaggedHolder(packets, (byte) 18);
            // Byte 5 identifies this call, and no argument follows it. Each sender in this class
            // writes its own leading byte from 1 to 16.
            PacketConstants.packetBuffer.put((byte) 5);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        // Meta-key state is not forwarded; nothing is sent and false is returned.
        return false;
    }

    /**
     * Closing leaves the controller's session and channel untouched.
     */
    @Override
    public void closeConnection() {
    }

    @Override
    public boolean commitCompletion(CompletionInfo completionInfo) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send commitCompletion");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            ByteBuffer buffer = PacketConstants.packetBuffer;
            // Byte 6, then the completion id as a long, its int position, and the text and label
            // through writeString, in that order.
            buffer.put((byte) 6);
            buffer.putLong((long) completionInfo.getId());
            buffer.putInt(completionInfo.getPosition());
            holder.writeString(completionInfo.getText());
            holder.writeString(completionInfo.getLabel());
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Rich content is refused without contacting the remote.
        return false;
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        // Corrections are not forwarded either; false is returned.
        return false;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send commit text");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            // Byte 3, then the text and the new cursor position; setComposingText writes the same
            // layout under byte 2.
            PacketConstants.packetBuffer.put((byte) 3);
            holder.writeString(text);
            holder.writeInt(newCursorPosition);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send delete surrounding text");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            ByteBuffer buffer = PacketConstants.packetBuffer;
            // Byte 4, then beforeLength and afterLength in that order; deleting 3 characters
            // before and none after yields byte 4, then int 3, then int 0.
            buffer.put((byte) 4);
            buffer.putInt(beforeLength);
            holder.writeInt(afterLength);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Only the two lengths are logged and false is returned; nothing reaches the remote.
        StringBuilder sb = new StringBuilder("not implemented: deleteSurroundingTextInCodePoints  ");
        sb.append(beforeLength);
        sb.append(" ");
        sb.append(afterLength);
        Log.w("TAG", sb.toString());
        return false;
    }

    @Override
    public boolean endBatchEdit() {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send endBatchEdit");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            new TaggedHolder(packets, (byte) 18);
            // Byte 7 pairs with beginBatchEdit's byte 5; neither carries arguments.
            PacketConstants.packetBuffer.put((byte) 7);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean finishComposingText() {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send finishComposingText");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            new TaggedHolder(packets, (byte) 18);
            // Byte 8 with no arguments.
            PacketConstants.packetBuffer.put((byte) 8);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            // The two disconnected cases return 0, while a not-ready agent or one without
            // supportsResults gives -1.
            return 0;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot getCursorCapsMode");
            return 0;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (!agent.ready) {
            t.reportNotReady(agent);
            return -1;
        }
        // Without supportsResults no packet is sent and the caller gets -1 at once; the other
        // query methods return null in the same case.
        if (!agent.supportsResults) {
            return -1;
        }
        // getAndIncrement gives each query a fresh id, which is written right after the leading
        // byte and passed to awaitResult, so two successive queries carry different ids, such as 7
        // and 8.
        long id = agent.requestIds.getAndIncrement();
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        ByteBuffer buffer = PacketConstants.packetBuffer;
        buffer.put((byte) 14);
        buffer.putLong(id);
        holder.writeInt(reqModes);
        agent.send(TaggedHolder.finishPacket());
        // No reply gives -1, so the local caps mode is used.
        Object caps = agent.awaitResult(id);
        // A non-null result must be an Integer for the cast.
        return caps == null ? -1 : (Integer) caps;
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return null;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot getExtractedText");
            return null;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (!agent.ready) {
            t.reportNotReady(agent);
            return null;
        }
        if (!agent.supportsResults) {
            return null;
        }
        long id = agent.requestIds.getAndIncrement();
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        ByteBuffer buffer = PacketConstants.packetBuffer;
        // Byte 15 and the id come first, then the request's token, flags, hintMaxLines and
        // hintMaxChars, and last this method's own flags argument, which is separate from
        // request.flags.
        buffer.put((byte) 15);
        buffer.putLong(id);
        buffer.putInt(request.token);
        buffer.putInt(request.flags);
        buffer.putInt(request.hintMaxLines);
        buffer.putInt(request.hintMaxChars);
        holder.writeInt(flags);
        agent.send(TaggedHolder.finishPacket());
        // The awaited object is cast to ExtractedText; a null result stays null.
        return (ExtractedText) agent.awaitResult(id);
    }

    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return null;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot getSelectedText");
            return null;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (!agent.ready) {
            t.reportNotReady(agent);
            return null;
        }
        if (!agent.supportsResults) {
            return null;
        }
        long id = agent.requestIds.getAndIncrement();
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        ByteBuffer buffer = PacketConstants.packetBuffer;
        // Byte 16, the id, then the flags.
        buffer.put((byte) 16);
        buffer.putLong(id);
        holder.writeInt(flags);
        agent.send(TaggedHolder.finishPacket());
        // A null result is returned as null, the same as when no query could be sent.
        return (CharSequence) agent.awaitResult(id);
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return null;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot getTextAfterCursor");
            return null;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (!agent.ready) {
            t.reportNotReady(agent);
            return null;
        }
        if (!agent.supportsResults) {
            return null;
        }
        long id = agent.requestIds.getAndIncrement();
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        ByteBuffer buffer = PacketConstants.packetBuffer;
        // This method uses byte 13 and getTextBeforeCursor uses byte 12; both send the id, the
        // length and the flags in the same order.
        buffer.put((byte) 13);
        buffer.putLong(id);
        buffer.putInt(length);
        holder.writeInt(flags);
        agent.send(TaggedHolder.finishPacket());
        return (CharSequence) agent.awaitResult(id);
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return null;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot getTextBeforeCursor");
            return null;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (!agent.ready) {
            t.reportNotReady(agent);
            return null;
        }
        if (!agent.supportsResults) {
            return null;
        }
        long id = agent.requestIds.getAndIncrement();
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        ByteBuffer buffer = PacketConstants.packetBuffer;
        buffer.put((byte) 12);
        buffer.putLong(id);
        buffer.putInt(length);
        holder.writeInt(flags);
        agent.send(TaggedHolder.finishPacket());
        return (CharSequence) agent.awaitResult(id);
    }

    @Override
    public boolean performContextMenuAction(int id) {
        RemoteController remote = this.remote;
        // Without a local input view there is no text to resend, so false is returned.
        if (remote.inputView == null) {
            return false;
        }
        // Only cut and paste are handled; copy, select-all and any other id return false without
        // contacting the remote.
        if (id != android.R.id.cut && id != android.R.id.paste) {
            return false;
        }
        // The whole local text is resent as three packets in order: composing region 0 to 99999,
        // that text as composing text with cursor position 99999, then finish. For a field holding
        // abc the second packet carries abc and 99999; text longer than 99999 characters reaches
        // past the region's end.
        setComposingRegion(0, 99999);
        CharSequence text = remote.inputView.getText();
        final int composingTextMaxLength = 99999;
        setComposingText(text, composingTextMaxLength);
        finishComposingText();
        // Finally the local caret moves to the end of the view's text, which is index 3 for abc.
        remote.inputView.setSelection(remote.inputView.getText().length());
        return true;
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send perform editor action");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        // Unlike other senders, this one still sends after calling t.reportNotReady when the agent
        // is not ready.
        if (!agent.ready) {
            t.reportNotReady(agent);
        }
        // Byte 1, then the action code, such as EditorInfo.IME_ACTION_DONE.
        PacketConstants packets = agent.packets;
        packets.getClass();
        TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
        PacketConstants.packetBuffer.put((byte) 1);
        holder.writeInt(actionCode);
        agent.send(TaggedHolder.finishPacket());
        return true;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        // Private commands are not forwarded; false is returned.
        return false;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        // Fullscreen mode is not reported to the remote.
        return false;
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send requestCursorUpdates");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            // Byte 9, then the update mode.
            PacketConstants.packetBuffer.put((byte) 9);
            holder.writeInt(cursorUpdateMode);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Back is refused with false before the session is checked, so it never goes through
        // sendKey from here.
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
            return false;
        }
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        // Unlike the packet senders, this path has no channel or readiness check; sendKey gets the
        // raw code and action, for example 29 and 0 for a KEYCODE_A key-down.
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        ((Client_Service) session).sendKey(keyCode, action);
        return true;
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send setComposingRegion");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            ByteBuffer buffer = PacketConstants.packetBuffer;
            // Byte 10, then start and end, so the region 0 to 99999 from performContextMenuAction
            // sends 10, 0, 99999; setSelection writes the same layout under byte 11.
            buffer.put((byte) 10);
            buffer.putInt(start);
            holder.writeInt(end);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send set composing text");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            // Byte 2, then text and cursor position; performContextMenuAction sends 99999 as that
            // position.
            PacketConstants.packetBuffer.put((byte) 2);
            holder.writeString(text);
            holder.writeInt(newCursorPosition);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }

    @Override
    public boolean setSelection(int start, int end) {
        ClientSession session = remote.clientSession;
        if (session == null) {
            return false;
        }
        Client_Service service = (Client_Service) session;
        ChannelBase channel = service.channel;
        if (channel == null || !channel.isConnected()) {
            Log.w("LstnrSrvc", "Not connected, cannot send setSelection");
            return true;
        }
        BluetoothAgent agent = (BluetoothAgent) service.channel;
        if (agent.ready) {
            PacketConstants packets = agent.packets;
            packets.getClass();
            TaggedHolder holder = new TaggedHolder(packets, (byte) 18);
            ByteBuffer buffer = PacketConstants.packetBuffer;
            // Byte 11, then start and end, so a collapsed selection at 5 sends 11, 5, 5.
            buffer.put((byte) 11);
            buffer.putInt(start);
            holder.writeInt(end);
            agent.send(TaggedHolder.finishPacket());
        } else {
            t.reportNotReady(agent);
        }
        return true;
    }
}
