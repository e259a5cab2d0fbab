package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold12;

/**
 * Abstract binding for one expert category (layout_expert_category_item): its icon, a check
 * mark shown when it is selected, and its name.
 */
public abstract class AbstractCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCate;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TVBold12 txtName;

  protected AbstractCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCate, ImageView imgCheck, TVBold12 txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCate = imgCate;
    this.imgCheck = imgCheck;
    this.txtName = txtName;
  }
}
