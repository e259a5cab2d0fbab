package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_star, a single star.
 * Its only view, img_star, is bound as in LayoutStarItemBinding.
 */
public class LayoutStarBinding extends LayoutStarItemBinding {

    public LayoutStarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
