package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Holds the views of the other-asset transaction screen (activity_plus_other_asset): the asset row, the quantity stepper, the exchange rate and currency, and the included back / save bar.
 */
public abstract class ScreenDetailBinding extends ViewDataBinding {
  public final LayoutBackSaveBinding toolbar;

  public final TVRegular titleText;

  public final ConstraintLayout layoutChecked;

  public final TextView txtIcon;

  public final ImageView imageIcon;

  public final EditText editName;

  public final ConstraintLayout rowOne;

  public final TVSemibolde semiboldOne;

  public final ImageView btnMinus;

  public final EditText editAmount;

  public final ImageView btnPlus;

  public final View dividerOne;

  public final ConstraintLayout rowTwo;

  public final TVSemibolde semiboldTwo;

  public final TVRegular editExchangeRate;

  public final TVRegular txtCurrency;

  public final View dividerTwo;

  public final ConstraintLayout rowThree;

  public final TVSemibolde semiboldThree;

  public final TVRegular regularOne;

  public final ConstraintLayout rowFour;

  public final ImageView iconThree;

  public final TVRegular regularTwo;

  public final ConstraintLayout rowFive;

  public final TVRegular regularFour;

  public final ConstraintLayout rowSix;

  public final TVRegular regularFive;

  public final ConstraintLayout rowSeven;

  public final View dividerThree;

  protected ScreenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBackSaveBinding toolbar, TVRegular titleText, ConstraintLayout layoutChecked, TextView txtIcon, ImageView imageIcon, EditText editName, ConstraintLayout rowOne, TVSemibolde semiboldOne, ImageView btnMinus, EditText editAmount, ImageView btnPlus, View dividerOne, ConstraintLayout rowTwo, TVSemibolde semiboldTwo, TVRegular editExchangeRate, TVRegular txtCurrency, View dividerTwo, ConstraintLayout rowThree, TVSemibolde semiboldThree, TVRegular regularOne, ConstraintLayout rowFour, ImageView iconThree, TVRegular regularTwo, ConstraintLayout rowFive, TVRegular regularFour, ConstraintLayout rowSix, TVRegular regularFive, ConstraintLayout rowSeven, View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.titleText = titleText;
    this.layoutChecked = layoutChecked;
    this.txtIcon = txtIcon;
    this.imageIcon = imageIcon;
    this.editName = editName;
    this.rowOne = rowOne;
    this.semiboldOne = semiboldOne;
    this.btnMinus = btnMinus;
    this.editAmount = editAmount;
    this.btnPlus = btnPlus;
    this.dividerOne = dividerOne;
    this.rowTwo = rowTwo;
    this.semiboldTwo = semiboldTwo;
    this.editExchangeRate = editExchangeRate;
    this.txtCurrency = txtCurrency;
    this.dividerTwo = dividerTwo;
    this.rowThree = rowThree;
    this.semiboldThree = semiboldThree;
    this.regularOne = regularOne;
    this.rowFour = rowFour;
    this.iconThree = iconThree;
    this.regularTwo = regularTwo;
    this.rowFive = rowFive;
    this.regularFour = regularFour;
    this.rowSix = rowSix;
    this.regularFive = regularFive;
    this.rowSeven = rowSeven;
    this.dividerThree = dividerThree;
  }
}
