package unnamed;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * A target that reports a size fixed at construction to the given {@link SizeReadyCallback}.
 */
@Deprecated
public abstract class FixedSizeTarget<Z> extends BaseTarget<Z> {
  private final int width;
  private final int height;

  /** Creates a target that calls {@link SizeReadyCallback#onSizeReady(int, int)} immediately. */
  public FixedSizeTarget() {
    // Both values are stored as given. Whether getSize accepts them depends on
    // Util.isValidDimensions.
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  /** Creates a target that calls {@link SizeReadyCallback#onSizeReady(int, int)} immediately. */
  public FixedSizeTarget(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * No callback is ever held, since getSize answers at once, so there is nothing to remove.
   */
  @Override
  public void removeCallback(SizeReadyCallback cb) {
    // do nothing
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Dimensions are checked on each request, not at construction, so a bad size fails only when a
    // size is asked for.
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + width
              + " and height: "
              + height
              + ", either provide dimensions in the constructor"
              + " or call override()");
    }
    // The callback runs synchronously, before getSize returns.
    cb.onSizeReady(width, height);
  }
}
