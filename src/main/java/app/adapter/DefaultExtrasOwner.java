package app.adapter;

/**
 * Has default creation extras for its view models (HasDefaultViewModelProviderFactory; lifecycle
 * 2.3.1's has no getDefaultViewModelCreationExtras).
 */
public interface DefaultExtrasOwner {
    /**
     * The extras handed to factories when a view model is created.
     */
    extras.Extras getDefaultExtras();
}
