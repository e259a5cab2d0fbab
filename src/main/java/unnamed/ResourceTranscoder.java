package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for converting a {@link Resource} containing
 * one type into a {@link Resource} containing another type.
 *
 * @param <Z> The type of the input {@link Resource}'s data.
 * @param <R> The type to be contained by the output {@link Resource}.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the given {@link Resource} containing data of type Z to a
   * {@link Resource} containing data of type R.
   *
   * @param toTranscode The resource to transcode.
   * @return a {@link Resource} containing the transcoded data.
   */
  public Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
