/*
 * Requests app set ID information from Google Play services through the GoogleApi task machinery.
 * The static API descriptor ties a client key and builder together, and the constructor hands it
 * to the base class. getAppSetIdInfo either submits a read call that AppSetCallback carries out or
 * returns a task that has already failed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
	private static final Api.ClientKey<AppSetClientImpl> CLIENT_KEY = new Api.ClientKey<>();
	private static final Api.AbstractClientBuilder<AppSetClientImpl, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new AppSetClientBuilder();
	private static final Api<Api.ApiOptions.NoOptions> API;
	private final Context context;
	private final GoogleApiAvailabilityLight apiAvailability;

	AppSetClient(Context context, GoogleApiAvailabilityLight apiAvailability) {
		super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
		this.context = context;
		this.apiAvailability = apiAvailability;
	}

	@Override
	public final Task<AppSetIdInfo> getAppSetIdInfo() {
		// Zero is the success result of the availability check, so the read is only attempted when
		// Play services meets the given minimum version code.
		if (this.apiAvailability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
			TaskApiCall.Builder builder = TaskApiCall.builder();
			builder.setFeatures(com.google.android.gms.appset.zze.zza);
			builder.run(new AppSetCallback(this));
			builder.setAutoResolveMissingFeatures(false);
			builder.setMethodKey(27601);
			return this.doRead(builder.build());
		}
		// Any other availability result gives callers a task that has already failed with an
		// ApiException, so they see one failure path.
		return Tasks.forException(new ApiException(new Status(17)));
	}

	static {
		// This runs after CLIENT_KEY and CLIENT_BUILDER are set because static initializers
		// execute in textual order; moving it above them would pass nulls.
		API = new Api<>("AppSet.API", CLIENT_BUILDER, CLIENT_KEY);
	}
}
