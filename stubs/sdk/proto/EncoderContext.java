// Stand-in for the encoders library's protobuf encoder context (firebase-encoders-proto): where a payload is written.
package proto;

import java.io.OutputStream;
import java.util.Map;

import encoding.ObjectEncoder;

public final class EncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public EncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
