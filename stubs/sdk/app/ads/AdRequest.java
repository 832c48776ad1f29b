// Stand-in for the ads SDK's AdRequest (also under the names adsdk.AdRequestData and x3.g_2); no ad is ever requested.
package app.ads;

public class AdRequest {
    public Object internalRequest;

    /**
     * The builder is ignored, while the SDK's AdRequest takes its settings from it.
     */
    public AdRequest(AdRequestBuilder builder) {
    }
}
