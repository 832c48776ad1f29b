// Stand-in for the ads SDK's signal request (compile-only): its payload.
package prefs;

public final class SignalRequest {
    public final Object payload;

    public SignalRequest(Object payload) {
        this.payload = payload;
    }

    public Object payload() {
        return payload;
    }
}
