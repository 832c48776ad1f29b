// Stand-in for the billing library's QueryProductDetailsParams.Product: a product id and type.
package app.billing;

import app.adapter.ParamHolder;

public final class ProductRequestItem {
    public final String productId;
    public final String productType;
    // The library checks the product type for "first_party"; the caller reads it under this name.
    public final String docType;

    public ProductRequestItem(ParamHolder builder) {
        this.productId = (String) builder.first;
        this.productType = (String) builder.second;
        this.docType = this.productType;
    }
}
