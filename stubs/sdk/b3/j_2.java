// Stand-in for the billing library's product-details listener under its short name: gets the product list.
package b3;

import java.util.ArrayList;

public interface j_2 {
    void d(ArrayList productDetails);
}
