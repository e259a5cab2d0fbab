/*
 * Gives the Play services API machinery a factory for AppSetClientImpl, the connection that
 * AppSetCallback later calls through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds AppSetClient's connection to the App Set ID service.
 */
final class AppSetClientBuilder
        extends Api.AbstractClientBuilder<AppSetClientImpl, Api.ApiOptions.NoOptions> {
    @Override
    public AppSetClientImpl buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
        // The NoOptions argument carries nothing and is not passed on; every other argument goes
        // to the connection unchanged.
        return new AppSetClientImpl(context, looper, settings, callbacks, listener);
    }
}
