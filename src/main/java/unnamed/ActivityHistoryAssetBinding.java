package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View references of activity_history_asset: a back button, the pull-to-refresh history list and its loading, message and retry views.
 */
public abstract class ActivityHistoryAssetBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final TextView stateText;

  public final Button retryButton;

  protected ActivityHistoryAssetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar progressBar, TextView stateText, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.stateText = stateText;
    this.retryButton = retryButton;
  }
}
