package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references of activity_choose_emoij: the action bar and the emoji grid.
 */
public abstract class ActivityChooseEmoijBinding extends ViewDataBinding {
  public final LayoutActionbarBinding layoutToolbar;

  public final RecyclerView recyclerView;

  protected ActivityChooseEmoijBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding layoutToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    setContainedBinding(this.layoutToolbar);
    this.recyclerView = recyclerView;
  }
}
