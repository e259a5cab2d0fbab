/*
 * Holds the action bar's back button and title as final fields, which a subclass fills after
 * mapping the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;

/**
 * View references of layout_actionbar: a back button and a bold title.
 */
public abstract class LayoutActionbarBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final TVBold titleText;

  /**
   * Views come after the three ViewDataBinding arguments, in field order.
   */
  protected LayoutActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TVBold titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }
}
