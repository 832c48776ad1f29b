package messages;

import com.google.protobuf.Internal;

/**
 * Looks the enum values up by wire number, as Internal.EnumLiteMap requires.
 */
public final class RoleTypeMap implements Internal.EnumLiteMap {
    public final RoleType findValueByNumber(int number) {
        return RoleType.forNumber(number);
    }
}
