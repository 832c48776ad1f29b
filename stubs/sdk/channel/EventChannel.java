// Stand-in for the event transport the billing library logs through (compile-only): sends nothing.
package channel;

public final class EventChannel {
    public EventChannel(Object context, String name, Object encoding, Object transformer, Object sender) {
    }
}
