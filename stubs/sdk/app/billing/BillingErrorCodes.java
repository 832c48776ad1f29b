// Stand-in for the billing library's fixed results (BillingResults), with the library's codes and messages.
package app.billing;

public final class BillingErrorCodes {
    public static final BillingResultBuilder OK = result(0, "");
    public static final BillingResultBuilder SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResultBuilder SERVICE_TIMEOUT = result(-3, "Timeout communicating with service.");
    public static final BillingResultBuilder SUBSCRIPTIONS_UNSUPPORTED = result(-2, "Client does not support subscriptions.");
    public static final BillingResultBuilder EXTRA_PARAMS_UNSUPPORTED = result(-2, "Client does not support extra params.");
    public static final BillingResultBuilder MULTI_ITEM_UNSUPPORTED = result(-2, "Client does not support multi-item purchases.");
    public static final BillingResultBuilder PRODUCT_DETAILS_UNSUPPORTED = result(-2, "Client does not support ProductDetails.");
    public static final BillingResultBuilder OFFER_TOKEN_UNSUPPORTED = result(-2, "Client does not support offer_id_token.");
    public static final BillingResultBuilder itemUnavailable = result(4, "Item is unavailable for purchase.");
    public static final BillingResultBuilder serviceError = result(6, "An internal error occurred.");
    public static final BillingResultBuilder defaultResult = result(6, "An internal error occurred.");


    private static BillingResultBuilder result(int code, String message) {
        BillingResultBuilder builder = BillingResultBuilder.newBuilder();
        builder.responseCode = code;
        builder.debugMessage = message;
        return builder.build();
    }
}
