package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The avatar layout's binding that ProfileBinding holds as its included part; it binds no views of
 * its own.
 */
public abstract class AvatarBinding extends ViewDataBinding {

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
