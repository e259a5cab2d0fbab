/*
 * Holds final, public references to the views of the dashboard screen. These include bar and pie
 * charts, four RecyclerView lists, two ad views, header and title texts, a NestedScrollView, a
 * SwipeRefreshLayout, and a progress bar with message text and a retry button. The concrete
 * binding inflates the layout and passes each view to the constructor, which stores it once. The
 * included income/expense summary is kept as its own binding and registered as contained. Callers
 * read the fields directly; no data is bound in this class.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.landeria.library.ads.AdsView;
import com.landeria.library.flow.FlowView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.utils.CircularRedTextView;

/**
 * View references of the layout that DashboardBinding2 binds.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {
  /**
   * tvSemibolde3, tvSemibolde5 and tvSemibolde6 are three of the ten TVSemibolde fields. All ten
   * are told apart only by their position in the constructor.
   */
  public final TVSemibolde tvSemibolde3;

  public final TVSemibolde tvSemibolde5;

  public final TVSemibolde tvSemibolde6;

  /**
   * The two Barrier fields are ConstraintLayout helpers that position other views and draw nothing
   * themselves.
   */
  public final Barrier barrieHastag;

  public final Barrier barrieHistory;

  /**
   * The bar chart here and the pie chart further down are MPAndroidChart views, so their data is
   * set through that library's chart API.
   */
  public final BarChart barChart;

  public final ImageView imageNotify;

  public final ImageView imageView11;

  public final ImageView imageView12;

  /**
   * bannerAdsView is an AdsView and flowAdsView a FlowView; because the types differ, the compiler
   * rejects swapping them.
   */
  public final AdsView bannerAdsView;

  public final ConstraintLayout layoutCategory;

  public final ConstraintLayout layoutChartJar;

  /**
   * This is the binding of the included income/expense summary layout, not a view; its own views
   * are reached through its fields.
   */
  public final IncomeExpenseBinding summaryLayout;

  public final FlowView flowAdsView;

  public final ConstraintLayout layoutHashtag;

  public final ConstraintLayout layoutHistory;

  /**
   * Twelve ConstraintLayout fields share one type. Swapping two of their arguments, for example
   * reportButton and historyButton, would compile but wire the wrong area.
   */
  public final ConstraintLayout reportButton;

  public final ConstraintLayout hashtagReportButton;

  public final ConstraintLayout historyButton;

  public final ConstraintLayout layoutMoreJarConfig;

  public final ConstraintLayout notificationButton;

  public final ConstraintLayout layoutIncomeExpenseParent;

  public final ConstraintLayout layoutTop;

  public final ProgressBar loadingView;

  public final PieChart pieChart;

  public final ConstraintLayout hashtagMapContainer;

  /**
   * transactionList, jarList, dashboardList and jarGrid are all RecyclerView, so they also depend
   * on argument order.
   */
  public final RecyclerView transactionList;

  public final RecyclerView jarList;

  public final RecyclerView dashboardList;

  public final RecyclerView jarGrid;

  public final NestedScrollView scrollview;

  public final SwipeRefreshLayout swipeRefresh;

  public final TVSemibolde tvChart;

  public final TVSemibolde tvChartJar;

  public final TVSemibolde tvHashtag;

  public final TVBold userNameText;

  /**
   * hashtagEmptyView and transactionEmptyView are both TVRegular14, another pair that only the
   * argument order keeps apart.
   */
  public final TVRegular14 hashtagEmptyView;

  public final TVRegular14 transactionEmptyView;

  public final CircularRedTextView unreadBadge;

  public final TVSemibolde tvTitleHastag;

  public final TVSemibolde tvTitleHistory;

  public final TVSemibolde tvTitleJars;

  /**
   * retryButton is a plain Button and messageText a plain TextView, unlike the custom text types
   * used elsewhere in this layout.
   */
  public final Button retryButton;

  public final TextView messageText;

  public final TVRegular greetingText;

  public final TVSemibolde monthText;

  /**
   * Takes ViewDataBinding's three values, then one argument per field in declaration order. A
   * generated subclass must follow exactly this order.
   */
  protected DashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TVSemibolde tvSemibolde3, TVSemibolde tvSemibolde5, TVSemibolde tvSemibolde6, Barrier barrieHastag, Barrier barrieHistory, BarChart barChart, ImageView imageNotify, ImageView imageView11, ImageView imageView12, AdsView bannerAdsView, ConstraintLayout layoutCategory, ConstraintLayout layoutChartJar, IncomeExpenseBinding summaryLayout, FlowView flowAdsView, ConstraintLayout layoutHashtag, ConstraintLayout layoutHistory, ConstraintLayout reportButton, ConstraintLayout hashtagReportButton, ConstraintLayout historyButton, ConstraintLayout layoutMoreJarConfig, ConstraintLayout notificationButton, ConstraintLayout layoutIncomeExpenseParent, ConstraintLayout layoutTop, ProgressBar loadingView, PieChart pieChart, ConstraintLayout hashtagMapContainer, RecyclerView transactionList, RecyclerView jarList, RecyclerView dashboardList, RecyclerView jarGrid, NestedScrollView scrollview, SwipeRefreshLayout swipeRefresh, TVSemibolde tvChart, TVSemibolde tvChartJar, TVSemibolde tvHashtag, TVBold userNameText, TVRegular14 hashtagEmptyView, TVRegular14 transactionEmptyView, CircularRedTextView unreadBadge, TVSemibolde tvTitleHastag, TVSemibolde tvTitleHistory, TVSemibolde tvTitleJars, Button retryButton, TextView messageText, TVRegular greetingText, TVSemibolde monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSemibolde3 = tvSemibolde3;
    this.tvSemibolde5 = tvSemibolde5;
    this.tvSemibolde6 = tvSemibolde6;
    this.barrieHastag = barrieHastag;
    this.barrieHistory = barrieHistory;
    this.barChart = barChart;
    this.imageNotify = imageNotify;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.bannerAdsView = bannerAdsView;
    this.layoutCategory = layoutCategory;
    this.layoutChartJar = layoutChartJar;
    this.summaryLayout = summaryLayout;
    // Registers the summary binding as contained, so its rebind requests are forwarded to this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.summaryLayout);
    this.flowAdsView = flowAdsView;
    this.layoutHashtag = layoutHashtag;
    this.layoutHistory = layoutHistory;
    this.reportButton = reportButton;
    this.hashtagReportButton = hashtagReportButton;
    this.historyButton = historyButton;
    this.layoutMoreJarConfig = layoutMoreJarConfig;
    this.notificationButton = notificationButton;
    this.layoutIncomeExpenseParent = layoutIncomeExpenseParent;
    this.layoutTop = layoutTop;
    this.loadingView = loadingView;
    this.pieChart = pieChart;
    this.hashtagMapContainer = hashtagMapContainer;
    this.transactionList = transactionList;
    this.jarList = jarList;
    this.dashboardList = dashboardList;
    this.jarGrid = jarGrid;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.tvChart = tvChart;
    this.tvChartJar = tvChartJar;
    this.tvHashtag = tvHashtag;
    this.userNameText = userNameText;
    this.hashtagEmptyView = hashtagEmptyView;
    this.transactionEmptyView = transactionEmptyView;
    this.unreadBadge = unreadBadge;
    this.tvTitleHastag = tvTitleHastag;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleJars = tvTitleJars;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.greetingText = greetingText;
    this.monthText = monthText;
  }
}
