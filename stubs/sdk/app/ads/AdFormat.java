// Stand-in for the ads SDK's AdFormat.
package app.ads;

public enum AdFormat {
    /**
     * Only BANNER, while the SDK's AdFormat also has INTERSTITIAL, REWARDED and more.
     */
    BANNER
}
