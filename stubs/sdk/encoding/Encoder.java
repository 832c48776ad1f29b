// Stand-in for the encoders library's Encoder (firebase-encoders).
package encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
