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
 * toolbarLayout and keypadLayout hold the bindings of included layouts.
 */
public abstract class CalculatorScreenBinding extends ViewDataBinding {
  @NonNull
  public final CalculatorEditText calculatorInput;

  @NonNull
  public final EditText noteInput;

  /**
   * Same type as calculatorInput, so swapping the two constructor arguments compiles but exchanges
   * the views.
   */
  @NonNull
  public final CalculatorEditText amountInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LayoutBackSaveBinding toolbarLayout;

  @NonNull
  public final LayoutKeyboardBinding keypadLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TVRegular captionText;

  @NonNull
  public final TVRegular hintText;

  @NonNull
  public final TVSemibolde boldTitle;

  @NonNull
  public final TVRegular subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TVRegular titleText;

  @NonNull
  public final TVRegular valueText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments must follow this parameter order; several share a type, so a wrong order still
   * compiles.
   */
  protected CalculatorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalculatorEditText calculatorInput, EditText noteInput, CalculatorEditText amountInput,
      ImageView avatarImage, LayoutBackSaveBinding toolbarLayout, LayoutKeyboardBinding keypadLayout,
      ConstraintLayout headerLayout, ConstraintLayout summaryLayout, LinearLayout actionBar,
      ConstraintLayout listLayout, LinearLayout buttonBar, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TVRegular captionText, TVRegular hintText,
      TVSemibolde boldTitle, TVRegular subtitleText, TextView statusText, TVRegular titleText,
      TVRegular valueText, View dividerView) {
    // The base class is set up first; _localFieldCount goes to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorInput = calculatorInput;
    this.noteInput = noteInput;
    this.amountInput = amountInput;
    this.avatarImage = avatarImage;
    this.toolbarLayout = toolbarLayout;
    // Marks this binding as the container of the included toolbar binding; keypadLayout gets the
    // same call below.
    setContainedBinding(this.toolbarLayout);
    this.keypadLayout = keypadLayout;
    setContainedBinding(this.keypadLayout);
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.actionBar = actionBar;
    this.listLayout = listLayout;
    this.buttonBar = buttonBar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.hintText = hintText;
    this.boldTitle = boldTitle;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }
}
