// Stand-in for the ads SDK's AdRequest.Builder under another name (see app.ads.AdRequestBuilder).
package adsdk;

import app.ads.AdRequestBuilder;

public final class RequestBuilder extends AdRequestBuilder {
}
