/*
 * Binder proxy for the remote "IAdvertisingIdService" interface named in the constructor. Each
 * method gets a request parcel from the base class, sends it with a fixed transaction code (1 for
 * the ID, 6 for the limit-tracking flag, 2 to update it), reads one value from the reply and
 * recycles the reply. The code and the order of written arguments must match the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zzc;

public final class AdvertisingIdProxy extends AdIdServiceProxy implements AdvertisingIdService {

  AdvertisingIdProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final String getAdvertisingId() throws RemoteException {
    // Package up outgoing parameters and make the request.
    Parcel obtainedParcel = transactAndReadReply(1, obtainRequestParcel());
    String advertisingId = obtainedParcel.readString();
    // Recycling comes only after readString, because a parcel must not be read once it has been
    // recycled.
    obtainedParcel.recycle();
    return advertisingId;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    // Package up outgoing parameters and make the request.
    Parcel obtainedParcel = transactAndReadReply(6, obtainRequestParcel());
    // The flag is decoded from the reply through zzc.zzb before the reply is recycled on the next
    // line.
    boolean isAdTrackingLimited = zzc.zzb(obtainedParcel);
    obtainedParcel.recycle();
    return isAdTrackingLimited;
  }

  @Override
  public final boolean updateLimitAdTracking(boolean isLimitAdTrackingEnabled)
      throws RemoteException {
    // Package up outgoing parameters and make the request.
    Parcel obtainedParcel = obtainRequestParcel();
    // The new flag is written into the request parcel before it is sent with code 2, and the
    // returned flag comes from the reply.
    zzc.zza(obtainedParcel, isLimitAdTrackingEnabled);
    obtainedParcel = transactAndReadReply(2, obtainedParcel);
    boolean isAdTrackingLimited = zzc.zzb(obtainedParcel);
    obtainedParcel.recycle();
    return isAdTrackingLimited;
  }
}
