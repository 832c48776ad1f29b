package androidx.lifecycle;

/**
 * Has default creation extras for its view models (HasDefaultViewModelProviderFactory).
 */
public interface h_2 {
    extras.Extras g();
}
