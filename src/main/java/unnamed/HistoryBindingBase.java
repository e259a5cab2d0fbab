/*
 * Holds six final view references that a subclass fills once. The subclass maps the inflated
 * layout and passes each view to the constructor, and screens then read the views straight from
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View references of activity_list_notify: a back button, the pull-to-refresh notification list and its loading, message and retry views.
 */
public abstract class HistoryBindingBase extends ViewDataBinding {
  public final ImageButton backButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final TextView tvMessage;

  public final Button btnRetry;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; HistoryBinding
   * passes 0.
   */
  protected HistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar progressBar, TextView tvMessage, Button btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.btnRetry = btnRetry;
  }
}
