package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_star_view, one star of a rating summary.
 * Its only view, img_star, is bound as in LayoutStarItemBinding.
 */
public class LayoutStarViewBinding extends LayoutStarItemBinding {

    public LayoutStarViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
