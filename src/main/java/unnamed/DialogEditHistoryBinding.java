package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_edit_history, the edit / delete menu of a history entry; no code reads its views, so it has no view fields.
 */
public abstract class DialogEditHistoryBinding extends ViewDataBinding {
  protected DialogEditHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
