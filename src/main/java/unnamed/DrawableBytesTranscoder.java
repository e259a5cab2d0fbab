/*
 * Turns a decoded Drawable into bytes by picking a delegate transcoder from the drawable's runtime
 * type: bitmap drawables go through the bitmap transcoder, GIF drawables through the GIF
 * transcoder, and any other drawable yields null.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

//drawable转换成byte[]
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private static Resource<GifDrawable> toRawResource(Resource<Drawable> drawableResource) {
        // Casting through Resource<?> lets the generic type change; the result is only valid
        // because transcode calls this after checking that the drawable is a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) drawableResource;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a pool-backed resource so the bitmap transcoder receives
            // the Resource type it expects.
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(toRawResource(toTranscode), options);
        } else {
            return null;
        }
    }
}
