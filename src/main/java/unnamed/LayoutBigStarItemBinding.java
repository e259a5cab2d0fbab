package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_big_star_item, one large star of the rating picker.
 * Its only view, img_star, is bound as in LayoutStarItemBinding.
 */
public class LayoutBigStarItemBinding extends LayoutStarItemBinding {

    public LayoutBigStarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
