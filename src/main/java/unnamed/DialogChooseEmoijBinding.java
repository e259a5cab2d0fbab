package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references of dialog_choose_emoij: the emoji grid of the emoji picker dialog.
 */
public abstract class DialogChooseEmoijBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected DialogChooseEmoijBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
