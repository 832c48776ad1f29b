package messages;

/**
 * The name MultiRoleHelper's XML channel uses for a ConfigurationMessage.
 */
public final class Configuration extends ConfigurationMessage {

    public Configuration(EncodingOption encoding, int clientRole) {
        // The type stays MESSAGE_TYPE_CONFIGURATION; only the class name differs.
        super(encoding, clientRole);
    }
}
