/*
 * Keeps final, public references to the views of the transaction entry screen. These include a
 * CalculatorEditText for the amount, an EditText note, a HashTagEditText with a hashtag list,
 * three tab labels, date and from/to rows, and an included keyboard layout. The concrete binding
 * inflates the layout and passes each view to the constructor, which stores it once. Callers then
 * read the fields directly. The keyboard include is a binding of its own, registered as contained
 * so its rebind requests are routed through this one.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVMedium;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.textview.TVSemibolde18;
import com.landeria.moneyoi.utils.HashTagEditText;

/**
 * View references of the layout that TransactionInputBinding binds.
 */
public abstract class BaseTransactionBinding extends ViewDataBinding {
  /**
   * Many fields share a type: the ConstraintLayout rows, the ImageView icons, the three
   * TVSemibolde tabs, the TVRegular14 texts and the five plain View fields. Only the constructor's
   * argument order puts each of these views in the right field.
   */
  public final ConstraintLayout constraintLayout2;

  /**
   * The amount field's type is CalculatorEditText, which differs from the note's EditText, so the
   * compiler rejects swapping those two arguments.
   */
  public final CalculatorEditText editMoney;

  public final EditText editNote;

  public final ImageView image;

  public final ImageView imageBack;

  public final ImageView imageHashtag;

  /**
   * imageLoop is the only ImageButton here; all the other images are ImageView. Passing an
   * ImageView in its place does not compile.
   */
  public final ImageButton imageLoop;

  public final ImageView imageView12;

  public final ImageView imageView6;

  public final ImageView imgFromDrop;

  public final ImageView imgFromJar;

  public final ImageView imgToDrop;

  public final ImageView imgToJar;

  /**
   * This is the keyboard include's binding, not a view. LayoutKeyboardBinding is the type
   * CalculatorBinding extends, and that class supplies the delete and equals views from its own
   * mapping.
   */
  public final LayoutKeyboardBinding includeKeyboard;

  public final ConstraintLayout layoutDate;

  public final ConstraintLayout layoutHashtag;

  public final LinearLayout layoutHideKeybroad;

  public final ConstraintLayout layoutInputTrans;

  /**
   * keyboardContainer and layoutHideKeybroad are both LinearLayout, so they too are told apart
   * only by argument position.
   */
  public final LinearLayout keyboardContainer;

  public final ConstraintLayout layoutMoneyType;

  public final ConstraintLayout layoutNote;

  public final ConstraintLayout layoutTranfer;

  public final ConstraintLayout layoutUnitAsset;

  public final RecyclerView recyclerHashtag;

  public final TVSemibolde tabExpense;

  public final TVSemibolde tabIncome;

  public final TVSemibolde tabTransfer;

  public final HashTagEditText tagInput;

  /**
   * textChooseDate and tvSave are both TVMedium. tvFromTitle, tvToTitle and txtMoneyValue are all
   * TVRegular14, another group kept apart only by order.
   */
  public final TVMedium textChooseDate;

  public final TVRegular14 tvFromTitle;

  public final TVSemibolde tvLabelChooseFrom;

  public final TVSemibolde tvLabelChooseTo;

  public final TVMedium tvSave;

  public final TVRegular14 tvToTitle;

  public final TVRegular14 txtMoneyValue;

  public final TVSemibolde18 txtTitleBar;

  public final View view1;

  public final View view3;

  public final View viewCalendar;

  public final View viewHashtag;

  public final View viewTranfer;

  /**
   * Takes the three values ViewDataBinding needs, then one argument per field in declaration
   * order. A generated subclass must pass the views in exactly this order.
   */
  protected BaseTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout2, CalculatorEditText editMoney, EditText editNote, ImageView image, ImageView imageBack, ImageView imageHashtag, ImageButton imageLoop, ImageView imageView12, ImageView imageView6, ImageView imgFromDrop, ImageView imgFromJar, ImageView imgToDrop, ImageView imgToJar, LayoutKeyboardBinding includeKeyboard, ConstraintLayout layoutDate, ConstraintLayout layoutHashtag, LinearLayout layoutHideKeybroad, ConstraintLayout layoutInputTrans, LinearLayout keyboardContainer, ConstraintLayout layoutMoneyType, ConstraintLayout layoutNote, ConstraintLayout layoutTranfer, ConstraintLayout layoutUnitAsset, RecyclerView recyclerHashtag, TVSemibolde tabExpense, TVSemibolde tabIncome, TVSemibolde tabTransfer, HashTagEditText tagInput, TVMedium textChooseDate, TVRegular14 tvFromTitle, TVSemibolde tvLabelChooseFrom, TVSemibolde tvLabelChooseTo, TVMedium tvSave, TVRegular14 tvToTitle, TVRegular14 txtMoneyValue, TVSemibolde18 txtTitleBar, View view1, View view3, View viewCalendar, View viewHashtag, View viewTranfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.editMoney = editMoney;
    this.editNote = editNote;
    this.image = image;
    this.imageBack = imageBack;
    this.imageHashtag = imageHashtag;
    this.imageLoop = imageLoop;
    this.imageView12 = imageView12;
    this.imageView6 = imageView6;
    this.imgFromDrop = imgFromDrop;
    this.imgFromJar = imgFromJar;
    this.imgToDrop = imgToDrop;
    this.imgToJar = imgToJar;
    this.includeKeyboard = includeKeyboard;
    // Registering the keyboard binding as contained forwards its rebind requests to this binding
    // instead of letting it schedule its own.
    setContainedBinding(this.includeKeyboard);
    this.layoutDate = layoutDate;
    this.layoutHashtag = layoutHashtag;
    this.layoutHideKeybroad = layoutHideKeybroad;
    this.layoutInputTrans = layoutInputTrans;
    this.keyboardContainer = keyboardContainer;
    this.layoutMoneyType = layoutMoneyType;
    this.layoutNote = layoutNote;
    this.layoutTranfer = layoutTranfer;
    this.layoutUnitAsset = layoutUnitAsset;
    this.recyclerHashtag = recyclerHashtag;
    this.tabExpense = tabExpense;
    this.tabIncome = tabIncome;
    this.tabTransfer = tabTransfer;
    this.tagInput = tagInput;
    this.textChooseDate = textChooseDate;
    this.tvFromTitle = tvFromTitle;
    this.tvLabelChooseFrom = tvLabelChooseFrom;
    this.tvLabelChooseTo = tvLabelChooseTo;
    this.tvSave = tvSave;
    this.tvToTitle = tvToTitle;
    this.txtMoneyValue = txtMoneyValue;
    this.txtTitleBar = txtTitleBar;
    this.view1 = view1;
    this.view3 = view3;
    this.viewCalendar = viewCalendar;
    this.viewHashtag = viewHashtag;
    this.viewTranfer = viewTranfer;
  }
}
