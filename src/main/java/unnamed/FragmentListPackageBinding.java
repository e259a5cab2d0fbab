package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View references of fragment_list_package: the pull-to-refresh package list and the shared loading / message block.
 */
public abstract class FragmentListPackageBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  public final CommonErrorBinding layoutState;

  protected FragmentListPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, CommonErrorBinding layoutState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.layoutState = layoutState;
    setContainedBinding(this.layoutState);
  }
}
