// Stand-in for the consent SDK's session (compile-only): its storage and handle.
package consent;

public final class Session {
    public final StorageState storage;
    public final Object handle;

    public Session(StorageState storage, Object handle) {
        this.storage = storage;
        this.handle = handle;
    }
}
