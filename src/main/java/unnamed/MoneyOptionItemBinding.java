/*
 * Stores the two text views of a currency row, which MoneyOptionItemBindingImpl hands in after
 * locating them, so adapters can work with this type and fill the texts directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Abstract binding for one currency row (layout_money_type_item_news): its code and name.
 */
public abstract class MoneyOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TVBold txtCode;

  @NonNull
  public final TVRegular txtName;

  protected MoneyOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVBold txtCode, TVRegular txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCode = txtCode;
    this.txtName = txtName;
  }
}
