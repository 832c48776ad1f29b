// Stand-in for the billing library's BillingFlowParams.SubscriptionUpdateParams (m: old token, n: external id, k/l: modes).
package androidx.activity.result;

public final class h_2 {
    public Object m;
    public Object n;
    public int k;
    public int l;

    public h_2(Object unused) {
    }

    public int a() {
        return k;
    }

    public int c() {
        return l;
    }
}
