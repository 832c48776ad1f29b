// Stand-in for an ads SDK overlay-event reporter (compile-only: nothing in the app creates one); events are dropped.
package app.billing;

import java.util.Map;

public final class OverlayEventReporter {
    public String sourceId;
    public Object extras;
    public boolean active;

    public void emit(String event) {
    }

    public void emitWithParams(String event, Map params) {
    }
}
