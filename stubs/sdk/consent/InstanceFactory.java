// Stand-in for the consent SDK's factory interface (compile-only).
package consent;

public interface InstanceFactory {
    Object get();
}
