/*
 * Holds the two image views and the card layout of an item, set once from the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * thumbImage and iconImage are both ImageView, so swapping them in the call compiles but
   * exchanges the views.
   */
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbImage, ImageView iconImage, ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
  }
}
