// Stand-in for the event transport's TransportInternal (datatransport); compile-only, only named as a type.
package delivery;

public interface EventSender {
}
