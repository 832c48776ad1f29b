package codec;

import app.pairing.PairingMessageBuilder;
import errors.ProtocolException;
import json.JsonException;
import messages.EncodingOption;
import protocol.Message;
import protocol.PairingMessage;
import xml.Node;

/**
 * The XML wire form's message text, as MultiRoleHelper kind 28 uses it: the same writer as
 * app.pairing.PairingMessageBuilder, with the message id the last received message carried.
 */
public final class MessageCodec {
    public final PairingMessageBuilder builder = new PairingMessageBuilder();
    public String messageId;

    /**
     * Status 1 is OK, 2 an error; a null message sends the status alone.
     */
    public String encode(Message message, int status) throws ProtocolException {
        // Null passes this check and reaches the builder as the status-only message. Any other
        // non-pairing message is refused.
        if (message != null && !(message instanceof PairingMessage)) {
            throw new ProtocolException("Cannot encode " + message);
        }
        // Copied into the builder on every call, so an id changed between messages is the one
        // sent.
        builder.msgId = messageId;
        return builder.formatMessage((PairingMessage) message, status);
    }

    /**
     * Static and stateless; it does not depend on messageId.
     */
    public static EncodingOption parseEncoding(Node node) throws JsonException {
        return PairingMessageBuilder.fromBundle(node);
    }
}
