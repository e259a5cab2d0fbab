/*
 * Holds final references to the views of the add-transaction screen that other code reads: the
 * calculator amount field and the note field, the category, jar and date pickers, the expense,
 * income and transfer tabs, and the title bar with its save button. A subclass looks up the views
 * and passes them to the protected constructor. The constructor only stores them and registers the
 * two nested bindings, the keypad and the transfer form, as contained bindings.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVMedium;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that AddTransactionBinding binds.
 */
public abstract class AbstractAddTransactionBinding extends ViewDataBinding {
  public final TVRegular tvRegular;

  public final ConstraintLayout constraintLayout2;

  /**
   * The amount field is typed as CalculatorEditText, unlike editNote, which is a plain EditText.
   */
  public final CalculatorEditText editMoney;

  public final EditText editNote;

  public final ImageView image;

  public final ImageView imageBack;

  public final ImageView imageCategory;

  public final ImageButton imageLoop;

  public final ImageView imageRightJar;

  public final ImageView imageView13;

  public final ImageView imageView6;

  /**
   * This is a nested binding for the included keypad layout, not a view, and the constructor
   * registers it as contained.
   */
  public final LayoutKeyboardBinding layoutKeyboard;

  public final ConstraintLayout jarBackground;

  public final ConstraintLayout layoutChooseCategory;

  public final ConstraintLayout layoutChooseJar;

  public final ConstraintLayout layoutDate;

  public final ConstraintLayout layoutTransferContainer;

  public final LinearLayout layoutHideKeybroad;

  public final ConstraintLayout layoutInputTrans;

  public final LinearLayout layoutKeyboardContainer;

  public final ConstraintLayout layoutMoneyType;

  public final ConstraintLayout layoutNote;

  /**
   * This is also a nested binding, for the transfer form, and it is registered as contained in the
   * same way as layoutKeyboard.
   */
  public final LayoutTransferBinding transferLayout;

  /**
   * First of three tabs for expense, income and transfer, which all share the TVSemibolde text
   * type.
   */
  public final TVSemibolde tabExpense;

  public final TVSemibolde tabIncome;

  public final TVSemibolde tabTransfer;

  public final TVMedium textChooseDate;

  public final TVMedium textChooseJar;

  public final TVBold tvSave;

  public final TVBold tvTitle;

  public final TextView txtChooseEmoij;

  public final TVRegular14 txtMoneyValue;

  public final TVRegular txtTitle;

  public final TVBold txtTitleBar;

  public final View view1;

  public final View viewCalendar;

  /**
   * Arguments come in the same order as the fields. Several share a type, such as the nine
   * ConstraintLayouts, so a swapped pair would compile and bind the wrong views. _localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected AbstractAddTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvRegular, ConstraintLayout constraintLayout2, CalculatorEditText editMoney, EditText editNote, ImageView image, ImageView imageBack, ImageView imageCategory, ImageButton imageLoop, ImageView imageRightJar, ImageView imageView13, ImageView imageView6, LayoutKeyboardBinding layoutKeyboard, ConstraintLayout jarBackground, ConstraintLayout layoutChooseCategory, ConstraintLayout layoutChooseJar, ConstraintLayout layoutDate, ConstraintLayout layoutTransferContainer, LinearLayout layoutHideKeybroad, ConstraintLayout layoutInputTrans, LinearLayout layoutKeyboardContainer, ConstraintLayout layoutMoneyType, ConstraintLayout layoutNote, LayoutTransferBinding transferLayout, TVSemibolde tabExpense, TVSemibolde tabIncome, TVSemibolde tabTransfer, TVMedium textChooseDate, TVMedium textChooseJar, TVBold tvSave, TVBold tvTitle, TextView txtChooseEmoij, TVRegular14 txtMoneyValue, TVRegular txtTitle, TVBold txtTitleBar, View view1, View viewCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegular = tvRegular;
    this.constraintLayout2 = constraintLayout2;
    this.editMoney = editMoney;
    this.editNote = editNote;
    this.image = image;
    this.imageBack = imageBack;
    this.imageCategory = imageCategory;
    this.imageLoop = imageLoop;
    this.imageRightJar = imageRightJar;
    this.imageView13 = imageView13;
    this.imageView6 = imageView6;
    this.layoutKeyboard = layoutKeyboard;
    // setContainedBinding makes this binding the keypad's containing binding, so a rebind that the
    // keypad requests is routed up to this one.
    setContainedBinding(this.layoutKeyboard);
    this.jarBackground = jarBackground;
    this.layoutChooseCategory = layoutChooseCategory;
    this.layoutChooseJar = layoutChooseJar;
    this.layoutDate = layoutDate;
    this.layoutTransferContainer = layoutTransferContainer;
    this.layoutHideKeybroad = layoutHideKeybroad;
    this.layoutInputTrans = layoutInputTrans;
    this.layoutKeyboardContainer = layoutKeyboardContainer;
    this.layoutMoneyType = layoutMoneyType;
    this.layoutNote = layoutNote;
    this.transferLayout = transferLayout;
    // The transfer form gets the same registration right after its field is set.
    setContainedBinding(this.transferLayout);
    this.tabExpense = tabExpense;
    this.tabIncome = tabIncome;
    this.tabTransfer = tabTransfer;
    this.textChooseDate = textChooseDate;
    this.textChooseJar = textChooseJar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.txtChooseEmoij = txtChooseEmoij;
    this.txtMoneyValue = txtMoneyValue;
    this.txtTitle = txtTitle;
    this.txtTitleBar = txtTitleBar;
    this.view1 = view1;
    this.viewCalendar = viewCalendar;
  }
}
