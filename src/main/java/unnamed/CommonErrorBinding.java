/*
 * Holds a progress bar, a message text and a retry image. The retry control is an ImageView, not a
 * Button, so callers attach a click listener to it directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of layout_common_error, the shared loading / message / retry block of the list screens.
 */
public abstract class CommonErrorBinding extends ViewDataBinding {
  public final ProgressBar loadingView;

  public final TVRegular messageText;

  public final ImageView retryButton;

  /**
   * The three views arrive in declaration order and are kept as final fields.
   */
  protected CommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingView, TVRegular messageText, ImageView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }
}
