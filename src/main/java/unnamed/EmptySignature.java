/*
 * Provides one shared Glide cache Key that adds nothing to the disk cache digest.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    /**
     * The private constructor leaves this as the only instance, so identity comparison with it is
     * enough.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {}

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
