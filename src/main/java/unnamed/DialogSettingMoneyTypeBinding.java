package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_setting_money_type, the currency setting dialog; no code reads its views, so it has no view fields.
 */
public abstract class DialogSettingMoneyTypeBinding extends ViewDataBinding {
  protected DialogSettingMoneyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
