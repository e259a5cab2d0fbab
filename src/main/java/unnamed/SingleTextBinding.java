/*
 * Holds one typed reference, a TVRegular text view, which a concrete subclass passes in once
 * through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class SingleTextBinding extends ViewDataBinding {
  public final TVRegular valueText;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVRegular valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }
}
