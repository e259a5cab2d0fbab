/*
 * Holds the three views of a row with an avatar image and two text views, as final public fields
 * set once in the constructor and read directly by callers.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.moneyoi.textview.TVRegular;

public abstract class AvatarRowBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TVRegular emailText;

  @NonNull
  public final TVRegular nameText;

  protected AvatarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, TVRegular emailText, TVRegular nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored as given; @NonNull is only an annotation, and nothing here checks
    // it.
    this.avatarImage = avatarImage;
    this.emailText = emailText;
    this.nameText = nameText;
  }
}
