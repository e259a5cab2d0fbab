/*
 * Holds the single ImageView of an inflated layout, assigned once by the constructor, so code
 * reaches it without a view lookup.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected ImageBinding(Object component, View root, int index, ImageView image) {
        super(component, root, index);
        this.imageView = image;
    }
}
