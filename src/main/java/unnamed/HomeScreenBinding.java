/*
 * Stores each view of a screen with logo and background images, seven ConstraintLayout sections,
 * four TVRegular texts and three dividers. It also stores an included header binding, which is
 * registered as contained by this binding right after it is assigned. Every field is set once from
 * the constructor's positional arguments.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class HomeScreenBinding extends ViewDataBinding {
  /**
   * A binding, not a View; the header's views are reached through its own fields.
   */
  @NonNull
  public final ButtonBarBinding headerInclude;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout rowThreeLayout;

  @NonNull
  public final ConstraintLayout rowTwoLayout;

  @NonNull
  public final ConstraintLayout rowOneLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TVRegular valueText;

  @NonNull
  public final TVRegular subtitleText;

  @NonNull
  public final TVRegular captionText;

  @NonNull
  public final TVRegular titleText;

  /**
   * The constructor takes the dividers in the order dividerOne, dividerThree, dividerTwo. That is
   * not numeric order, so callers must match it.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * Seven ConstraintLayout and four TVRegular parameters share types. The row layouts come in the
   * order three, two, one. Any same-typed swap compiles but exchanges the views.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBarBinding headerInclude, ImageView logoImage, ImageView backgroundImage,
      ConstraintLayout topLayout, ConstraintLayout menuLayout, ConstraintLayout rowThreeLayout,
      ConstraintLayout rowTwoLayout, ConstraintLayout rowOneLayout, ConstraintLayout footerLayout,
      ConstraintLayout contentLayout, TVRegular valueText, TVRegular subtitleText,
      TVRegular captionText, TVRegular titleText, View dividerOne, View dividerThree,
      View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // setContainedBinding reads the field, so it must come after the assignment above.
    setContainedBinding(this.headerInclude);
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
    this.topLayout = topLayout;
    this.menuLayout = menuLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowOneLayout = rowOneLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
  }
}
