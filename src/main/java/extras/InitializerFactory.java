package extras;

/**
 * A view-model factory built from initializers (InitializerViewModelFactory).
 */
public interface InitializerFactory extends app.adapter.ViewModelCreator {
}
