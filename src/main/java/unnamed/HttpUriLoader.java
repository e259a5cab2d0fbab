package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An {@link ModelLoader} for loading data from http/https {@link Uri} locations using
 * the given {@link ModelLoader} to translate a {@link Uri} into a
 * {@link UrlKey} to be used with the loader.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Matching is exact and case-sensitive, so only lowercase scheme names are handled.
   */
  private static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<String>(
              Arrays.asList(
                  "http",
                  "https")));

  private final ModelLoader<UrlKey, InputStream> modelLoader;

  public HttpUriLoader(ModelLoader<UrlKey, InputStream> modelLoader) {
    this.modelLoader = modelLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
    // The whole Uri string becomes the key. Size and options pass through unchanged.
    return modelLoader.buildLoadData(new UrlKey(uri.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // A Uri without a scheme yields null, which this set does not contain, so it is not handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from Http/Https {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate is whatever loader the factory supplies for UrlKey to InputStream.
      return new HttpUriLoader(multiFactory.build(UrlKey.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
