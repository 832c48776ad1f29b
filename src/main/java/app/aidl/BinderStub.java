/*
 * Binder base class that registers itself as the local interface for a descriptor string and
 * routes incoming calls. Codes above 16777215, the top of the user transaction range, go first to
 * the framework's own Binder handling. Lower codes must carry the matching interface token before
 * reaching handleTransaction, which subclasses override. Both mode branches behave identically.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public final int mode;

    /**
     * The default returns false, so onTransact reports every user code as unhandled until a
     * subclass overrides this.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public BinderStub(String str, int mode) {
        this.mode = mode;
        // attachInterface lets queryLocalInterface with the same descriptor return this object to
        // callers in the same process.
        switch (mode){
            case 1:
                attachInterface(this, str);
                break;
            default:
                attachInterface(this, str);
                break;
        }
    }

    // overrides

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

      @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (mode){
            case 1:
                // System codes such as interface or dump queries fall here. If super does not
                // handle one, it still falls through to handleTransaction.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException when the caller wrote a different descriptor, so
                    // handleTransaction never sees mismatched data.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(i, parcel, reply);
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(i, parcel, reply);
        }
    }
}
