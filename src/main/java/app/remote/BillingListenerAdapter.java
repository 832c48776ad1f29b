/*
 * Implements b3.j_2 for a BaseActivity kept in listener; d takes the results list and returns
 * without acting on it.
 */
package app.remote;

import app.adapter.BaseActivity;

import java.util.ArrayList;

public final class BillingListenerAdapter implements b3.j_2 {
    public final BaseActivity listener;

    public BillingListenerAdapter(BaseActivity listener) {
        this.listener = listener;
    }

    @Override
    public final void d(ArrayList results) {
    }
}
