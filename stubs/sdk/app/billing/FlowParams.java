// Stand-in for the billing library's BillingFlowParams: the fields the purchase flow sets and reads.
package app.billing;

public final class FlowParams {
    public boolean hasPackageName;
    public boolean personalized;
    public String accountId;
    public String profileId;
    public Object updateParams;
    public Object skuList;
    public Object productParams;

    public FlowParams(int kind) {
    }
}
