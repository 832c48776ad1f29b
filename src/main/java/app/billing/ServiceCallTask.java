/*
 * Performs one synchronous call on the billing service, typically run by an executor off the
 * calling thread. The constructor captures the client, API version, type, item id and extras so
 * that call() can run later. call() writes them with the package name and a null string into a
 * Parcel, sends it through the service proxy, and returns the reply bundle or null.
 */
package app.billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.p2_2;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String type;
    public final String itemId;
    public final Bundle extras;

    /**
     * The Bundle must be non-null, because call() writes it into the parcel unconditionally.
     */
    public ServiceCallTask(BillingClientImpl billingClientImpl, int apiVersion, String type, String itemId, FlowParams requestExtras, Bundle bundle) {
        this.client = billingClientImpl;
        this.apiVersion = apiVersion;
        this.type = type;
        this.itemId = itemId;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl billingClientImpl = this.client;
        int apiVersion = this.apiVersion;
        String type = this.type;
        String itemId = this.itemId;
        Bundle bundle = this.extras;
        i1_2 service = billingClientImpl.service;
        String packageName = billingClientImpl.context.getPackageName();
        a0_2 serviceProxy = (a0_2) service;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(itemId);
        data.writeString(null);
        int ignored = p2_2.a;
        // The 1 marks the following bundle as present, mirroring how the reply's leading int is
        // read below.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = serviceProxy.h0(data, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means no bundle, so the method returns null.
        Bundle response = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
        reply.recycle();
        return response;
    }
}
