/*
 * Holds direct references to the views of one layout, so code can reach the calculator keypad, the
 * amount and name fields and the surrounding sections without looking views up. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores each in a
 * final field and registers the included back / save bar as a contained binding. Nothing here
 * reads or changes the views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.keybroad.view.EqualsImageButton;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.textview.TVSemibolde16;

/**
 * View references of the layout that AssetCalculatorBinding binds.
 */
public abstract class AssetCalculatorBindingBase extends ViewDataBinding {
  /**
   * Each field below is final and set exactly once by the constructor, to whatever the subclass
   * passed for it.
   */
  public final TVRegular tvRegular7;

  public final ConstraintLayout constraintChoose;

  /**
   * decPoint through digitC, with the op buttons further down, are the keypad's Button fields;
   * this class attaches no listeners to them.
   */
  public final Button decPoint;

  public final Button decThreezero;

  public final ImageView del;

  public final Button digit2;

  public final Button digit3;

  public final Button digit4;

  public final Button digit5;

  public final Button digit6;

  public final Button digit7;

  public final Button digit8;

  public final Button digit9;

  public final Button digitC;

  /**
   * Typed as CalculatorEditText rather than a plain EditText, so callers can use that class's own
   * methods without a cast.
   */
  public final CalculatorEditText editMoney;

  public final EditText editNameAsset;

  /**
   * An EqualsImageButton, unlike the other operator keys, which are plain Buttons.
   */
  public final EqualsImageButton eq;

  public final ImageView imageMinus;

  public final ImageView imagePlus;

  public final ImageView imgDown;

  public final ImageView imgEmoij;

  public final LinearLayout keyOne;

  /**
   * The only field that is a binding rather than a view; the constructor also registers it as
   * contained.
   */
  public final LayoutBackSaveBinding layBackSave;

  public final ConstraintLayout layoutChangeValue;

  public final ConstraintLayout layoutEmoij;

  public final LinearLayout layoutHideKeybroad;

  public final ConstraintLayout layoutInputTrans;

  public final LinearLayout layoutKeybroad;

  public final ConstraintLayout layoutMoneyType;

  public final ConstraintLayout layoutUnitAsset;

  public final ConstraintLayout layoutValueUnit;

  public final Button opAdd;

  public final Button opDiv;

  public final Button opMul;

  public final Button opSub;

  public final TVSemibolde tabMoney;

  public final TVSemibolde tabOther;

  public final TVSemibolde tvInfoAssets;

  public final TVRegular tvTypeAsset;

  public final TVRegular tvTypeDesc;

  public final TVSemibolde16 txtDone;

  public final EditText txtPercentage;

  public final TVRegular txtTitleUnit;

  public final TVRegular txtTitleValue;

  public final View view1;

  public final View view7;

  public final View view9;

  /**
   * Parameters arrive in the same order as the fields; _localFieldCount is how many observed
   * fields the subclass tracks, and it is passed on to ViewDataBinding.
   */
  protected AssetCalculatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvRegular7, ConstraintLayout constraintChoose, Button decPoint, Button decThreezero, ImageView del, Button digit2, Button digit3, Button digit4, Button digit5, Button digit6, Button digit7, Button digit8, Button digit9, Button digitC, CalculatorEditText editMoney, EditText editNameAsset, EqualsImageButton eq, ImageView imageMinus, ImageView imagePlus, ImageView imgDown, ImageView imgEmoij, LinearLayout keyOne, LayoutBackSaveBinding layBackSave, ConstraintLayout layoutChangeValue, ConstraintLayout layoutEmoij, LinearLayout layoutHideKeybroad, ConstraintLayout layoutInputTrans, LinearLayout layoutKeybroad, ConstraintLayout layoutMoneyType, ConstraintLayout layoutUnitAsset, ConstraintLayout layoutValueUnit, Button opAdd, Button opDiv, Button opMul, Button opSub, TVSemibolde tabMoney, TVSemibolde tabOther, TVSemibolde tvInfoAssets, TVRegular tvTypeAsset, TVRegular tvTypeDesc, TVSemibolde16 txtDone, EditText txtPercentage, TVRegular txtTitleUnit, TVRegular txtTitleValue, View view1, View view7, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegular7 = tvRegular7;
    this.constraintChoose = constraintChoose;
    this.decPoint = decPoint;
    this.decThreezero = decThreezero;
    this.del = del;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
    this.digit9 = digit9;
    this.digitC = digitC;
    this.editMoney = editMoney;
    this.editNameAsset = editNameAsset;
    this.eq = eq;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.imgDown = imgDown;
    this.imgEmoij = imgEmoij;
    this.keyOne = keyOne;
    this.layBackSave = layBackSave;
    // Makes layBackSave a child of this binding, so its rebind requests go through this one; it
    // comes right after the assignment because it reads the field.
    setContainedBinding(this.layBackSave);
    this.layoutChangeValue = layoutChangeValue;
    this.layoutEmoij = layoutEmoij;
    this.layoutHideKeybroad = layoutHideKeybroad;
    this.layoutInputTrans = layoutInputTrans;
    this.layoutKeybroad = layoutKeybroad;
    this.layoutMoneyType = layoutMoneyType;
    this.layoutUnitAsset = layoutUnitAsset;
    this.layoutValueUnit = layoutValueUnit;
    this.opAdd = opAdd;
    this.opDiv = opDiv;
    this.opMul = opMul;
    this.opSub = opSub;
    this.tabMoney = tabMoney;
    this.tabOther = tabOther;
    this.tvInfoAssets = tvInfoAssets;
    this.tvTypeAsset = tvTypeAsset;
    this.tvTypeDesc = tvTypeDesc;
    this.txtDone = txtDone;
    this.txtPercentage = txtPercentage;
    this.txtTitleUnit = txtTitleUnit;
    this.txtTitleValue = txtTitleValue;
    this.view1 = view1;
    this.view7 = view7;
    this.view9 = view9;
  }
}
