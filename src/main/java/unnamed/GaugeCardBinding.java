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

/**
 * View references for a gauge card with a legend and two side panels; all are final and set once
 * in the constructor.
 */
public abstract class GaugeCardBinding extends ViewDataBinding {
  public final CustomGauge gauge;

  public final ImageView iconImage;

  public final IncomeExpenseBinding detailBinding;

  public final LinearLayout legendLayout;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final TVBold titleText;

  public final TVRegular14 valueText;

  public final TVBold totalText;

  public final TVRegular12 captionText;

  protected GaugeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGauge gauge, ImageView iconImage, IncomeExpenseBinding detailBinding,
      LinearLayout legendLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      TVBold titleText, TVRegular14 valueText, TVBold totalText, TVRegular12 captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gauge = gauge;
    this.iconImage = iconImage;
    this.detailBinding = detailBinding;
    // Registers the included detail binding so it follows this binding. It must come after
    // detailBinding is assigned.
    setContainedBinding(this.detailBinding);
    this.legendLayout = legendLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.captionText = captionText;
  }
}
