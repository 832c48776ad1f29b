// Stand-in for the encoders library's EncodingException (firebase-encoders).
package encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
