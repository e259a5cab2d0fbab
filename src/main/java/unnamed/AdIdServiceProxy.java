/*
 * Base for Binder proxies that call the advertising ID service: obtainRequestParcel stamps a new
 * parcel with the interface token, the caller writes its arguments, and transactAndReadReply sends
 * it through the remote binder. The reply comes back only after readException has rethrown any
 * exception reported by the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdIdServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    // The descriptor argument is ignored; the advertising ID service descriptor is always used.
    protected AdIdServiceProxy(IBinder remote, String string) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request parcel is recycled in the finally block, so callers must not touch it
     * afterwards. Flag 0 makes a blocking two-way call. If the call succeeds, the caller owns the
     * returned reply and must recycle it.
     */
    protected final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
