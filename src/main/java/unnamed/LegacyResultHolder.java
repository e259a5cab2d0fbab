package unnamed;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class LegacyResultHolder {
    @RecentlyNonNull
    public AdRequester getResult() {
        // Always throws NullPointerException and never returns a value, despite the annotation.
        throw null;
    }
}
