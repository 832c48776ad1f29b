// Stand-in for the ads SDK's signal request (compile-only): its payload.
package prefs;

public final class SignalRequest {
    public Object payload;

    public Object payload() {
        return payload;
    }
}
