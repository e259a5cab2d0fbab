/*
 * Runs one App Set ID request on a connected AppSetClientImpl: accept hands the service proxy a
 * request and a callback binder, and the task completes only when the service answers through that
 * callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * AppSetClient's call: asks the connected service for the App Set ID and completes the task with
 * it, or with the service's failure status.
 */
final class AppSetCallback
        implements RemoteCall<AppSetClientImpl, TaskCompletionSource<AppSetIdInfo>> {
    AppSetCallback(AppSetClient client) {
    }

    @Override
    public void accept(AppSetClientImpl connection,
            final TaskCompletionSource<AppSetIdInfo> result) throws RemoteException {
        // Both fields of the request are null, and nothing comes back from this call itself.
        connection.getService().getAppSetIdInfo(new com.google.android.gms.appset.zza(null, null),
                new zze() {
                    @Override
                    public void zzb(Status status, zzc info) {
                        // On a success status the task gets the AppSetIdInfo, or null when info is
                        // absent; any other status fails the task with an ApiException.
                        TaskUtil.setResultOrApiException(status,
                                info == null ? null : new AppSetIdInfo(info.zzb(), info.zza()),
                                result);
                    }
                });
    }
}
