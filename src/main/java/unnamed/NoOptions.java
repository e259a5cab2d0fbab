/*
 * Options type for a Google Play services API that needs no options.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class NoOptions implements Api.ApiOptions.NotRequiredOptions {
}
