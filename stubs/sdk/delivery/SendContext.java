// Stand-in for the event transport's TransportContext (datatransport): backend name, extras, priority.
package delivery;

import transport.Priority;

public final class SendContext {
    public SendContext(String backendName, byte[] extras, Priority priority) {
    }
}
