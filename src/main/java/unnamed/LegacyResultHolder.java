/*
 * Holds no data; getResult never returns, since throw null raises a NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public class LegacyResultHolder {
    @NonNull
    public AdRequester getResult() {
        throw null;
    }
}
