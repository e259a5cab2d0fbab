package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the "load more" footer row (item_bottom_load_more). Its only view is the
 * root, which the adapters hand to LoadMoreViewHolder.
 */
public abstract class ItemBottomLoadMoreBinding extends ViewDataBinding {

  protected ItemBottomLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
