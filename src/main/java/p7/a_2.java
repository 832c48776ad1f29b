package p7;

/**
 * Another name of callbacks.AdLoadCallback (the splash screen's app-open load callback, kind 1).
 */
public class a_2 extends callbacks.AdLoadCallback {
    public a_2(int kind, Object target) {
        super(kind, target);
    }
}
