/*
 * Holds typed references to the views of one advisory-package row, so an adapter can fill them
 * without looking up views by id. A concrete subclass maps the inflated layout into slots and
 * passes each view to the constructor, which stores it once in a final field. The superclass
 * receives the binding component, the root and the count of observed fields. Nothing here reads or
 * writes view content.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.makeramen.roundedimageview.RoundedImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for one advisory package (layout_package_advisory_item): package image,
 * title and description, the expert's avatar, name and fields, and the time and price row.
 */
public abstract class PackageItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TVRegular14 priceLabel;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final RoundedImageView imagePackage;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TVBold textPrice;

  @NonNull
  public final TVRegular textTime;

  @NonNull
  public final TVBold textFields;

  @NonNull
  public final TVBold textName;

  @NonNull
  public final TVBold textTitle;

  @NonNull
  public final TVBold textDescription;

  @NonNull
  public final View dividerView;

  /**
   * Each view is stored exactly as passed, with no check. A subclass that casts the wrong slot or
   * passes views out of order would put the wrong view behind a field.
   */
  protected PackageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TVRegular14 priceLabel, CircleImageView imageAvatar, RoundedImageView imagePackage,
      ImageView imageTime, ConstraintLayout layoutBottom, TVBold textPrice, TVRegular textTime,
      TVBold textFields, TVBold textName, TVBold textTitle, TVBold textDescription, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.imageAvatar = imageAvatar;
    this.imagePackage = imagePackage;
    this.imageTime = imageTime;
    this.layoutBottom = layoutBottom;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textFields = textFields;
    this.textName = textName;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.dividerView = dividerView;
  }
}
