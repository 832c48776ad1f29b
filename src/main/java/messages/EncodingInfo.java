/*
 * Holds an encoding type and an int of bit flags, starting at ENCODING_TYPE_UNKNOWN and 0, plus
 * presence flags for codec and version. isComplete is true only when both flags are set, and
 * builders use it as the required-field check. getDefaultInstance returns one shared instance with
 * neither flag set.
 */
package messages;

import com.google.protobuf.GeneratedMessage;

public final class EncodingInfo extends GeneratedMessage {
    public static final EncodingInfo defaultInstance;

    static {
        defaultInstance = new EncodingInfo();
        // reading the field makes sure the descriptor class is initialized
        int descriptor = ProtoDescriptors.descriptor;
    }

    public EncodingType encodingType;
    public int bitFlags;
    public boolean hasCodec;
    public boolean hasVersion;

    public EncodingInfo() {
        this.encodingType = EncodingType.ENCODING_TYPE_UNKNOWN;
        this.bitFlags = 0;
    }

    public static EncodingInfo getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean isComplete() {
		if (!this.hasCodec) {
			return false;
		} else if (!this.hasVersion) {
			return false;
		} else {
			return true;
		}
	}
}
