// Stand-in for the ads SDK's AdError: a message.
package adsdk;

public class AdFailure {
    /**
     * Only a message, while the SDK's AdError also carries a code and domain.
     */
    public String message;
}
