// Stand-in for the ads SDK's AdRequest under another name (see app.ads.AdRequest).
package x3;

import app.ads.AdRequest;

public final class g_2 extends AdRequest {
    public g_2(f_2 builder) {
        super(builder);
    }
}
