/*
 * Declares typed fields for a transaction-entry form. These include an amount field of the app's
 * CalculatorEditText type, note and hashtag inputs, expense / income / transfer tabs, category,
 * jar and date rows, and two included layouts held as bindings. A subclass inflates the layout and
 * passes every view to the protected constructor. The constructor stores each view in a final
 * field and registers the two includes as contained bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVMedium;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.textview.TVSemibolde18;
import com.landeria.moneyoi.utils.HashTagEditText;

/**
 * View references of the layout that TransactionFormBinding binds.
 */
public abstract class AddTransactionBinding2 extends ViewDataBinding {
  public final TVRegular tvRegular;

  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as CalculatorEditText, so callers get that class's API rather than a plain EditText's.
   */
  public final CalculatorEditText editMoney;

  public final EditText editNote;

  public final ImageView image;

  public final ImageView imageCategory;

  public final ImageView imageHashtag;

  /**
   * imageLoop is an ImageButton, unlike the ImageView fields around it.
   */
  public final ImageButton imageLoop;

  public final ImageView imageRightJar;

  public final ImageView imageView13;

  public final ImageView imageView6;

  /**
   * A binding, not a view: this is the included keyboard layout, and its views are reached through
   * it.
   */
  public final LayoutKeyboardBinding layoutKeyboard;

  public final ConstraintLayout jarBackgroundLayout;

  public final ConstraintLayout layoutChooseCategory;

  public final ConstraintLayout layoutChooseJar;

  public final ConstraintLayout layoutDate;

  public final ConstraintLayout layoutTransferContainer;

  public final ConstraintLayout layoutHashtag;

  /**
   * layoutHideKeybroad and layoutKeyboardContainer are LinearLayouts, while most other layout
   * fields are ConstraintLayouts.
   */
  public final LinearLayout layoutHideKeybroad;

  public final ConstraintLayout layoutInputTrans;

  public final LinearLayout layoutKeyboardContainer;

  public final ConstraintLayout layoutMoneyType;

  public final ConstraintLayout layoutNote;

  /**
   * Also a binding for an included layout; its field name differs from its LayoutTransferBinding
   * type.
   */
  public final LayoutTransferBinding jarSlots;

  public final RecyclerView recyclerHashtag;

  public final ConstraintLayout rootLayout;

  /**
   * The three tabs share the TVSemibolde type.
   */
  public final TVSemibolde tabExpense;

  public final TVSemibolde tabIncome;

  public final TVSemibolde tabTransfer;

  /**
   * HashTagEditText comes from the app's utils package, separate from editNote's plain EditText.
   */
  public final HashTagEditText tagInput;

  public final TVMedium textChooseDate;

  public final TVMedium textChooseJar;

  public final TVMedium tvCancel;

  public final TVMedium tvSave;

  public final TVBold tvTitle;

  public final TVRegular14 txtMoneyValue;

  public final TVRegular txtTitle;

  public final TVSemibolde18 txtTitleBar;

  public final TextView txtTooltipHashtag;

  /**
   * view1, viewBelowHashtag, viewCalendar and viewHashtag are typed only as View, so
   * widget-specific calls on them need a cast.
   */
  public final View view1;

  public final View viewBelowHashtag;

  public final View viewCalendar;

  public final View viewHashtag;

  /**
   * The parameter order must match the order in which the subclass passes views. Many parameters
   * share a type, such as ConstraintLayout or ImageView, so a swap compiles cleanly but puts the
   * wrong view in a field.
   */
  protected AddTransactionBinding2(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvRegular, ConstraintLayout constraintLayout2, CalculatorEditText editMoney, EditText editNote, ImageView image, ImageView imageCategory, ImageView imageHashtag, ImageButton imageLoop, ImageView imageRightJar, ImageView imageView13, ImageView imageView6, LayoutKeyboardBinding layoutKeyboard, ConstraintLayout jarBackgroundLayout, ConstraintLayout layoutChooseCategory, ConstraintLayout layoutChooseJar, ConstraintLayout layoutDate, ConstraintLayout layoutTransferContainer, ConstraintLayout layoutHashtag, LinearLayout layoutHideKeybroad, ConstraintLayout layoutInputTrans, LinearLayout layoutKeyboardContainer, ConstraintLayout layoutMoneyType, ConstraintLayout layoutNote, LayoutTransferBinding jarSlots, RecyclerView recyclerHashtag, ConstraintLayout rootLayout, TVSemibolde tabExpense, TVSemibolde tabIncome, TVSemibolde tabTransfer, HashTagEditText tagInput, TVMedium textChooseDate, TVMedium textChooseJar, TVMedium tvCancel, TVMedium tvSave, TVBold tvTitle, TVRegular14 txtMoneyValue, TVRegular txtTitle, TVSemibolde18 txtTitleBar, TextView txtTooltipHashtag, View view1, View viewBelowHashtag, View viewCalendar, View viewHashtag) {
    // _localFieldCount is passed on unchanged; this class itself observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegular = tvRegular;
    this.constraintLayout2 = constraintLayout2;
    this.editMoney = editMoney;
    this.editNote = editNote;
    this.image = image;
    this.imageCategory = imageCategory;
    this.imageHashtag = imageHashtag;
    this.imageLoop = imageLoop;
    this.imageRightJar = imageRightJar;
    this.imageView13 = imageView13;
    this.imageView6 = imageView6;
    this.layoutKeyboard = layoutKeyboard;
    // Registered right after assignment, so the keyboard's rebind requests go through this
    // binding.
    setContainedBinding(this.layoutKeyboard);
    this.jarBackgroundLayout = jarBackgroundLayout;
    this.layoutChooseCategory = layoutChooseCategory;
    this.layoutChooseJar = layoutChooseJar;
    this.layoutDate = layoutDate;
    this.layoutTransferContainer = layoutTransferContainer;
    this.layoutHashtag = layoutHashtag;
    this.layoutHideKeybroad = layoutHideKeybroad;
    this.layoutInputTrans = layoutInputTrans;
    this.layoutKeyboardContainer = layoutKeyboardContainer;
    this.layoutMoneyType = layoutMoneyType;
    this.layoutNote = layoutNote;
    this.jarSlots = jarSlots;
    // The second and last contained binding. Every other argument is a plain view stored without
    // checks, so a null argument leaves a null field.
    setContainedBinding(this.jarSlots);
    this.recyclerHashtag = recyclerHashtag;
    this.rootLayout = rootLayout;
    this.tabExpense = tabExpense;
    this.tabIncome = tabIncome;
    this.tabTransfer = tabTransfer;
    this.tagInput = tagInput;
    this.textChooseDate = textChooseDate;
    this.textChooseJar = textChooseJar;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.txtMoneyValue = txtMoneyValue;
    this.txtTitle = txtTitle;
    this.txtTitleBar = txtTitleBar;
    this.txtTooltipHashtag = txtTooltipHashtag;
    this.view1 = view1;
    this.viewBelowHashtag = viewBelowHashtag;
    this.viewCalendar = viewCalendar;
    this.viewHashtag = viewHashtag;
  }
}
