package extras;

/**
 * A view-model factory built from initializers (InitializerViewModelFactory).
 */
public interface InitializerFactory extends androidx.lifecycle.p0_2 {
}
