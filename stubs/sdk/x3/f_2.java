// Stand-in for the ads SDK's AdRequest.Builder under another name (see app.ads.AdRequestBuilder).
package x3;

import app.ads.AdRequestBuilder;

public final class f_2 extends AdRequestBuilder {
}
