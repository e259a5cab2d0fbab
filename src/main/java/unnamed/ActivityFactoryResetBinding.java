package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * View references of activity_factory_reset: the action bar and the reset button.
 */
public abstract class ActivityFactoryResetBinding extends ViewDataBinding {
  public final LayoutActionbarBinding toolbar;

  public final Button resetButton;

  protected ActivityFactoryResetBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding toolbar, Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.resetButton = resetButton;
  }
}
