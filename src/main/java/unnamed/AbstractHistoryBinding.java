/*
 * Holds final references to the history screen's views: an included toolbar, a month header with
 * total transactions and total amount, and a list inside a swipe-to-refresh layout with a progress
 * bar, a retry button and message text. The protected constructor stores each argument in its
 * field and registers the toolbar as a contained binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVMedium16;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of the layout that HistoryBinding2 binds.
 */
public abstract class AbstractHistoryBinding extends ViewDataBinding {
  public final TVRegular tvRegular9;

  public final ConstraintLayout coordinatorLayout;

  public final ConstraintLayout layoutOverview;

  /**
   * This is a nested binding for the included toolbar, not a view, and it is the only contained
   * binding here.
   */
  public final ButtonBarBinding toolbar;

  public final ConstraintLayout layoutTime;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Button btnRetry;

  public final TextView tvMessage;

  public final TVRegular txtLabelNum;

  public final TVBold tvTotalTransaction;

  public final TVMedium16 tvMonth;

  public final TVBold tvTotalAmount;

  public final View view11;

  /**
   * Arguments follow field order. Same-typed ones, like the three ConstraintLayouts or the two
   * TVBold totals, would still compile if swapped but would bind the wrong views.
   */
  protected AbstractHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvRegular9, ConstraintLayout coordinatorLayout, ConstraintLayout layoutOverview, ButtonBarBinding toolbar, ConstraintLayout layoutTime, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Button btnRetry, TextView tvMessage, TVRegular txtLabelNum, TVBold tvTotalTransaction, TVMedium16 tvMonth, TVBold tvTotalAmount, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegular9 = tvRegular9;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutOverview = layoutOverview;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.layoutTime = layoutTime;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
    this.txtLabelNum = txtLabelNum;
    this.tvTotalTransaction = tvTotalTransaction;
    this.tvMonth = tvMonth;
    this.tvTotalAmount = tvTotalAmount;
    this.view11 = view11;
  }
}
