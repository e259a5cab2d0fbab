package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Play services' advertising-ID service, as AdvertisingIdProxy calls it over Binder.
 */
public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean updateLimitAdTracking(boolean isLimitAdTrackingEnabled) throws RemoteException;
}
