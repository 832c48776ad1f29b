// Stand-in for the encoders library's protobuf encoder context (firebase-encoders-proto): where a payload is written.
package proto;

import java.io.OutputStream;
import java.util.Map;

import encoding.ObjectEncoder;

public final class EncoderContext {
    public EncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
    }
}
