/*
 * Holds an icon image and a bold title text, both final and set once in the constructor for
 * callers to read directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;

public abstract class TitleBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TVBold titleText;

  /**
   * The icon comes before the title in the arguments; their types differ, so a swap fails to
   * compile.
   */
  protected TitleBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TVBold titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
