/*
 * Scales a bitmap to fit within the requested width and height while keeping its aspect ratio, by
 * delegating to Glide's TransformationUtils.fitCenter. Every instance is equal to every other,
 * hashes to the same fixed constant and writes the same identifier bytes into disk cache keys, so
 * Glide treats any two instances as one transformation for caching.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenter extends BitmapTransformation {
    /**
     * Encoded once with Key.CHARSET so every cache key computed from it is byte-for-byte the same.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pool gives Glide a place to reuse bitmaps for the output.
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any FitCenter equals any other, because the class has no settings that could differ.
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        // Fixed so that hashCode agrees with equals across all instances.
        return 1572326941;
    }
}
