// Stand-in for the consent SDK's provider of its session handle (compile-only).
package consent;

public interface HandleProvider {
    Object get();
}
