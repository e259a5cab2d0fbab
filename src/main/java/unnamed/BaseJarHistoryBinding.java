/*
 * Stores references to the views of the jar history screen, each passed once to the constructor by
 * the concrete binding and never reassigned. Alongside plain views it keeps the included toolbar
 * layout's own binding, which it registers as contained so that binding's rebinds are driven from
 * this one. Callers read the public fields directly after inflation; no data is bound in this
 * class.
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
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular16;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that JarHistoryBinding binds.
 */
public abstract class BaseJarHistoryBinding extends ViewDataBinding {
  /**
   * The fields follow the constructor's parameter order. Several share a type (ConstraintLayout,
   * ImageView, TVSemibolde), so a subclass that swaps two arguments of the same type still
   * compiles but puts the wrong view in the field.
   */
  public final ConstraintLayout coordinatorLayout;

  public final ImageView imageCategory;

  public final ImageView imageView;

  public final ConstraintLayout layoutJarBackground;

  public final ConstraintLayout layoutChooseJar;

  public final ConstraintLayout layoutChart;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's own views are
   * reached through its fields.
   */
  public final ButtonBarBinding toolbar;

  public final ConstraintLayout layoutTab;

  public final ImageView btnToggleChart;

  public final ProgressBar progressBar;

  public final RecyclerView rvHashtag;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * tabAll, tabExpense and tabIncome are all TVSemibolde, so only their argument position keeps
   * each tab in the right field.
   */
  public final TVSemibolde tabAll;

  public final TVSemibolde tabExpense;

  public final TVSemibolde tabIncome;

  public final TVRegular tvChooseJar;

  public final TVRegular16 tvJarName;

  public final Button btnRetry;

  public final TextView tvMessage;

  public final TVBold txtTitleHashtag;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which sizes its
   * table of observed fields from the count. The view arguments are then stored one per field, in
   * order.
   */
  protected BaseJarHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout coordinatorLayout, ImageView imageCategory, ImageView imageView, ConstraintLayout layoutJarBackground, ConstraintLayout layoutChooseJar, ConstraintLayout layoutChart, ButtonBarBinding toolbar, ConstraintLayout layoutTab, ImageView btnToggleChart, ProgressBar progressBar, RecyclerView rvHashtag, SwipeRefreshLayout swipeRefresh, TVSemibolde tabAll, TVSemibolde tabExpense, TVSemibolde tabIncome, TVRegular tvChooseJar, TVRegular16 tvJarName, Button btnRetry, TextView tvMessage, TVBold txtTitleHashtag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.imageCategory = imageCategory;
    this.imageView = imageView;
    this.layoutJarBackground = layoutJarBackground;
    this.layoutChooseJar = layoutChooseJar;
    this.layoutChart = layoutChart;
    this.toolbar = toolbar;
    // Marks the toolbar binding as contained by this one, so a rebind the toolbar requests is
    // forwarded here. Without this call, the include would schedule its own rebind separately.
    setContainedBinding(this.toolbar);
    this.layoutTab = layoutTab;
    this.btnToggleChart = btnToggleChart;
    this.progressBar = progressBar;
    this.rvHashtag = rvHashtag;
    this.swipeRefresh = swipeRefresh;
    this.tabAll = tabAll;
    this.tabExpense = tabExpense;
    this.tabIncome = tabIncome;
    this.tvChooseJar = tvChooseJar;
    this.tvJarName = tvJarName;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
    this.txtTitleHashtag = txtTitleHashtag;
  }
}
