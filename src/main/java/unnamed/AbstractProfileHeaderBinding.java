/*
 * Holds final references to one expert link row: the avatar image inside its frame layout, the
 * name and title text, and one more image; the protected constructor only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Abstract binding for one expert link (layout_expert_link_item): the expert's avatar in its
 * frame, the link's name and title, and an arrow icon.
 */
public abstract class AbstractProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final TVBold tvName;

  @NonNull
  public final TVRegular tvTitle;

  /**
   * Arguments follow field order. imageAvatar and imageView23 are both ImageViews, so swapping
   * them would compile but bind the wrong views.
   */
  protected AbstractProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, ImageView imageView23, ConstraintLayout layoutAvatar, TVBold tvName,
      TVRegular tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageView23 = imageView23;
    this.layoutAvatar = layoutAvatar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
}
