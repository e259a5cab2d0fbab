/*
 * Holds the views of one transaction row for a concrete subclass: the day and weekday, the jar's
 * icon, background and name, the note, the amount, and a foreground layer. The protected
 * constructor takes all eight views and stores each in its final field once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Abstract binding for one transaction row (layout_history_item): the day, the jar's icon,
 * background and name, the note and the amount.
 */
public abstract class LayoutHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final ConstraintLayout jarBackground;

  @NonNull
  public final TVRegular tvContent;

  @NonNull
  public final TVRegular tvDayOfWeek;

  @NonNull
  public final TVBold tvDay;

  @NonNull
  public final TVSemibolde tvAmount;

  @NonNull
  public final TVBold tvJarName;

  @NonNull
  public final ConstraintLayout viewForeground;

  protected LayoutHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCategory, ConstraintLayout jarBackground, TVRegular tvContent,
      TVRegular tvDayOfWeek, TVBold tvDay, TVSemibolde tvAmount, TVBold tvJarName,
      ConstraintLayout viewForeground) {
    // The local field count is forwarded unchanged; this class declares no observed fields of its
    // own and leaves the binding methods to subclasses.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCategory = imageCategory;
    this.jarBackground = jarBackground;
    this.tvContent = tvContent;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDay = tvDay;
    this.tvAmount = tvAmount;
    this.tvJarName = tvJarName;
    this.viewForeground = viewForeground;
  }
}
