package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes {@link android.graphics.drawable.BitmapDrawable}s from
 * {@link android.graphics.Bitmap}s obtained from a wrapped decoder.
 *
 * @param <DataType> The type of data that will be decoded to {@link android.graphics.Bitmap}s before being converted
 *                   to {@link android.graphics.drawable.BitmapDrawable}s.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
  private final Resources resources;
  private final ResourceDecoder<DataType, Bitmap> decoder;

  /**
   * Both arguments are checked here, so neither field is ever null.
   */
  public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
    Preconditions.checkNotNull(resources);
    this.resources = resources;
    Preconditions.checkNotNull(decoder);
    this.decoder = decoder;
  }

  @Override
  public boolean handles(DataType source, Options options) throws IOException {
    // This decoder accepts exactly the sources the wrapped decoder accepts.
    return decoder.handles(source, options);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height,
      Options options) throws IOException {
    Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
    // Whatever the wrapped decoder returns is passed on unchanged to obtain, together with the
    // resources given at construction.
    return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
