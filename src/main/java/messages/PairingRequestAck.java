package messages;

/**
 * The name MultiRoleHelper's XML channel uses for a PairingRequestAckMessage.
 */
public final class PairingRequestAck extends PairingRequestAckMessage {

    public PairingRequestAck(String serverName) {
        // Same type code as PairingRequestAckMessage; only the class name differs.
        super(serverName);
    }
}
