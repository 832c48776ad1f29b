package messages;

import com.google.protobuf.Internal;

/**
 * Options.RoleType of polo.proto: the side that shows the code (output) and the side that types it
 * (input).
 */
public enum RoleType implements Internal.EnumLite {
    ROLE_TYPE_UNKNOWN(0),
    /**
     * Input is 1 here but ROLE_INPUT is 2 in OptionsMessage.
     */
    ROLE_TYPE_INPUT(1),
    ROLE_TYPE_OUTPUT(2);

    public final int code;

    RoleType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }

    /**
     * Returns null for any number outside 0 to 2.
     */
    public static RoleType forNumber(int number) {
        for (RoleType role : values()) {
            if (role.code == number) {
                return role;
            }
        }
        return null;
    }
}
