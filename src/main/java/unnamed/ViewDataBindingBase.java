/*
 * Declares, as public final fields, the views and included-layout bindings that a concrete
 * subclass resolves and passes up. The constructor only stores what it receives, already found by
 * the subclass. Its one other step registers keyboard and toolbar as contained bindings, so work
 * on this binding also reaches those two includes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that AssetInputBinding binds.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  public final TVRegular quantityHeader;

  public final TVBold cashTypeLabel;

  public final TVBold otherTypeLabel;

  public final ConstraintLayout typeSelector;

  public final EditText currencyUnitText;

  public final EditText editDecimal;

  public final CalculatorEditText amountInput;

  public final EditText nameInput;

  public final ImageView decreaseButton;

  public final ImageView cashTypeCheck;

  public final ImageView otherTypeCheck;

  public final ImageView increaseButton;

  public final ImageView iconPlaceholder;

  /**
   * Binding of the included keyboard layout, not a view. The constructor registers it as
   * contained.
   */
  public final LayoutKeyboardBinding keyboard;

  /**
   * Binding of the included back/save bar, registered as contained in the same way as keyboard.
   */
  public final LayoutBackSaveBinding toolbar;

  public final ConstraintLayout amountLayout;

  public final ConstraintLayout layoutDecimal;

  public final ConstraintLayout iconPicker;

  public final LinearLayout hideKeyboardButton;

  public final ConstraintLayout layoutInputTrans;

  public final LinearLayout keyboardLayout;

  public final ConstraintLayout layoutMoneyType;

  public final ConstraintLayout layoutName;

  public final ConstraintLayout counterLayout;

  public final ConstraintLayout otherTypeLayout;

  public final ConstraintLayout cashTypeTab;

  public final ConstraintLayout otherTypeTab;

  public final TVSemibolde tvInfoAssets;

  public final TVRegular tvNameAsset;

  public final TVRegular tvTypeAsset;

  public final TVRegular typeDescriptionText;

  public final TVRegular txtDecimal;

  public final TextView iconText;

  public final EditText counterText;

  public final TVRegular txtTitleUnit;

  public final TVRegular valueLabelText;

  public final View view10;

  public final View view7;

  public final View view9;

  /**
   * The argument order of the subclass's super call must match this parameter list exactly. Many
   * parameters share a type: 11 are ConstraintLayout, 7 are TVRegular and 4 are EditText. Swapping
   * two of the same type still compiles, but silently stores the wrong view in both fields.
   */
  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TVRegular quantityHeader, TVBold cashTypeLabel, TVBold otherTypeLabel, ConstraintLayout typeSelector, EditText currencyUnitText, EditText editDecimal, CalculatorEditText amountInput, EditText nameInput, ImageView decreaseButton, ImageView cashTypeCheck, ImageView otherTypeCheck, ImageView increaseButton, ImageView iconPlaceholder, LayoutKeyboardBinding keyboard, LayoutBackSaveBinding toolbar, ConstraintLayout amountLayout, ConstraintLayout layoutDecimal, ConstraintLayout iconPicker, LinearLayout hideKeyboardButton, ConstraintLayout layoutInputTrans, LinearLayout keyboardLayout, ConstraintLayout layoutMoneyType, ConstraintLayout layoutName, ConstraintLayout counterLayout, ConstraintLayout otherTypeLayout, ConstraintLayout cashTypeTab, ConstraintLayout otherTypeTab, TVSemibolde tvInfoAssets, TVRegular tvNameAsset, TVRegular tvTypeAsset, TVRegular typeDescriptionText, TVRegular txtDecimal, TextView iconText, EditText counterText, TVRegular txtTitleUnit, TVRegular valueLabelText, View view10, View view7, View view9) {
    // _localFieldCount passes straight through. It is the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityHeader = quantityHeader;
    this.cashTypeLabel = cashTypeLabel;
    this.otherTypeLabel = otherTypeLabel;
    this.typeSelector = typeSelector;
    this.currencyUnitText = currencyUnitText;
    this.editDecimal = editDecimal;
    this.amountInput = amountInput;
    this.nameInput = nameInput;
    this.decreaseButton = decreaseButton;
    this.cashTypeCheck = cashTypeCheck;
    this.otherTypeCheck = otherTypeCheck;
    this.increaseButton = increaseButton;
    this.iconPlaceholder = iconPlaceholder;
    this.keyboard = keyboard;
    // Registers the included keyboard binding with this one. Its rebind requests and pending
    // bindings then run through this binding instead of on their own.
    setContainedBinding(this.keyboard);
    this.toolbar = toolbar;
    // The same registration for the included toolbar binding.
    setContainedBinding(this.toolbar);
    this.amountLayout = amountLayout;
    this.layoutDecimal = layoutDecimal;
    this.iconPicker = iconPicker;
    this.hideKeyboardButton = hideKeyboardButton;
    this.layoutInputTrans = layoutInputTrans;
    this.keyboardLayout = keyboardLayout;
    this.layoutMoneyType = layoutMoneyType;
    this.layoutName = layoutName;
    this.counterLayout = counterLayout;
    this.otherTypeLayout = otherTypeLayout;
    this.cashTypeTab = cashTypeTab;
    this.otherTypeTab = otherTypeTab;
    this.tvInfoAssets = tvInfoAssets;
    this.tvNameAsset = tvNameAsset;
    this.tvTypeAsset = tvTypeAsset;
    this.typeDescriptionText = typeDescriptionText;
    this.txtDecimal = txtDecimal;
    this.iconText = iconText;
    this.counterText = counterText;
    this.txtTitleUnit = txtTitleUnit;
    this.valueLabelText = valueLabelText;
    this.view10 = view10;
    this.view7 = view7;
    this.view9 = view9;
  }
}
