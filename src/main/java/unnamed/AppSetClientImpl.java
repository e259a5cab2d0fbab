/*
 * Tells GmsClient how to reach the App Set ID service: the action to bind with, the interface
 * descriptor, the minimum Play services version and the features it needs. Once bound, GmsClient
 * turns the binder into an AppSetService through createServiceInterface, and AppSetCallback sends
 * its request through that proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.appset.zza;

/**
 * Connection to Play services' App Set ID service for AppSetClient (the appset library keeps its
 * own service proxy's constructor package-private).
 */
final class AppSetClientImpl extends GmsClient<AppSetClientImpl.AppSetService> {
    /**
     * Shared by getServiceDescriptor and the AppSetService proxy, so the name the connection
     * checks and the token the proxy writes are the same.
     */
    private static final String DESCRIPTOR =
            "com.google.android.gms.appset.internal.IAppSetService";

    AppSetClientImpl(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 300, settings, callbacks, listener);
    }

    @Override
    public int getMinApkVersion() {
        return 212800000;
    }

    @Override
    protected AppSetService createServiceInterface(IBinder binder) {
        // A null binder gives a null service rather than a proxy around nothing.
        return binder == null ? null : new AppSetService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public Feature[] getApiFeatures() {
        return com.google.android.gms.appset.zze.zzb;
    }

    @Override
    protected boolean getUseDynamicLookup() {
        return true;
    }

    /** The service's call for the App Set ID; the answer comes back through the callback binder. */
    static final class AppSetService extends zza {
        AppSetService(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        void getAppSetIdInfo(com.google.android.gms.appset.zza request, IInterface callback)
                throws RemoteException {
            // The request is written before the callback binder, the order in which the service
            // reads them; zzb then sends the parcel under call code 1.
            Parcel data = zza();
            com.google.android.gms.internal.appset.zzc.zzb(data, request);
            com.google.android.gms.internal.appset.zzc.zzc(data, callback);
            zzb(1, data);
        }
    }
}
