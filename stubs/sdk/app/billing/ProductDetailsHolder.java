// Stand-in for the billing library's one-time purchase offer (OneTimePurchaseOfferDetails): its offer token.
package app.billing;

import org.json.JSONObject;

public final class ProductDetailsHolder {
    public final String offerToken;

    public ProductDetailsHolder(JSONObject json) {
        this.offerToken = json.optString("offerIdToken");
    }
}
