/*
 * Stores, once at construction, every view of a screen with a name field, two amount inputs, an
 * icon picker, section layouts and title texts. Callers read the final fields directly. The
 * constructor takes the views in a fixed positional order. The keypad and toolbar bindings are
 * registered as contained by this binding right after each is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Abstract binding for the calculator screen layout; each public field holds one view, and
 * keypad and toolbar hold the bindings of included layouts.
 */
public abstract class CalculatorScreenBinding extends ViewDataBinding {
  @NonNull
  public final CalculatorEditText initialAmountInput;

  /**
   * The only input of plain EditText type; both amount fields use CalculatorEditText.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * Same type as initialAmountInput, so swapping the two constructor arguments compiles but exchanges
   * the views.
   */
  @NonNull
  public final CalculatorEditText targetAmountInput;

  @NonNull
  public final ImageView iconPlaceholder;

  /**
   * This is a binding, not a View, so the keypad's views are reached through its own fields.
   */
  @NonNull
  public final LayoutKeyboardBinding keypad;

  /**
   * Also a binding: the toolbar's views are reached through its own fields, not through this
   * class.
   */
  @NonNull
  public final LayoutBackSaveBinding toolbar;

  @NonNull
  public final ConstraintLayout targetAmountLayout;

  @NonNull
  public final ConstraintLayout iconPicker;

  /**
   * The type is LinearLayout, not Button, so a click listener set on it covers the whole layout.
   */
  @NonNull
  public final LinearLayout hideKeyboardButton;

  @NonNull
  public final ConstraintLayout layoutInputTrans;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout initialAmountLayout;

  @NonNull
  public final TVRegular tvAssetNameTitle;

  @NonNull
  public final TVRegular tvChangeValueTitle;

  @NonNull
  public final TVSemibolde tvInfoAssets;

  @NonNull
  public final TVRegular tvValueUnitTitle;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TVRegular txtTitleUnit;

  @NonNull
  public final TVRegular txtTitleValue;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view7;

  /**
   * Many parameters share a type: five ConstraintLayout, five TVRegular and two LinearLayout.
   * Passing two of the same type in the wrong slots compiles but stores each view under the
   * other's name, so callers must keep this exact order.
   */
  protected CalculatorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalculatorEditText initialAmountInput, EditText nameInput, CalculatorEditText targetAmountInput,
      ImageView iconPlaceholder, LayoutKeyboardBinding keypad, LayoutBackSaveBinding toolbar,
      ConstraintLayout targetAmountLayout, ConstraintLayout iconPicker, LinearLayout hideKeyboardButton,
      ConstraintLayout layoutInputTrans, LinearLayout keyboardLayout, ConstraintLayout layoutName,
      ConstraintLayout initialAmountLayout, TVRegular tvAssetNameTitle, TVRegular tvChangeValueTitle,
      TVSemibolde tvInfoAssets, TVRegular tvValueUnitTitle, TextView iconText, TVRegular txtTitleUnit,
      TVRegular txtTitleValue, View view7) {
    // The superclass call must come first; it receives the root view and the local field count
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.initialAmountInput = initialAmountInput;
    this.nameInput = nameInput;
    this.targetAmountInput = targetAmountInput;
    this.iconPlaceholder = iconPlaceholder;
    this.keypad = keypad;
    // Marks this binding as the container of the included keypad binding; toolbar gets the
    // same call below.
    setContainedBinding(this.keypad);
    // The field is assigned before setContainedBinding(this.toolbar) because that call reads the
    // field. Swapping the two statements would pass null.
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.targetAmountLayout = targetAmountLayout;
    this.iconPicker = iconPicker;
    this.hideKeyboardButton = hideKeyboardButton;
    this.layoutInputTrans = layoutInputTrans;
    this.keyboardLayout = keyboardLayout;
    this.layoutName = layoutName;
    this.initialAmountLayout = initialAmountLayout;
    this.tvAssetNameTitle = tvAssetNameTitle;
    this.tvChangeValueTitle = tvChangeValueTitle;
    this.tvInfoAssets = tvInfoAssets;
    this.tvValueUnitTitle = tvValueUnitTitle;
    this.iconText = iconText;
    this.txtTitleUnit = txtTitleUnit;
    this.txtTitleValue = txtTitleValue;
    this.view7 = view7;
  }
}
