// Stand-in for the ads SDK's AdRequest.Builder: no ad is ever requested, so the extras are not kept.
package app.ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public AdRequestBuilder addNetworkExtras(Bundle extras) {
        return this;
    }
}
