// Stand-in for the billing library's fixed setup results (BillingResults), with the library's codes and messages.
package b3;

public final class o_2 {
    public static final f_2 b = new f_2(3, "Billing service unavailable on device.");
    public static final f_2 c = new f_2(5, "Client is already in the process of connecting to billing service.");
    public static final f_2 f = new f_2(0, "");
    public static final f_2 g = new f_2(5, "Client was already closed and can't be reused. Please create another instance.");
}
