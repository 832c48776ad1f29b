// Stand-in for the event transport's Encoding (datatransport): a named payload encoding.
package transport;

public final class Encoding {
}
