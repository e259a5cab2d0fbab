package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;

/**
 * View references of activity_add_liability: name, icon and amount of a liability, with the calculator keypad.
 */
public abstract class ActivityAddLiabilityBinding extends ViewDataBinding {
  public final LayoutBackSaveBinding toolbar;

  public final EditText editName;

  public final ConstraintLayout layoutChooseIcon;

  public final TextView txtIcon;

  public final ImageView imageIcon;

  public final ConstraintLayout layoutMoney;

  public final CalculatorEditText editMoney;

  public final LinearLayout layoutKeyboard;

  public final LinearLayout layoutHideKeyboard;

  public final LayoutKeyboardBinding keyboard;

  protected ActivityAddLiabilityBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBackSaveBinding toolbar, EditText editName, ConstraintLayout layoutChooseIcon, TextView txtIcon, ImageView imageIcon, ConstraintLayout layoutMoney, CalculatorEditText editMoney, LinearLayout layoutKeyboard, LinearLayout layoutHideKeyboard, LayoutKeyboardBinding keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.editName = editName;
    this.layoutChooseIcon = layoutChooseIcon;
    this.txtIcon = txtIcon;
    this.imageIcon = imageIcon;
    this.layoutMoney = layoutMoney;
    this.editMoney = editMoney;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutHideKeyboard = layoutHideKeyboard;
    this.keyboard = keyboard;
    setContainedBinding(this.keyboard);
  }
}
