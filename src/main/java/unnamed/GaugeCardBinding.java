/*
 * Holds typed, final references to the views of a gauge card, including a CustomGauge and an
 * included summary layout with its own IncomeExpenseBinding. A concrete subclass supplies each
 * view once through the constructor, and callers then set values on these fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular12;
import com.landeria.moneyoi.textview.TVRegular14;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public abstract class GaugeCardBinding extends ViewDataBinding {
  public final CustomGauge progressBar;

  public final ImageView iconImage;

  public final IncomeExpenseBinding summaryBinding;

  public final LinearLayout legendLayout;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final TVBold amountText;

  public final TVRegular14 labelText;

  public final TVBold percentText;

  public final TVRegular12 cardTitleText;

  /**
   * Each view argument lands in the field of the same name; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected GaugeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGauge progressBar, ImageView iconImage, IncomeExpenseBinding summaryBinding,
      LinearLayout legendLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      TVBold amountText, TVRegular14 labelText, TVBold percentText, TVRegular12 cardTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.summaryBinding = summaryBinding;
    // Registers the included detail binding so it follows this binding. It must come after
    // summaryBinding is assigned.
    setContainedBinding(this.summaryBinding);
    this.legendLayout = legendLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.amountText = amountText;
    this.labelText = labelText;
    this.percentText = percentText;
    this.cardTitleText = cardTitleText;
  }
}
