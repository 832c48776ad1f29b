// Stand-in for the billing library's BillingResult as (code b, message c); the consent SDK's FormError has the same shape.
package b3;

import app.billing.BillingResultBuilder;

public final class f_2 extends BillingResultBuilder {
    public final int b;
    public final String c;

    public f_2(int code, String message) {
        this.responseCode = code;
        this.debugMessage = message;
        this.b = code;
        this.c = message;
    }
}
