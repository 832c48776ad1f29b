package androidx.lifecycle;

/**
 * A view model as the copied ViewModelProvider.get (MultiRoleHelper kind 9) keeps it; a() clears
 * it when it is replaced.
 */
public abstract class o0_2 {

    public void a() {
    }
}
