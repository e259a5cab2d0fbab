package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View references of fragment_list_expert: the pull-to-refresh expert list and the shared loading / message block.
 */
public abstract class FragmentListExpertBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  public final CommonErrorBinding layoutState;

  protected FragmentListExpertBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, CommonErrorBinding layoutState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.layoutState = layoutState;
    setContainedBinding(this.layoutState);
  }
}
