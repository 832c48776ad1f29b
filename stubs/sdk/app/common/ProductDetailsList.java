// Stand-in for the billing library's one-element list of ProductDetailsParams (ImmutableList.of(e)).
package app.common;

import app.billing.RequestExtras;
import collect.SingletonList;

public final class ProductDetailsList extends SingletonList {
    public ProductDetailsList(RequestExtras params) {
        super(params);
    }
}
