/*
 * Implements c4.c_2 with an empty a(), so invoking the callback has no effect.
 */
package app.remote;

public final class AdCloseCallback implements c4.c_2 {
    public AdCloseCallback() {
    }

    @Override
    public final void a() {    }
}
