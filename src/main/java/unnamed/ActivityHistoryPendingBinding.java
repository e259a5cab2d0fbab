/*
 * Declares typed fields for a history screen: a header bar binding, a list, a swipe-refresh
 * container, a progress bar, a retry button and a message text. A subclass supplies the views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View references of the layout that HistoryFragmentBinding binds.
 */
public abstract class ActivityHistoryPendingBinding extends ViewDataBinding {
  public final ButtonBarBinding header;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Button btnRetry;

  public final TextView tvMessage;

  /**
   * Each argument is stored as given, without checks.
   */
  protected ActivityHistoryPendingBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding header, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Button btnRetry, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // The header is registered as contained right after it is stored, so its rebind requests pass
    // through this binding.
    setContainedBinding(this.header);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
  }
}
