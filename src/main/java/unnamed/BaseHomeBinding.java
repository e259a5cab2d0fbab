/*
 * Holds final references to the home screen's views, set once by a concrete subclass through the
 * constructor. Among them are a banner AdView, a BarChart, two ConstraintLayout barriers, three
 * RecyclerViews and a SwipeRefreshLayout. Two fields hold bindings of included layouts of the same
 * IncomeExpenseBinding type, and each is registered with setContainedBinding right after it is
 * stored. No logic lives here; callers read the fields and drive the views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.ads.AdView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that FragmentHomeBinding binds.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
  public final TVSemibolde tvSemibolde5;

  public final TVSemibolde tvSemibolde6;

  /**
   * AdView is the Google Mobile Ads banner view; nothing here loads an ad into it.
   */
  public final AdView adView;

  /**
   * A Barrier takes its position from the views it references, so it is a layout helper rather
   * than content.
   */
  public final Barrier barrieHastag;

  public final Barrier barrieHistory;

  /**
   * BarChart comes from the MPAndroidChart library and draws bars from the data set on it.
   */
  public final BarChart barChart;

  public final ConstraintLayout layoutHeader;

  public final ImageButton btnBack;

  public final ImageButton btnChooseJar;

  public final ImageView ivTrend;

  public final ImageView imageView11;

  public final ImageView imageView12;

  public final ConstraintLayout layoutHashtag;

  public final ConstraintLayout layoutHistory;

  /**
   * layoutSummary and layoutChartSummary are two separate IncomeExpenseBinding instances of
   * included layouts, so setting data on one leaves the other unchanged.
   */
  public final IncomeExpenseBinding layoutSummary;

  public final IncomeExpenseBinding layoutChartSummary;

  public final ConstraintLayout btnReport;

  public final ConstraintLayout btnReportHashtag;

  public final ConstraintLayout btnHistory;

  public final ConstraintLayout chartSummaryContainer;

  /**
   * lineChart and lineHastag are plain Views, so only generic View methods apply to them.
   */
  public final View lineChart;

  public final View lineHastag;

  public final ProgressBar progressBar;

  public final RecyclerView rvAds;

  public final RecyclerView rvHashtag;

  public final RecyclerView rvTransaction;

  public final SwipeRefreshLayout swipeRefresh;

  public final TVSemibolde tvBalance;

  public final TVSemibolde tvJarName;

  public final TVSemibolde tvChart;

  public final TVSemibolde tvHashtag;

  /**
   * Both empty-state fields are TVRegular14 text views, not containers, despite the layout prefix.
   */
  public final TVRegular14 layoutEmptyHashtag;

  public final TVRegular14 layoutEmptyTransaction;

  public final TVSemibolde tvTitleHastag;

  public final TVSemibolde tvTitleHistory;

  public final Button btnRetry;

  public final TextView tvMessage;

  public final TVBold tvJarAmount;

  public final TVRegular txtTitleBalance;

  public final TVRegular tvPercent;

  /**
   * Several parameters share a type, such as the runs of TVSemibolde and ConstraintLayout, so a
   * subclass passing them in another order compiles yet binds the wrong views.
   */
  protected BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TVSemibolde tvSemibolde5, TVSemibolde tvSemibolde6, AdView adView, Barrier barrieHastag, Barrier barrieHistory, BarChart barChart, ConstraintLayout layoutHeader, ImageButton btnBack, ImageButton btnChooseJar, ImageView ivTrend, ImageView imageView11, ImageView imageView12, ConstraintLayout layoutHashtag, ConstraintLayout layoutHistory, IncomeExpenseBinding layoutSummary, IncomeExpenseBinding layoutChartSummary, ConstraintLayout btnReport, ConstraintLayout btnReportHashtag, ConstraintLayout btnHistory, ConstraintLayout chartSummaryContainer, View lineChart, View lineHastag, ProgressBar progressBar, RecyclerView rvAds, RecyclerView rvHashtag, RecyclerView rvTransaction, SwipeRefreshLayout swipeRefresh, TVSemibolde tvBalance, TVSemibolde tvJarName, TVSemibolde tvChart, TVSemibolde tvHashtag, TVRegular14 layoutEmptyHashtag, TVRegular14 layoutEmptyTransaction, TVSemibolde tvTitleHastag, TVSemibolde tvTitleHistory, Button btnRetry, TextView tvMessage, TVBold tvJarAmount, TVRegular txtTitleBalance, TVRegular tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSemibolde5 = tvSemibolde5;
    this.tvSemibolde6 = tvSemibolde6;
    this.adView = adView;
    this.barrieHastag = barrieHastag;
    this.barrieHistory = barrieHistory;
    this.barChart = barChart;
    this.layoutHeader = layoutHeader;
    this.btnBack = btnBack;
    this.btnChooseJar = btnChooseJar;
    this.ivTrend = ivTrend;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.layoutHashtag = layoutHashtag;
    this.layoutHistory = layoutHistory;
    this.layoutSummary = layoutSummary;
    // Registers the first included binding as contained, right after it is assigned.
    setContainedBinding(this.layoutSummary);
    this.layoutChartSummary = layoutChartSummary;
    // The second IncomeExpenseBinding needs its own registration, since each call ties only one
    // child binding to this parent.
    setContainedBinding(this.layoutChartSummary);
    this.btnReport = btnReport;
    this.btnReportHashtag = btnReportHashtag;
    this.btnHistory = btnHistory;
    this.chartSummaryContainer = chartSummaryContainer;
    this.lineChart = lineChart;
    this.lineHastag = lineHastag;
    this.progressBar = progressBar;
    this.rvAds = rvAds;
    this.rvHashtag = rvHashtag;
    this.rvTransaction = rvTransaction;
    this.swipeRefresh = swipeRefresh;
    this.tvBalance = tvBalance;
    this.tvJarName = tvJarName;
    this.tvChart = tvChart;
    this.tvHashtag = tvHashtag;
    this.layoutEmptyHashtag = layoutEmptyHashtag;
    this.layoutEmptyTransaction = layoutEmptyTransaction;
    this.tvTitleHastag = tvTitleHastag;
    this.tvTitleHistory = tvTitleHistory;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
    this.tvJarAmount = tvJarAmount;
    this.txtTitleBalance = txtTitleBalance;
    this.tvPercent = tvPercent;
  }
}
