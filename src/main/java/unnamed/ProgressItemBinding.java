package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the loading row (progress_item). Its only view is the root, which the
 * adapters hand to ProgressViewHolder.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {

  protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
