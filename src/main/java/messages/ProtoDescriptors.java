package messages;

/**
 * Stands where the generated code keeps the file descriptor of polo.proto; the message classes only
 * read it to make sure this class is initialized. The value is the proto file's version number.
 */
public final class ProtoDescriptors {
    public static final int descriptor = 1;

    /**
     * Holds only the constant; no instances.
     */
    private ProtoDescriptors() {
    }
}
