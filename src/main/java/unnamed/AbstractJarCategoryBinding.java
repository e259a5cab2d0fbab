/*
 * Holds the views of one jar row in the jar percentage settings, together with the Jar it shows.
 * The protected constructor stores the ten views. The jar starts out null, and only a subclass's
 * setJar can fill it; getJar then returns that value.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Abstract binding for one jar in the jar percentage settings (layout_wallet_setting_item): the
 * jar's icon, name and background, the percentage field with its minus and plus buttons, and
 * the income row, whose text is bound to the jar variable's numberIncome.
 */
public abstract class AbstractJarCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageMinus;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final ConstraintLayout jarBackgroundView;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TVSemibolde txtNumberIncome;

  @NonNull
  public final TVBold categoryNameView;

  @NonNull
  public final EditText txtPercentage;

  /**
   * The field is protected so that the subclass implementing setJar can store into it, and getJar
   * reads nothing else.
   */
  @Nullable
  protected Jar jar;

  /**
   * The constructor leaves jar untouched, so getJar returns null until setJar runs.
   */
  protected AbstractJarCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCategory, ImageView imageCheck, ImageView imageMinus, ImageView imagePlus,
      ConstraintLayout jarBackgroundView, LinearLayout incomeLayout, ConstraintLayout layoutItem,
      TVSemibolde txtNumberIncome, TVBold categoryNameView, EditText txtPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCategory = imageCategory;
    this.imageCheck = imageCheck;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.jarBackgroundView = jarBackgroundView;
    this.incomeLayout = incomeLayout;
    this.layoutItem = layoutItem;
    this.txtNumberIncome = txtNumberIncome;
    this.categoryNameView = categoryNameView;
    this.txtPercentage = txtPercentage;
  }

  /**
   * Each subclass decides how to store the jar and refresh the bound views, such as the income
   * text. getJar only sees the value if the implementation writes it to jar.
   */
  public abstract void setJar(@Nullable Jar jar);

  @Nullable
  public Jar getJar() {
    return jar;
  }
}
