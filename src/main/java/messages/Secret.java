package messages;

/**
 * The name MultiRoleHelper's XML channel uses for a SecretMessage.
 */
public final class Secret extends SecretMessage {

    public Secret(byte[] secret) {
        // The type stays MESSAGE_TYPE_SECRET; only the class name differs.
        super(secret);
    }
}
