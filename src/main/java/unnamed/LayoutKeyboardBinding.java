package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.keybroad.view.EqualsImageButton;

/**
 * View references of layout_keyboard, the calculator keypad; every key calls onButtonClick(View) of the activity.
 */
public abstract class LayoutKeyboardBinding extends ViewDataBinding {
  public final ImageView deleteButton;

  public final EqualsImageButton equalsButton;

  protected LayoutKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteButton, EqualsImageButton equalsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.equalsButton = equalsButton;
  }
}
