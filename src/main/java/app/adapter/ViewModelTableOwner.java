package app.adapter;

/**
 * Owns a view-model table (ViewModelStoreOwner).
 */
public interface ViewModelTableOwner {
    /**
     * Each owner has its own table, and models are looked up in it.
     */
    ViewModelTable getViewModelTable();
}
