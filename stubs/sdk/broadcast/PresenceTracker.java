// Stand-in for the ads SDK's screen-state tracker (compile-only): whether the user is present.
package broadcast;

public final class PresenceTracker {
    public boolean present;
}
