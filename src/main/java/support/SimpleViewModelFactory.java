package support;

/**
 * Creates a view model with its no-argument constructor (ViewModelProvider.NewInstanceFactory).
 */
public class SimpleViewModelFactory implements androidx.lifecycle.p0_2 {

    @Override
    public Object a(Class modelClass) {
        try {
            return modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
