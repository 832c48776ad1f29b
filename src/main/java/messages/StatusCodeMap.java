package messages;

import com.google.protobuf.Internal;

/**
 * Looks the enum values up by wire number, as Internal.EnumLiteMap requires.
 */
public final class StatusCodeMap implements Internal.EnumLiteMap {
    public final StatusCode findValueByNumber(int number) {
        return StatusCode.forNumber(number);
    }
}
