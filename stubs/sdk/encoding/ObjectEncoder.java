// Stand-in for the encoders library's ObjectEncoder (firebase-encoders).
package encoding;

public interface ObjectEncoder extends Encoder {
}
