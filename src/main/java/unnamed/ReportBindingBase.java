/*
 * Declares the view fields of the report screen, which the concrete binding fills from mapped
 * slots in the order of the constructor's parameters. Two of the fields are bindings of included
 * layouts rather than views. The constructor registers each of those with setContainedBinding as
 * it stores it, which makes it a child of this binding. All other fields are stored exactly as
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.landeria.moneyoi.textview.TVMedium16;
import com.landeria.moneyoi.textview.TVRegular16;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of fragment_report: the header bar, the jar and period pickers, the income / expense summary, the bar chart and the loading / message views.
 */
public abstract class ReportBindingBase extends ViewDataBinding {
  /**
   * The included binding of layout_back_actionbar, not a view. Its views are reached through its
   * own fields.
   */
  public final ButtonBarBinding toolbar;

  public final SwipeRefreshLayout swipeRefresh;

  public final ConstraintLayout jarSelector;

  public final ConstraintLayout jarBackground;

  public final TVRegular16 jarNameText;

  public final ImageView exportButton;

  public final TVSemibolde weekTab;

  public final TVSemibolde monthTab;

  public final TVMedium16 dateText;

  /**
   * The included binding of layout_income_expense, taken from slot 4.
   */
  public final IncomeExpenseBinding summary;

  public final BarChart barChart;

  public final TextView emptyView;

  public final ProgressBar loadingView;

  public final TextView messageText;

  /**
   * ReportBinding casts each slot to the type at the matching position here. Any reordering of
   * these parameters needs a matching change in its constructor call.
   */
  protected ReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding toolbar, SwipeRefreshLayout swipeRefresh, ConstraintLayout jarSelector, ConstraintLayout jarBackground, TVRegular16 jarNameText, ImageView exportButton, TVSemibolde weekTab, TVSemibolde monthTab, TVMedium16 dateText, IncomeExpenseBinding summary, BarChart barChart, TextView emptyView, ProgressBar loadingView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the include as a contained child of this binding.
    setContainedBinding(this.toolbar);
    this.swipeRefresh = swipeRefresh;
    this.jarSelector = jarSelector;
    this.jarBackground = jarBackground;
    this.jarNameText = jarNameText;
    this.exportButton = exportButton;
    this.weekTab = weekTab;
    this.monthTab = monthTab;
    this.dateText = dateText;
    this.summary = summary;
    setContainedBinding(this.summary);
    this.barChart = barChart;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }
}
