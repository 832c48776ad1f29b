package app.adapter;

/**
 * A view model as the copied ViewModelProvider.get (MultiRoleHelper kind 9) keeps it; clear() clears
 * it when it is replaced. Lifecycle's ViewModel.clear() is package-private, so the copy keeps this
 * class.
 */
public abstract class StoredViewModel {

    /**
     * Does nothing by default; subclasses release their resources here.
     */
    public void clear() {
    }
}
