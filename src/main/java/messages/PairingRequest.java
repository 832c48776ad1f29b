package messages;

/**
 * The name MultiRoleHelper's XML channel uses for a PairingRequestMessage.
 */
public final class PairingRequest extends PairingRequestMessage {

    public PairingRequest(String serviceName, String clientName) {
        // Same type code as PairingRequestMessage; only the class name differs.
        super(serviceName, clientName);
    }
}
