/*
 * Binder stub that receives incoming calls for the app set ID callback interface and hands each
 * one to dispatchTransaction. onTransact checks the caller's interface token on ordinary call
 * codes. Higher codes go through Binder's own handling first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppSetIdCallbackStub extends Binder implements IInterface
{
    protected AppSetIdCallbackStub(final String s) {
        // Registers this object under the fixed descriptor, so a local queryLocalInterface for
        // that descriptor returns the stub itself.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
    
    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    protected boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        throw null;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // 16777215 is the top of the user call range. Codes above it are offered to Binder's
        // default handling, and if that declines they still reach dispatchTransaction.
        if (n > 16777215) {
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(n, parcel, parcel2, n2);
    }
}
