package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_accout_point, the account's point summary; no code reads its views, so it has no view fields.
 */
public abstract class AccountPointLayoutBinding extends ViewDataBinding {
  protected AccountPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
