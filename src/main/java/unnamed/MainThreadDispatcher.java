package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.ResourceCallback;

public final class MainThreadDispatcher {

  // Only creates a Handler on the main looper; the arguments are not kept.
  public MainThreadDispatcher(Registry registry, BitmapPool bitmapPool,
      ResourceCallback cb) {
    // The Handler is not stored, so nothing is ever posted through it.
    new Handler(Looper.getMainLooper());
  }
}
