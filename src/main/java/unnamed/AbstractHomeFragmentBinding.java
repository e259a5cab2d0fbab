/*
 * Holds final references to the asset overview screen: a dashboard gauge card, two income and
 * expense summaries, bar, line and pie charts with their time labels, the asset list inside a
 * swipe-to-refresh layout, a greeting with the user's name, and a notification button with an
 * unread-count badge. Loading and error states have their own progress bar, retry button and
 * message text. The protected constructor stores each argument and registers the three nested
 * bindings as contained, so their rebinds route through this binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.utils.CircularRedTextView;

/**
 * View references of fragment_manager_assets: the asset overview with its dashboard card, summaries and charts.
 */
public abstract class AbstractHomeFragmentBinding extends ViewDataBinding {
  public final BarChart barChart;

  public final ImageView imageNotify;

  /**
   * This has the same binding type as chartSummary below, but the two are separate instances, so
   * each must be updated on its own.
   */
  public final IncomeExpenseBinding assetSummary;

  public final IncomeExpenseBinding chartSummary;

  public final GaugeCardBinding dashboardCard;

  public final ConstraintLayout layoutListAsset;

  public final ConstraintLayout notificationButton;

  public final ConstraintLayout layoutChartSummary;

  public final ConstraintLayout layoutSettingAsset;

  public final ConstraintLayout layoutTimeChart;

  public final ConstraintLayout layoutDashboard;

  public final LineChart lineChart;

  public final ProgressBar loadingView;

  public final PieChart pieChart;

  public final RecyclerView assetList;

  public final SwipeRefreshLayout swipeRefresh;

  public final TVSemibolde tvChart;

  public final TVBold tvChartTime;

  public final TVBold userNameText;

  public final TVSemibolde tvReportAssetDept;

  /**
   * A CircularRedTextView squares itself to its longer measured side and paints a red circle under
   * its text.
   */
  public final CircularRedTextView unreadBadge;

  public final TVBold tvTitleJars;

  public final Button retryButton;

  public final TextView messageText;

  public final TVRegular greetingText;

  /**
   * This is distinct from tvReportAssetDept above, although both are TVSemibolde with nearly
   * identical names.
   */
  public final TVSemibolde txtReportAssetDept;

  public final TVSemibolde monthText;

  /**
   * Arguments follow field order. Same-typed ones (two IncomeExpenseBinding, six
   * ConstraintLayouts, four TVSemibolde, three TVBold) would compile if swapped but would bind the
   * wrong view.
   */
  protected AbstractHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart, ImageView imageNotify, IncomeExpenseBinding assetSummary, IncomeExpenseBinding chartSummary, GaugeCardBinding dashboardCard, ConstraintLayout layoutListAsset, ConstraintLayout notificationButton, ConstraintLayout layoutChartSummary, ConstraintLayout layoutSettingAsset, ConstraintLayout layoutTimeChart, ConstraintLayout layoutDashboard, LineChart lineChart, ProgressBar loadingView, PieChart pieChart, RecyclerView assetList, SwipeRefreshLayout swipeRefresh, TVSemibolde tvChart, TVBold tvChartTime, TVBold userNameText, TVSemibolde tvReportAssetDept, CircularRedTextView unreadBadge, TVBold tvTitleJars, Button retryButton, TextView messageText, TVRegular greetingText, TVSemibolde txtReportAssetDept, TVSemibolde monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.imageNotify = imageNotify;
    this.assetSummary = assetSummary;
    // Registering the summary makes this binding its container, so a rebind the summary requests
    // goes up to this one.
    setContainedBinding(this.assetSummary);
    this.chartSummary = chartSummary;
    setContainedBinding(this.chartSummary);
    this.dashboardCard = dashboardCard;
    setContainedBinding(this.dashboardCard);
    this.layoutListAsset = layoutListAsset;
    this.notificationButton = notificationButton;
    this.layoutChartSummary = layoutChartSummary;
    this.layoutSettingAsset = layoutSettingAsset;
    this.layoutTimeChart = layoutTimeChart;
    this.layoutDashboard = layoutDashboard;
    this.lineChart = lineChart;
    this.loadingView = loadingView;
    this.pieChart = pieChart;
    this.assetList = assetList;
    this.swipeRefresh = swipeRefresh;
    this.tvChart = tvChart;
    this.tvChartTime = tvChartTime;
    this.userNameText = userNameText;
    this.tvReportAssetDept = tvReportAssetDept;
    this.unreadBadge = unreadBadge;
    this.tvTitleJars = tvTitleJars;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.greetingText = greetingText;
    this.txtReportAssetDept = txtReportAssetDept;
    this.monthText = monthText;
  }
}
