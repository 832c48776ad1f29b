// Stand-in for the ads SDK's AdRequest.Builder: keeps the network extras, nothing else.
package app.ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public final Bundle networkExtras = new Bundle();

    public AdRequestBuilder addNetworkExtras(Bundle extras) {
        networkExtras.putAll(extras);
        return this;
    }
}
