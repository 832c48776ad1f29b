// Stand-in for the event transport's Priority (datatransport), as the billing library's telemetry names it.
package transport;

public enum Priority {
}
