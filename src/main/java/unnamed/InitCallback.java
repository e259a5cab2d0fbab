package unnamed;

import androidx.annotation.RecentlyNonNull;

public abstract class InitCallback {
    /**
     * Both arguments are non-null, so implementations need no null check.
     */
    public abstract void onSuccess(@RecentlyNonNull AdRequester adRequester);

    public abstract void onFailure(@RecentlyNonNull String message);
}
