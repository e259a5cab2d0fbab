/*
 * Holds typed, final references to an icon image and two TVRegular texts, set once through the
 * constructor by a concrete subclass; with no included layout, nothing is registered as contained.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class IconTextPairBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TVRegular titleText;

  public final TVRegular subtitleText;

  protected IconTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TVRegular titleText, TVRegular subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
