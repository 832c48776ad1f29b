// Stand-in for the billing library's product-details listener (ProductDetailsResponseListener), list only.
package app.billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetails(ArrayList productDetails);
}
