package support;

/**
 * Creates a view model with its no-argument constructor (ViewModelProvider.NewInstanceFactory).
 */
public class SimpleViewModelFactory implements app.adapter.ViewModelCreator {

    @Override
    public Object create(Class modelClass) {
        try {
            // Needs an accessible no-argument constructor. Otherwise this throws a
            // RuntimeException naming the class.
            return modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
