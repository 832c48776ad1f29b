// Stand-in for the billing library's BillingFlowParams.ProductDetailsParams: a product and its offer token.
package app.billing;

import app.adapter.ParamsBuilder;

public final class RequestExtras {
    public final ProductDetails productDetails;
    public final String offerToken;

    public RequestExtras(ParamsBuilder builder) {
        this.productDetails = (ProductDetails) builder.target;
        this.offerToken = (String) builder.input;
    }
}
