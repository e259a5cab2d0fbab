/*
 * Stores the views of a list row: a badge, a circular avatar, a rounded cover image, an icon, five
 * bold texts, a regular description and a divider. Fields are assigned once in the constructor and
 * read directly by callers. The row has no included bindings, so nothing is registered as
 * contained.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TVRegular14 badgeText;

  /**
   * The avatar is a CircleImageView and the cover a RoundedImageView. They come from two different
   * libraries, so code that styles them must use each class's own API.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TVBold dateText;

  @NonNull
  public final TVRegular descriptionText;

  @NonNull
  public final TVBold statusText;

  @NonNull
  public final TVBold priceText;

  @NonNull
  public final TVBold countText;

  @NonNull
  public final TVBold titleText;

  @NonNull
  public final View dividerView;

  /**
   * dateText, statusText, priceText, countText and titleText are all TVBold. A swap among them
   * compiles but stores the wrong view, so callers must keep this order.
   */
  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVRegular14 badgeText, CircleImageView avatarImage, RoundedImageView coverImage,
      ImageView iconImage, ConstraintLayout rowLayout, TVBold dateText, TVRegular descriptionText,
      TVBold statusText, TVBold priceText, TVBold countText, TVBold titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
