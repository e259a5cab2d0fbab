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
 * Abstract binding for the dashboard layout; each public field is one view, and headerInclude is
 * the binding of an included layout.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView chartIcon;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TitleBadgeBinding2 headerInclude;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TVSemibolde balanceText;

  @NonNull
  public final TVRegular incomeText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TVSemibolde totalText;

  @NonNull
  public final TVBold boldLabel;

  @NonNull
  public final TVRegular labelText;

  /**
   * Parameters must come in this order; many share a type, such as ConstraintLayout, ImageView and
   * TVSemibolde, so a wrong order compiles and swaps views.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView chartIcon, ImageView bannerImage,
      TitleBadgeBinding2 headerInclude, ConstraintLayout summaryLayout, ConstraintLayout chartLayout,
      ConstraintLayout listLayout, ProgressBar loadingBar, PieChart pieChart,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TVSemibolde balanceText,
      TVRegular incomeText, Button addButton, TextView emptyText, TVSemibolde totalText,
      TVBold boldLabel, TVRegular labelText) {
    // The base class is set up first; _localFieldCount is passed unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chartIcon = chartIcon;
    this.bannerImage = bannerImage;
    this.headerInclude = headerInclude;
    // headerInclude is the only included binding, so it is the only one linked to this binding as
    // its container.
    setContainedBinding(this.headerInclude);
    this.summaryLayout = summaryLayout;
    this.chartLayout = chartLayout;
    this.listLayout = listLayout;
    this.loadingBar = loadingBar;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.balanceText = balanceText;
    this.incomeText = incomeText;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.totalText = totalText;
    this.boldLabel = boldLabel;
    this.labelText = labelText;
  }
}
