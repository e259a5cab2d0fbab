/*
 * Stores six view references that a subclass passes in after mapping the layout, so screens read
 * the income and expense views from final fields instead of looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of layout_income_expense: an income half and an expense half, each a clickable block with a label and an amount.
 */
public abstract class IncomeExpenseBinding extends ViewDataBinding {
  public final LinearLayout incomeButton;

  public final TVRegular incomeLabel;

  public final TVBold incomeText;

  public final LinearLayout expenseButton;

  public final TVRegular expenseLabel;

  public final TVBold expenseText;

  /**
   * Views come in the order income button, label and amount, then the same three for expense.
   * Swapping the two labels would still compile, because both are TVRegular.
   */
  protected IncomeExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout incomeButton, TVRegular incomeLabel, TVBold incomeText, LinearLayout expenseButton, TVRegular expenseLabel, TVBold expenseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeButton = incomeButton;
    this.incomeLabel = incomeLabel;
    this.incomeText = incomeText;
    this.expenseButton = expenseButton;
    this.expenseLabel = expenseLabel;
    this.expenseText = expenseText;
  }
}
