/*
 * Holds a mutable enabled flag plus a fixed label and handler. The constructor copies another
 * ViewState field by field, so both share one handler reference.
 */
package app.events;

import app.billing.ServerConnection;

public final class ViewState {
    public boolean enabled;
    public final String label;
    public final ServerConnection handler;

    public ViewState(ViewState vstate) {
        this.enabled = vstate.enabled;
        this.label = vstate.label;
        this.handler = vstate.handler;
    }
}
