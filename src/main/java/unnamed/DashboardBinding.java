/*
 * Stores each view of a screen built from a pie chart, an asset list in a RecyclerView inside a
 * SwipeRefreshLayout, a progress bar, a retry button with a message text, and several section
 * layouts. It also stores the binding of an included toolbar. Fields are assigned once from
 * positional constructor arguments and then read directly by callers.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Abstract binding for the dashboard layout; each public field is one view, and toolbar is
 * the binding of an included layout.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout, not a Button, so any click listener set on it covers the whole layout
   * area.
   */
  @NonNull
  public final ConstraintLayout btnBuyAssets;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgVip;

  /**
   * A binding rather than a View; the toolbar's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final TitleBadgeBinding2 toolbar;

  @NonNull
  public final ConstraintLayout layoutChartJar;

  @NonNull
  public final ConstraintLayout layoutListAsset;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressBar progress;

  /**
   * A PieChart from the charting library. Its data and styling are not set here, so callers must
   * supply them.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Neither an adapter nor a layout manager is set here; callers must set both before any rows can
   * appear.
   */
  @NonNull
  public final RecyclerView rvAssets;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TVSemibolde tvChartJar;

  @NonNull
  public final TVRegular tvAdd;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TVSemibolde tvListTitle;

  @NonNull
  public final TVBold tvTotal;

  @NonNull
  public final TVRegular txtTitle;

  /**
   * Four ConstraintLayout, two ImageView, two TVSemibolde and two TVRegular parameters share
   * types. Swapped arguments of the same type compile but exchange the views, so callers must keep
   * this order.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBuyAssets, ImageView imgAdd, ImageView imgVip,
      TitleBadgeBinding2 toolbar, ConstraintLayout layoutChartJar, ConstraintLayout layoutListAsset,
      ConstraintLayout layoutContent, ProgressBar progress, PieChart pieChart,
      RecyclerView rvAssets, SwipeRefreshLayout swipeRefresh, TVSemibolde tvChartJar,
      TVRegular tvAdd, Button btnRetry, TextView tvMessage, TVSemibolde tvListTitle,
      TVBold tvTotal, TVRegular txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyAssets = btnBuyAssets;
    this.imgAdd = imgAdd;
    this.imgVip = imgVip;
    // The field must be assigned before the setContainedBinding call below, because that call
    // reads this.toolbar.
    this.toolbar = toolbar;
    // toolbar is the only included binding, so it is the only one linked to this binding as
    // its container.
    setContainedBinding(this.toolbar);
    this.layoutChartJar = layoutChartJar;
    this.layoutListAsset = layoutListAsset;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.pieChart = pieChart;
    this.rvAssets = rvAssets;
    this.swipeRefresh = swipeRefresh;
    this.tvChartJar = tvChartJar;
    this.tvAdd = tvAdd;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
    this.tvListTitle = tvListTitle;
    this.tvTotal = tvTotal;
    this.txtTitle = txtTitle;
  }
}
