package app.adapter;

/**
 * Creates view models (ViewModelProvider.Factory): create(cls) creates one, create(cls, extras)
 * creates one with creation extras and by default ignores them. Lifecycle 2.3.1's Factory has no
 * extras-taking create and creates lifecycle ViewModels, not StoredViewModels.
 */
public interface ViewModelCreator {
    Object create(Class modelClass);

    /**
     * Extras are dropped; a creator that needs them must override this.
     */
    default Object create(Class modelClass, extras.Extras extras) {
        return create(modelClass);
    }
}
