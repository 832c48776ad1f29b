// Stand-in for the Play billing service proxy: there is no service behind it, so every call fails.
package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.RemoteException;

public class a0_2 implements i1_2 {
    public Parcel h0(Parcel data, int code) throws RemoteException {
        throw new RemoteException("no billing service in this build");
    }
}
