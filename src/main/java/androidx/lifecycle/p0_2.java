package androidx.lifecycle;

/**
 * Creates view models (ViewModelProvider.Factory): a(cls) creates one, b(cls, extras) creates one
 * with creation extras and by default ignores them.
 */
public interface p0_2 {
    Object a(Class modelClass);

    default Object b(Class modelClass, extras.Extras extras) {
        return a(modelClass);
    }
}
