package messages;

import java.util.HashSet;
import java.util.Set;

import protocol.PairingMessage;

/**
 * The encodings a side can type (input) and show (output), and the role it prefers. The role is a
 * number in the app's own order: 1 unknown, 2 input device, 3 display device (see
 * com.google.android.gms.internal.icing.t.roleFromWire for the wire numbers).
 */
public class OptionsMessage extends PairingMessage {
    public static final int ROLE_UNKNOWN = 1;
    public static final int ROLE_INPUT = 2;
    public static final int ROLE_DISPLAY = 3;

    /**
     * A HashSet keeps one copy of equal entries; for EncodingOption that means one per type and
     * length.
     */
    public final Set inputEncodings = new HashSet();
    public final Set outputEncodings = new HashSet();
    /**
     * Stays ROLE_UNKNOWN (1) until set. Input is 2 here but 1 in RoleType.
     */
    public int preferredRole = ROLE_UNKNOWN;

    public OptionsMessage() {
        super(MessageType.MESSAGE_TYPE_OPTIONS);
    }
}
