// Stand-in for the billing library's telemetry payload message (compile-only: only named as a type).
package report;

public final class Payload {
}
