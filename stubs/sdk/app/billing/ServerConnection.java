// Stand-in for an ads SDK connection type (compile-only: only named as a field type).
package app.billing;

public final class ServerConnection {
}
