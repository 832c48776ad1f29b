package app.tcp;

import codec.Codec;
import obtara.VoiceCallbacks;

/**
 * The service's end of its channels: every channel it makes reports through these callbacks.
 */
public final class CommandSink implements Codec {
    public final VoiceCallbacks callbacks;

    public CommandSink(VoiceCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Nothing of an exchange is kept here, so there is nothing to drop.
     */
    @Override
    public final void reset() {
    }
}
