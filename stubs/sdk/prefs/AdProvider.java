// Stand-in for the consent SDK's provider of ConsentInformation: always the same session.
package prefs;

public final class AdProvider {
    private final AdSession session = new AdSession();

    public Object createSession() {
        return session;
    }
}
