package m9;

/**
 * The element type of TaggedHolder's type-27 Vector (addItem/getItem/size2), most likely
 * BouncyCastle's ASN1Encodable (that holder matches ASN1EncodableVector). BouncyCastle is not on
 * the main classpath and nothing builds the holder, so it declares nothing.
 */
public interface z_2 {
}
