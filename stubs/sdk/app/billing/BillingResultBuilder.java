// Stand-in for the billing library's BillingResult and its Builder (merged into one class): a response code and message.
package app.billing;

public class BillingResultBuilder {
    public int responseCode;
    public String debugMessage = "";

    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    public BillingResultBuilder build() {
        BillingResultBuilder result = new BillingResultBuilder();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
