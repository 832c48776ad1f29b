/*
 * Drives the purchase screen's buttons. Action 0 creates a new b3.a_2 client, stores it in
 * activity.purchaseHelper and runs its connection setup inline; any other action goes back. Setup
 * reports to a TaggedHolder through onBillingSetupFinished at once on an early exit or a failure.
 * After a successful bind it reports nothing here: the holder was passed to the b3.n_2 connection
 * given to bindService.
 */
package app.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.x1_2;
import com.bratevio.irRemote.irblaster.tvremote.Purchase_Activity;

import app.adapter.TaggedHolder;
import app.adapter.g_2;

import java.util.List;

public final class PurchaseClickListener implements View.OnClickListener {

    public final int action;
    public final Purchase_Activity activity;

    public PurchaseClickListener(Purchase_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Purchase_Activity activity = this.activity;
                int i = Purchase_Activity.DEFAULT_CODE;
                activity.getClass();
                // A new client is built on every tap, so the state checks below look only at this
                // fresh instance.
                w2.c_2 purchasesListener = new w2.c_2(27, activity);
                b3.a_2 billingClientImpl = new b3.a_2(activity, purchasesListener);
                activity.purchaseHelper = billingClientImpl;
                // This one holder receives every early or failure result below.
                TaggedHolder taggedHolder = new TaggedHolder(24, activity);
                if (billingClientImpl.a()) {
                    q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingClientImpl.f.p(k5.z_2.i0(6));
                    taggedHolder.onBillingSetupFinished(b3.o_2.f);
                    return;
                }
                // Stays 1 only when the first resolved service has a null serviceInfo; otherwise
                // it is replaced by 40, 39 or 41 below.
                int errorCode = 1;
                // Field a holds the setup state. Values 1 and 3 each stop setup, logging why,
                // recording an event through f, and reporting b3.o_2.c or b3.o_2.g to the holder.
                if (billingClientImpl.a == 1) {
                    q_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    g_2 billingComponents = billingClientImpl.f;
                    b3.f_2 billingResultBuilder = b3.o_2.c;
                    x1_2 failureEvent = k5.z_2.W(37, 6, billingResultBuilder);
                    billingComponents.o(failureEvent);
                    taggedHolder.onBillingSetupFinished(billingResultBuilder);
                    return;
                }
                if (billingClientImpl.a == 3) {
                    q_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    g_2 billingComponents2 = billingClientImpl.f;
                    b3.f_2 billingResultBuilder2 = b3.o_2.g;
                    x1_2 failureEvent2 = k5.z_2.W(38, 6, billingResultBuilder2);
                    billingComponents2.o(failureEvent2);
                    taggedHolder.onBillingSetupFinished(billingResultBuilder2);
                    return;
                }
                // Marks the client as mid-setup; the failure path below puts it back to 0.
                billingClientImpl.a = 1;
                g_2 billingComponents3 = billingClientImpl.d;
                billingComponents3.getClass();
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                b3.q_2 billingReceiver = (b3.q_2) billingComponents3.l;
                Context context = (Context) billingComponents3.k;
                // The c flag keeps the receiver from being registered twice. On API 33 and up,
                // registration goes through b0.u_2.q instead of registerReceiver.
                if (!billingReceiver.c) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    g_2 billingComponents4 = billingReceiver.d;
                    if (sdkInt >= 33) {
                        b0.u_2.q(context, (b3.q_2) billingComponents4.l, intentFilter);
                    } else {
                        context.registerReceiver((b3.q_2) billingComponents4.l, intentFilter);
                    }
                    billingReceiver.c = true;
                }
                q_2.d("BillingClient", "Starting in-app billing setup.");
                // Saved in h before binding because bindService receives it as the
                // ServiceConnection; it is built with taggedHolder.
                billingClientImpl.h = new b3.n_2(billingClientImpl, taggedHolder);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Only a service in the com.android.vending package with a class name is
                        // bound; anything else sets errorCode 40.
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            q_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On true this method returns and
                            // reports nothing itself; a refused bind sets errorCode 39.
                            if (billingClientImpl.e.bindService(intent2, billingClientImpl.h, 1)) {
                                q_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                q_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Shared failure exit: it resets the state to 0 and reports b3.o_2.b with the
                // chosen code, for example 41 when no service answered the bind intent at all.
                billingClientImpl.a = 0;
                q_2.d("BillingClient", "Billing service unavailable on device.");
                g_2 billingComponents5 = billingClientImpl.f;
                b3.f_2 billingResultBuilder3 = b3.o_2.b;
                x1_2 failureEvent3 = k5.z_2.W(errorCode, 6, billingResultBuilder3);
                billingComponents5.o(failureEvent3);
                taggedHolder.onBillingSetupFinished(billingResultBuilder3);
                return;
            }
            // Any action other than 0 behaves as the back button.
            default:
                this.activity.onBackPressed();
        }
    }
}
