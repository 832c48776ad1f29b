// Stand-in for the billing library's QueryProductDetailsParams: the products asked for.
package app.billing;

import java.util.List;

public final class ProductQuery {
    public final List products;

    public ProductQuery(query.RemoteControlFragment builder) {
        this.products = builder.products;
    }

    public String getProductType() {
        return ((ProductRequestItem) products.get(0)).productType;
    }
}
