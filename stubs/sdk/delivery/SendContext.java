// Stand-in for the event transport's TransportContext (datatransport): backend name, extras, priority.
package delivery;

import transport.Priority;

public final class SendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public SendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
