/*
 * Wraps a non-null Drawable as a Glide Resource. It reports the drawable's runtime class and an
 * estimated byte size, and does nothing when recycled.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

final class DrawableResource2 extends DrawableResource<Drawable> {

    private DrawableResource2(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns null instead of a resource when the drawable is null, so callers must check the
     * result.
     */
    static Resource<Drawable> wrap(Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource2(drawable);
        }

        return null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        // Returns the concrete class, for example BitmapDrawable.class for a bitmap drawable,
        // through an unchecked cast.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates 4 bytes per pixel from the intrinsic size, never below 1. A drawable reporting
        // width -1 and height 50 gives -200, which is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
