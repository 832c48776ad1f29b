// Stand-in for the billing library's Purchase: read from the purchase JSON as the library reads it.
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final JSONObject parsed;

    public Purchase(String json) throws JSONException {
        this.parsed = new JSONObject(json);
    }

    /**
     * Reads productId only; the library first reads a productIds array.
     */
    public List<String> getProducts() {
        return Collections.singletonList(parsed.optString("productId"));
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    // 1 PURCHASED, 2 PENDING (JSON purchaseState 4).
    public int getPurchaseState() {
        return parsed.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }
}
