package messages;

import protocol.PairingMessage;

/**
 * The encoding chosen for the secret and the client's role (numbered as in OptionsMessage).
 */
public class ConfigurationMessage extends PairingMessage {
    public final EncodingOption encoding;
    public final int clientRole;

    public ConfigurationMessage(EncodingOption encoding, int clientRole) {
        super(MessageType.MESSAGE_TYPE_CONFIGURATION);
        // The encoding is stored as given; null is not rejected here.
        this.encoding = encoding;
        this.clientRole = clientRole;
    }
}
