// Stand-in for the consent SDK's provider interface (compile-only).
package consent;

public interface Provider {
    Object get();
}
