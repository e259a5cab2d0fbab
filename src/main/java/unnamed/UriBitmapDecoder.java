/*
 * Decodes android.resource Uris to Bitmaps in two steps: Glide's resource drawable decoder first
 * turns the Uri into a Drawable, and that drawable is then converted to a bitmap of the requested
 * size using the bitmap pool.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

//图片加载
public class UriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    private final ResourceDrawableDecoder resourceLoader;
    private final BitmapPool bitmapPool;

    public UriBitmapDecoder(ResourceDrawableDecoder resourceLoader, BitmapPool bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(Uri source, int width, int height, Options options) {
        Resource<Drawable> drawableResource = resourceLoader.decode(source, width, height, options);
        // A null from the drawable decoder is passed on as null, so no conversion is attempted.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(Uri source, Options options) {
        // Only the android.resource scheme is accepted, so content, file and http Uris return
        // false.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }
}
