/*
 * Success or failure callback for setting up an AdRequester, with neither argument null.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class InitCallback {
    public abstract void onSuccess(@NonNull AdRequester adRequester);

    public abstract void onFailure(@NonNull String message);
}
