// Stand-in for the billing library's QueryProductDetailsParams.Product.Builder: (first, second) = (product id, type).
package app.adapter;

public final class ParamHolder {
    public Object first;
    public Object second;

    public ParamHolder(int kind, Object first) {
        this.first = first;
    }
}
