// Stand-in for the consent SDK's ConsentRequestParameters and its Builder (one class).
package requests;

public final class AdRequestOptions {
    public boolean underAgeOfConsent;

    public AdRequestOptions() {
    }

    public AdRequestOptions(AdRequestOptions builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
