package androidx.lifecycle;

/**
 * Owns a view-model store (ViewModelStoreOwner).
 */
public interface r0_2 {
    q0_2 i();
}
