// Stand-in for the ads SDK's AdRequest under another name (see app.ads.AdRequest).
package adsdk;

import app.ads.AdRequest;

public final class AdRequestData extends AdRequest {
    public AdRequestData(RequestBuilder builder) {
        super(builder);
    }
}
