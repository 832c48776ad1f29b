// Stand-in for the billing library's ProductDetails: read from the product JSON as the library reads it.
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    private final ProductDetailsHolder offerDetails;

    public ProductDetails(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        this.detailsToken = json.optString("skuDetailsToken");
        this.serializedDocId = json.optString("serializedDocid");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.offerDetails = offer == null ? null : new ProductDetailsHolder(offer);
    }

    public ProductDetailsHolder getOfferDetails() {
        return offerDetails;
    }
}
