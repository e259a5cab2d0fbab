package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the news back bar (layout_back_news): a back button.
 */
public abstract class ToolbarBackBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  protected ToolbarBackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
  }
}
