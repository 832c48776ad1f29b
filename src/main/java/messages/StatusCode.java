package messages;

import com.google.protobuf.Internal;

/**
 * OuterMessage.Status of polo.proto.
 */
public enum StatusCode implements Internal.EnumLite {
    STATUS_OK(200),
    STATUS_ERROR(400),
    STATUS_BAD_CONFIGURATION(401),
    STATUS_BAD_SECRET(402);

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }

    /**
     * Returns null for any code other than 200 and 400 to 402, for example 403.
     */
    public static StatusCode forNumber(int number) {
        for (StatusCode status : values()) {
            if (status.code == number) {
                return status;
            }
        }
        return null;
    }
}
