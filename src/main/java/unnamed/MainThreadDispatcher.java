package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher {

  // Only creates a Handler on the main looper; the arguments are not kept.
  public MainThreadDispatcher(Registry registry, BitmapPool bitmapPool,
      ResourceCallback cb) {
    // The Handler is not stored, so nothing is ever posted through it.
    new Handler(Looper.getMainLooper());
  }
}
