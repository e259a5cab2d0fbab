/*
 * Holds the back button, title and save button of the back-and-save bar for a concrete subclass,
 * which passes the three views to the protected constructor; the fields are final and are set once
 * there.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVBold;

/**
 * View references of lay_back_save: a back button, a title and a save button.
 */
public abstract class LayoutBackSaveBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TVBold titleText;

  public final TVBold saveButton;

  protected LayoutBackSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TVBold titleText, TVBold saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.saveButton = saveButton;
  }
}
