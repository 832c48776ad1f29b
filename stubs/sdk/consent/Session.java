// Stand-in for the consent SDK's session (compile-only): its storage and handle.
package consent;

public final class Session {
    public Session(StorageState storage, Object handle) {
    }
}
