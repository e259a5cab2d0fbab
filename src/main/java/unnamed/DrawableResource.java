/*
 * Wraps one Drawable as a resource. get hands out a fresh Drawable built from the wrapped one's
 * constant state when it has one. initialize prepares for drawing the bitmap behind a
 * BitmapDrawable, or a GifDrawable's first frame.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An abstract {@link Resource} class for wrapping {@link Drawable Drawables}.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} wrapped by this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Each caller gets its own instance sharing the same state, so per-instance settings such as
    // bounds don't leak between callers. Without a constant state, the single wrapped drawable is
    // returned.
    return (T) (constantState == null ? drawable : constantState.newDrawable());
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      // Other drawable types have no bitmap to prepare.
      return;
    }
    bitmap.prepareToDraw();
  }
}
